/*
 * Keeps a list of stored news records up to date from two sources: chat messages arriving through
 * the EMClient chat manager, and the server message list fetched by getMsgList. Incoming messages
 * are saved to LitePal through HelperLitepal, then a first-page server merge and a reload of the
 * stored news follow. The merge updates stored records whose IM username appears in a page and
 * walks further pages while any record is unmatched. Every reload is posted to chatHandler, which
 * swaps the new records into the one list instance the view reads through getNewsRecordsFromData.
 * attachView registers the message listener and sets both home activities' isHomeListenerHxMsg
 * flags to false, and detachView undoes both steps.
 */
package com.example.lawyer_consult_android.module.twostage.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.litepal.OfficeLawyerNews;
import com.example.lawyer_consult_android.event.VibratorEvent;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.twostage.TwoChatApi;
import com.example.lawyer_consult_android.module.twostage.activity.HomeLawyerActivity;
import com.example.lawyer_consult_android.module.twostage.bean.MsgListBean;
import com.example.lawyer_consult_android.module.twostage.contract.OfficeNewsContarct;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.MyActivityManager;
import com.example.lawyer_consult_android.utils.huanxin.HelperLitepal;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OfficeNewsPresenter extends RxPresenter<OfficeNewsContarct.IView> implements OfficeNewsContarct.IPresenter {

    // ------------------初始化消息列表语句---------------------
    private int pageNum =1;          // 页码
    private int totalPage = Integer.MAX_VALUE;  // 总页数
    // 总页数需要拿到接口内返回，这里为了避免出错使用int中的最大值
    private List<OfficeLawyerNews> officeLawyerNewsList = HelperLitepal.getAllOfficeNews();
    /**
     * The Handler(Callback) constructor binds to the Looper of the thread that creates the
     * presenter, so the list swap and mView.refreshNewsList run there. Only what 0 is handled, and
     * returning false also lets the Handler's own handleMessage run.
     */
    private Handler chatHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    officeLawyerNewsList.clear();
                    // msg.obj is cast unchecked; refreshList is the sender and passes the list
                    // from HelperLitepal.getAllOfficeNews.
                    officeLawyerNewsList.addAll((List<OfficeLawyerNews>) msg.obj);
                    mView.refreshNewsList();
                    break;
            }
            return false;
        }
    });
    /**
     * Added to the chat manager in attachView and removed in detachView.
     */
    private EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            if (isChatTopAct()){
                for (EMMessage message : messages) {
                    if (message.getUserName().equals(BaseApplication.chat_now_law_im_username)) {

                        HelperLitepal.saveOneNews(message,2);     // 保存消息到LitePal
                        HelperLitepal.saveOneChatRecords(message, 2);
                    } else {

                        HelperLitepal.saveOneChatRecords(message, 1);
                    }
                    // needPushMsg runs once per message in both branches, not once per batch.
                    BaseApplication.needPushMsg();
                }
            }else {
                EventBus.getDefault().post(new VibratorEvent());

                for (EMMessage message : messages) {
                    HelperLitepal.saveOneNews(message,1);     // 保存消息到LitePal
                    HelperLitepal.saveOneChatRecords(message, 1);
                    BaseApplication.needPushMsg();
                }
            }

            // initRefresh restarts the server merge at page 1, while refreshList reloads the
            // stored news at once without waiting for that request.
            initRefresh();
            refreshList();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            LogUtils.e("huanxin","onMessageRead()");
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
            LogUtils.e("huanxin","onMessageDelivered()");
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
            LogUtils.e("huanxin","onMessageRecalled()");
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            LogUtils.e("huanxin","onMessageChanged()");
        }
    };

    /**
     * 判断当前顶层Activity是不是ChatActivity
     */
    private boolean isChatTopAct(){
        // Compares against the exact component string of ChatActivity; any other top activity, or
        // a null result, gives false, since TextUtils.equals accepts null.
        String topActStr = MyActivityManager.get().getTopActivity(mContext);
        if(TextUtils.equals(topActStr,"ComponentInfo{com.example.lawyer_consult_android/com.example.lawyer_consult_android.module.twostage.activity.ChatActivity}")){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void refreshList() {
        // The stored news is read here and swapped into the list on the handler's thread; clear
        // and addAll keep the same list instance, so the list handed out by getNewsRecordsFromData
        // stays current.
        chatHandler.obtainMessage(0, HelperLitepal.getAllOfficeNews()).sendToTarget();
    }

    @Override
    public void attachView(OfficeNewsContarct.IView view) {
        // super.attachView comes first so mView is set before the listener can fire and reach
        // mView through refreshList or initNewsRecords.
        super.attachView(view);
        HomeActivity.isHomeListenerHxMsg = false;
        HomeLawyerActivity.isHomeListenerHxMsg = false;
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    @Override
    public void detachView() {
        super.detachView();
        HomeActivity.isHomeListenerHxMsg = true;
        HomeLawyerActivity.isHomeListenerHxMsg = true;
        // Removes the same msgListener instance that attachView added.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }

    // ---------------------------------------------------------
    public void initRefresh(){
        // Restarts from page 1 and discards the pageNum left by an earlier page walk.
        pageNum =1;
        initNewsRecords();
    }

    /**
     * One map reused for every request; only the "page" key is put, each time overwriting the last
     * value.
     */
    private Map<String,Object> getNewsMap = new HashMap<>();

    @Override
    public void initNewsRecords() {
        getNewsMap.put("page",pageNum);

        addSubscription(TwoChatApi.mApi
                        .getMsgList(getNewsMap)
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<MsgListBean>(mView, mContext) {
                    @Override
                    public void onNext(MsgListBean msgListBean) {
                        // A null answer returns without calling initNewsRecordsFinish, so the view
                        // is not told that this load ended.
                        if (msgListBean == null){
                            return;
                        }

                        // 更改全局变量
                        pageNum = msgListBean.getPage().getNowPage();
                        // Both values are taken from the answer, so the walk below continues from
                        // the server's nowPage, not from the page that was requested.
                        totalPage = msgListBean.getPage().getTotalPages();

                        // 每次取回消息列表后，取出每条消息，与当前消息list对比
                        try {
                            Map<String, MsgListBean.DataBean> nowBeanMap = new HashMap<>();
                            MsgListBean.DataBean nowDataBean;
                            boolean missing = false;
                            // Keyed by IM username; if one page holds two entries with the same
                            // username, the later one wins.
                            for (MsgListBean.DataBean dataBean : msgListBean.getData()) {
                                nowBeanMap.put(dataBean.getIm_username(),dataBean);
                            }

                            // The stored news, not the shown list, whose refresh may still be
                            // queued behind this answer.
                            for (OfficeLawyerNews lawyerNews : HelperLitepal.getAllOfficeNews()) {
                                nowDataBean = nowBeanMap.get(lawyerNews.getLaw_im_username());

                                // A stored news item with a match is updated. Any miss requests
                                // the next page once after this loop, while pageNum is less than
                                // totalPage.
                                if (nowDataBean != null) {
                                    HelperLitepal.updateLawyerNews(nowDataBean);
                                } else {
                                    missing = true;
                                }
                            }
                            // Example: with totalPage 3, a miss on page 1 requests page 2 and a
                            // miss there requests page 3; on page 3 the test 3 < 3 fails and the
                            // walk stops. Each page's answer also reaches refreshList and
                            // initNewsRecordsFinish, so a three-page walk calls them three times.
                            if (missing && pageNum<totalPage){  // 判断当前页码是否小于总页数
                                pageNum += 1;
                                initNewsRecords();
                            }

                            refreshList();
                            mView.initNewsRecordsFinish();
                        }catch (Exception e){
                            // Any exception during the merge is logged, and refreshList and
                            // initNewsRecordsFinish are still called.
                            LogUtils.e("执行次数","List集合转Map集合异常");
                            refreshList();
                            mView.initNewsRecordsFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError is not called here, so the only effect of a failure is
                        // ending the view's loading state; pageNum keeps the value from the last
                        // answer.
                        mView.initNewsRecordsFinish();
                    }
                });
    }
    // ---------------------------------------------------------
    
    @Override
    public List<OfficeLawyerNews> getNewsRecordsFromData() {
        return officeLawyerNewsList;
    }
}
