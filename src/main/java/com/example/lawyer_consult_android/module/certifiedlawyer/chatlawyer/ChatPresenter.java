/*
 * Keeps the message list for one chat with a lawyer and drives the server calls behind that
 * screen. Stored records are paged in from the local database newest-first and reversed, so the
 * list reads oldest to newest. setIndex counts the rows already held so that the next page starts
 * after them. Sent text is saved and appended at once, while incoming SDK messages from the same
 * lawyer become records that are appended through chatHandler, which also tells the view to
 * redraw. attachView hooks the SDK listener and detachView unhooks it and drops pending refreshes.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.ChatRecordsBean;
import com.example.lawyer_consult_android.bean.ComLawyerBean;
import com.example.lawyer_consult_android.bean.PhonePackageBean;
import com.example.lawyer_consult_android.bean.RetingLawyerBean;
import com.example.lawyer_consult_android.bean.SingleFilePushBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.bean.litepal.ChatRecords;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.http.PushFileApi;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.certifiedlawyer.other.OtherApi;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.huanxin.HelperChat;
import com.example.lawyer_consult_android.utils.huanxin.HelperLitepal;
import com.example.lawyer_consult_android.utils.huanxin.ObjectUtils;
import com.example.lawyer_consult_android.utils.huanxin.bean.HxFile;
import com.example.lawyer_consult_android.utils.huanxin.bean.HxImage;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class ChatPresenter extends RxPresenter<ChatContract.IView> implements ChatContract.IPresenter {
    /**
     * Ordered oldest first; the view reads this same list object, so it is changed in place and
     * never replaced after construction.
     */
    private List<ChatRecords> chatRecordsList;
    /**
     * Paging offset into stored records for this lawyer: each record added to the list, whether
     * loaded, sent or received, moves it forward by one so later page queries skip what is already
     * shown.
     */
    private int setIndex = 0;
    /**
     * Only messages whose SDK user name equals this value are handled, and it keys every database
     * lookup.
     */
    private String lawImUsername;

    public ChatPresenter(String lawyerImUsername) {

        lawImUsername = lawyerImUsername;
        // With no lawyer user name there is nothing to query, so the list starts empty and
        // setIndex stays 0.
        if (lawImUsername == null || lawImUsername.length() == 0){
            chatRecordsList = new ArrayList<>();
        }else {
            chatRecordsList = HelperLitepal.getChatRecord(lawImUsername,setIndex);
            Collections.reverse(chatRecordsList); //倒序传入，按正序反转
            // If a page of 20 rows comes back, setIndex becomes 20 and the next page query starts
            // at offset 20.
            setIndex = chatRecordsList.size();
        }

        HelperChat.initChatUserName(lawImUsername);
    }

    @Override
    public void initRecords(String currentLawIm) {

    }

    public List<ChatRecords> getChatRecordsList() {
        LogUtils.e("getChatRecordsList", "size = " + chatRecordsList.size());
        return chatRecordsList;
    }

    /**
     * 取更多记录
     * @return 取到的条数
     */
    public int getMoreRecordsList(){
        // Fetches the next older page at the current offset, prepends it in oldest-first order and
        // advances the offset by its size. For example, with setIndex 20 and 15 rows returned, the
        // rows go to positions 0 to 14 and setIndex becomes 35. When nothing comes back, the list
        // and offset are left as they were and 0 is returned.
        List<ChatRecords> tempChatList;
        tempChatList = HelperLitepal.getChatRecord(lawImUsername,setIndex);
        int tempSize = tempChatList.size();
        if (tempSize == 0){
            return 0;
        }
        Collections.reverse(tempChatList); //倒序传入，按正序反转
        chatRecordsList.addAll(0,tempChatList); //添加到列表头
        setIndex += tempSize;
        return tempSize;
    }

    public long getCTimeFirst(){
        // Takes the last row of all stored records, across every conversation, under a descending
        // c_time order; returns 0 when the table is empty.
        ChatRecords tempFirst = LitePal.order("c_time desc").findLast(ChatRecords.class);
        if (tempFirst == null){
            return 0;
        }
        return tempFirst.getC_time();
    }

    /**
     * Appends and then asks for a refresh through chatHandler rather than calling the view
     * directly. The chat SDK calls this on its own thread, so the append is posted to the
     * handler's thread too, where the view reads the list, ahead of the refresh.
     */
    @Override
    public void addNewChatInList(final ChatRecords records) {
        // The post is queued before the refresh message on the same handler, so the record is in
        // the list when refreshChatRecords runs.
        chatHandler.post(new Runnable() {
            @Override
            public void run() {
                chatRecordsList.add(records);
            }
        });
        chatHandler.sendEmptyMessage(0);
    }

    /**
     * Built without an explicit Looper, so it runs on the thread that created the presenter; that
     * thread must have a Looper. Only what 0 is handled, by asking the view to redraw the list;
     * other messages return false.
     */
    private Handler chatHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 0:{
                    LogUtils.e("mView为空？",(mView == null)+"");
                    mView.refreshChatRecords();
                    return true;
                }
            }
            return false;
        }
    });

    @Override
    public void attachView(ChatContract.IView view) {
        super.attachView(view);

        // Until this runs, incoming SDK messages do not reach this presenter.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    @Override
    public void sendAHxMsg(String msg) {
        // Hands the text to the SDK first, then records it locally with sender_type 1 for outgoing
        // and c_time in seconds.
        HelperChat.sendTxtMsg(msg);
        // 将msg写到库，并展示到 recyclerView
        ChatRecords tempRecord = new ChatRecords();
        tempRecord.setSender_type(1); //发出
        tempRecord.setLaw_im_username(lawImUsername);
        tempRecord.setIm_username(BaseApplication.talk_im_username);
        tempRecord.setContent(msg);
        tempRecord.setC_time(System.currentTimeMillis()/1000);
        tempRecord.setContent_type("txt");
        // Only a record that saved to the database moves the offset and joins the list, so both
        // stay in step with stored rows.
        if (tempRecord.save()){
            addOffsetIndex();
            chatRecordsList.add(tempRecord);
        }

        // When this text is the newest stored message for the lawyer, EMessage(10) goes out on
        // EventBus so other screens can refresh their message lists.
        if (HelperLitepal.setNewsIsRead(lawImUsername,msg)){ //当存储的这个消息是最新消息时
            LogUtils.e("onMessageEvent", "发送消息列表刷新指令");
            EventBus.getDefault().post(new EMessage(10));
        }
        // The list was changed directly here, so only the redraw needs to go through the handler.
        chatHandler.sendEmptyMessage(0);
    }

    @Override
    public void sendMsg(Map<String, Object> map) {
        // Each request below is tied to this presenter through addSubscription, and its observer
        // passes the result on to the view.
        addSubscription(ChatApi.mApi.sendMsg(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<String>(mView,mContext) {
                    @Override
                    public void onNext(String s) {
                        mView.sendMsgSuccess(s);
                    }
                });
    }

    @Override
    public void readTalkLog(Map<String, Object> map) {
        addSubscription(ChatApi.mApi.readTalkLog(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<ChatRecordsBean>(mView,mContext) {
                    @Override
                    public void onNext(ChatRecordsBean chatRecordsBean) {
                        // The returned records are not used; the view is only told that the call
                        // succeeded.
                        mView.readTalkLogSuccess();
                    }
                });
    }

    @Override
    public void retingLawyer(Map<String, Object> map) {
        addSubscription(ChatApi.mApi.retingLawyer(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<RetingLawyerBean>(mView,mContext) {
            @Override
            public void onNext(RetingLawyerBean retingLawyerBean) {
                mView.retingLawyerSuccess(retingLawyerBean);
            }
        });
    }

    @Override
    public void comLawyer(Map<String,Object> map) {
        addSubscription(ChatApi.mApi.comLawyer(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<ComLawyerBean>(mView,mContext) {
            @Override
            public void onNext(ComLawyerBean comLawyerBean) {
                mView.comLawyerSuccess(comLawyerBean);
            }
        });
    }

    @Override
    public void callAliPay(Map<String, Object> map) { //发红包下的支付
        // Red-packet payment; setShowDialog shows a wait message while the request runs.
        addSubscription(OtherApi.mApi.callAliPayForRed(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<AliPayBean>(mView,mContext) {
            @Override
            public void onNext(AliPayBean aliPayBean) {
                mView.callAliPaySuccess(aliPayBean);
            }
        }.setShowDialog(true,"请求支付..."));
    }

    private EMMessageListener msgListener = new EMMessageListener() {
        @Override
        @RequiresApi(api = 29)
        public void onMessageReceived(List<EMMessage> emMessagesList) {
            //收到消息
            LogUtils.e("huanxin", "onMessageReceived()");
            // Each message in the batch is handled on its own, and messages from any user other
            // than the current lawyer are skipped.
            for (EMMessage emMessage : emMessagesList) { //得到消息列表中的消息
                LogUtils.e("环信消息2", "im_user_name: " + emMessage.getUserName());
                LogUtils.e("环信消息2", "message: " + emMessage.getBody().toString());
                if (emMessage.getUserName().equals(lawImUsername)){ //只处理当前聊天律师的消息
                    ChatRecords chatRecords = new ChatRecords();
                    chatRecords.setIm_username(BaseApplication.talk_im_username);
                    chatRecords.setLaw_im_username(lawImUsername);
                    // Marks received records with is_read 2 and sender_type 2; the SDK time is in
                    // milliseconds, so 5500 becomes c_time 5.
                    chatRecords.setIs_read(2);
                    chatRecords.setC_time(emMessage.getMsgTime() / 1000);

                    chatRecords.setSender_type(2); //收到

                    // A non-empty money attribute marks a red packet and wins over every other
                    // kind; the attribute value becomes the content.
                    if (emMessage.getStringAttribute("money","").length() != 0){//是红包
                        chatRecords.setContent_type("money");
                        chatRecords.setContent(emMessage.getStringAttribute("money",""));
                        addNewChatInList(chatRecords);
                        addOffsetIndex();
                        // On to the next message: later messages in the same batch are shown too.
                        continue;
                    }else if (emMessage.getStringAttribute("ask_phone","").equals("电话请求")){ //是电话请求
                        chatRecords.setContent_type("ask_phone");
                        chatRecords.setContent(emMessage.getStringAttribute("ask_phone",""));
                        addNewChatInList(chatRecords);
                        addOffsetIndex();
                        continue;
                    }else { //是普通消息
                        // The body's string form is parsed into text, an image or a file, and the
                        // record takes the matching content_type and fields; anything else is
                        // stored as argent with no content set.
                        Object o = ObjectUtils.parseBody(emMessage.getBody().toString());
                        if (o instanceof String) {
                            LogUtils.e("ObjectUtils", "txt = " + o);
                            String msg = (String) o;

                            chatRecords.setContent_type("txt");
                            chatRecords.setContent(msg);
                        } else if (o instanceof HxImage) {
                            LogUtils.e("ObjectUtils", "image = " + o);
                            HxImage image = (HxImage) o;

                            chatRecords.setContent_type("pic");
                            chatRecords.setPic(image.getRemoteurl());
                        } else if (o instanceof HxFile) {
                            HxFile file = (HxFile) o;
                            LogUtils.e("ObjectUtils", "file = " + file.toString());

                            chatRecords.setContent_type("file");
                            chatRecords.setNormal_file(file.getNormalFile());
                            chatRecords.setFile(file.getRemoteUrl());
                            chatRecords.setFile_local(file.getLocalUrl());
                            chatRecords.setFile_size(file.getFileSize());
                        } else {
                            chatRecords.setContent_type("argent");
                        }

                        // These records are added to the list and counted in the offset, but they
                        // are not saved to the database here.
                        addNewChatInList(chatRecords);
                        addOffsetIndex();
                    }
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
            //收到透传消息
            LogUtils.e("huanxin", "onCmdMessageReceived()");
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
            //收到已读回执
            LogUtils.e("huanxin", "onMessageRead()");
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
            //收到已送达回执
            LogUtils.e("huanxin", "onMessageDelivered()");
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
            //消息被撤回
            LogUtils.e("huanxin", "onMessageRecalled()");
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {
            //消息状态变动
            LogUtils.e("huanxin", "onMessageChanged()");
        }
    };

    @Override
    public void addOffsetIndex(){
        setIndex++;
    }

    @Override
    public void getTalkId(String lawyerId, Map<String, Object> sendMsgMap) {
        Map<String, Object> map = new HashMap<>();
        map.put("lawyer_id", lawyerId);
        addSubscription(OtherApi.mApi.getTalkId(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<String>(mView,mContext) {
            @Override
            public void onNext(String s) { //talkId
                sendMsgMap.put("talk_id",s);
                HelperLitepal.saveTalkId(lawImUsername,s); //存储当前人的 talkId
                sendMsg(sendMsgMap);
            }
        });
    }

    @Override
    public void onlyGetTalkId(String larGetTalkId) {
        Map<String, Object> map = new HashMap<>();
        map.put("lawyer_id", larGetTalkId);
        addSubscription(OtherApi.mApi.getTalkId(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<String>(mView,mContext) {
            @Override
            public void onNext(String s) { //talkId
                HelperLitepal.saveTalkId(lawImUsername,s); //存储当前人的 talkId
                mView.onlyGetTalkIdSuccess(s);
            }
        }.setShowDialog(true,"请稍候..."));
    }

    @Override
    public void getTelMenu(Map<String, Object> map) {
        addSubscription(ChatApi.mApi.getTelMenu(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<PhonePackageBean>(mView,mContext) {
            @Override
            public void onNext(PhonePackageBean phonePackageBean) {
                mView.getTelMenuSuccess(phonePackageBean);
            }
        });
    }

    @Override
    public void callWxPay(Map<String, Object> sendMsgMap) {
        addSubscription(OtherApi.mApi.payByWx(sendMsgMap).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<WxPayBean>(mView,mContext) {
                    @Override
                    public void onNext(WxPayBean wxPayBean) {
                        mView.callWxPaySuccess(wxPayBean);
                    }
                }.setShowDialog(true,"请求支付..."));
    }

    @Override
    public void sendAPic(MultipartBody.Part file) {
        addSubscription(PushFileApi.mApi.pushAFile(file).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<SingleFilePushBean>(mView,mContext) {
            @Override
            public void onNext(SingleFilePushBean singleFilePushBean) { //拼出完整地址
                // The full address is domain and url joined directly with no separator added, so
                // one of them must supply the slash.
                String path = singleFilePushBean.getDomain()+singleFilePushBean.getUrl();
                mView.sendAPicSuccess(path);
            }
        }.setShowDialog(true,"正在发送..."));
    }

    @Override
    public void detachView() {
        // Clears queued appends and refreshes first, so no refreshChatRecords runs after the view
        // is released by the base class.
        chatHandler.removeCallbacksAndMessages(null);
        // Unhooks the listener added in attachView, so SDK messages stop reaching this presenter
        // once the screen is gone.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        super.detachView();
    }
}
