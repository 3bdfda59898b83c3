/*
 * Keeps one lawyer conversation's chat records in a list for the chat view and feeds it from three
 * sources: pages read from the local LitePal store, messages pushed by the Hyphenate chat SDK, and
 * text the user sends. The list is built newest-last; older pages go in at the front and new
 * records at the end. setIndex counts every record the list holds, so each database page read
 * starts after them. A Handler carries appends and refresh requests to one thread. The message
 * listener is registered in attachView and removed in detachView, which also drops any queued
 * appends and refreshes.
 */
package com.example.lawyer_consult_android.module.twostage.presenter;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.SingleFilePushBean;
import com.example.lawyer_consult_android.bean.litepal.ChatRecords;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.http.PushFileApi;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.certifiedlawyer.other.OtherApi;
import com.example.lawyer_consult_android.module.twostage.TwoChatApi;
import com.example.lawyer_consult_android.module.twostage.contract.ChatContract;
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
     * Live list that the view reads through getChatRecordsList; oldest records sit at index 0.
     */
    private List<ChatRecords> chatRecordsList;
    /**
     * Offset for the next HelperLitepal.getChatRecord read. For example, the constructor loads 20
     * records, giving 20; two incoming messages raise it to 22; a later page of 15 raises it to
     * 37.
     */
    private int setIndex = 0;
    /**
     * IM user name of the other side of the chat; incoming messages from any other sender are
     * ignored.
     */
    private String lawImUsername;
    /**
     * Built without a Looper argument, so it runs on the looper of the thread that constructs the
     * presenter; posted appends and refresh messages run there in the order they are queued.
     */
    private Handler chatHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Only what == 0 is handled, by asking the view to redraw the list; other codes return
            // false and fall through to the Handler's default handling.
            switch (msg.what) {
                case 0:
                    LogUtils.e("mView为空？", (mView == null) + "");
                    mView.refreshChatRecords();
                    return true;
            }
            return false;
        }
    });
    /**
     * Each message from lawImUsername becomes one ChatRecords with sender_type 2 (received). A
     * non-empty "money" attribute is checked first, then the ask_phone marker text, and only then
     * the parsed body.
     */
    private EMMessageListener msgListener = new EMMessageListener() {
        @RequiresApi(api = Build.VERSION_CODES.Q)
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            LogUtils.e("huanxin", "onMessageReceived()");
            // Messages from other senders are skipped; when lawImUsername is null, the equals
            // check is false for every message.
            for (EMMessage emMessage : list) {
                LogUtils.e("环信消息2", "im_user_name: " + emMessage.getUserName());
                LogUtils.e("环信消息2", "message: " + emMessage.getBody().toString());
                //对聊天内容进行解析，因为有可能是发送的本地照片、照相、文件等类型，需要专门解析。
                if (emMessage.getUserName().equals(lawImUsername)) {
                    ChatRecords chatRecords = new ChatRecords();
                    chatRecords.setIm_username(BaseApplication.talk_im_username);
                    chatRecords.setLaw_im_username(lawImUsername);
                    chatRecords.setIs_read(2);
                    // The SDK time is in milliseconds and records keep whole seconds, so 12,345 ms
                    // is stored as 12.
                    chatRecords.setC_time(emMessage.getMsgTime() / 1000);
                    chatRecords.setSender_type(2);
                    String moneyText = emMessage.getStringAttribute("money", "");
                    if (moneyText.length() != 0) {
                        chatRecords.setContent_type("money");
                        chatRecords.setContent(emMessage.getStringAttribute("money", ""));
                        addNewChatInList(chatRecords);
                        addOffsetIndex();
                        // On to the next message: later messages in the same batch are recorded
                        // too.
                        continue;
                    } else {
                        // True only when the ask_phone attribute equals this exact marker text; a
                        // missing attribute defaults to "", which does not match.
                        boolean ask_phone = emMessage.getStringAttribute("ask_phone", "").equals("电话请求");
                        if (!ask_phone) {
                            // parseBody returns a String for text, HxImage or HxFile for media,
                            // and any other result is stored with the "argent" type and no
                            // content.
                            Object message = ObjectUtils.parseBody(emMessage.getBody().toString());
                            if (message instanceof String) {
                                LogUtils.e("ObjectUtils", "txt = " + message);
                                String txt = (String) message;
                                chatRecords.setContent_type("txt");
                                chatRecords.setContent(txt);
                            } else if (message instanceof HxImage) {
                                LogUtils.e("ObjectUtils", "image = " + message);
                                HxImage hxImage = (HxImage) message;
                                chatRecords.setContent_type("pic");
                                chatRecords.setPic(hxImage.getRemoteurl());//存储的是远端的图片链接地址
                            } else if (message instanceof HxFile) {
                                HxFile hxFile = (HxFile) message;
                                LogUtils.e("ObjectUtils", "file = " + hxFile.toString());
                                chatRecords.setContent_type("file");
                                chatRecords.setNormal_file(hxFile.getNormalFile());
                                chatRecords.setFile(hxFile.getRemoteUrl());
                                chatRecords.setFile_local(hxFile.getLocalUrl());
                                chatRecords.setFile_size(hxFile.getFileSize());
                            } else {
                                chatRecords.setContent_type("argent");
                            }
                            addNewChatInList(chatRecords);
                            addOffsetIndex();
                        } else {
                            chatRecords.setContent_type("ask_phone");
                            chatRecords.setContent(emMessage.getStringAttribute("ask_phone", ""));
                            addNewChatInList(chatRecords);
                            addOffsetIndex();
                            // Same as above: the rest of this batch follows.
                            continue;
                        }
                    }
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
            LogUtils.e("huanxin", "onCmdMessageReceived()");
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
            LogUtils.e("huanxin", "onMessageRead()");
        }//当消息已经读，会走这个回调，

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
            LogUtils.e("huanxin", "onMessageDelivered()");
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
            LogUtils.e("huanxin", "onMessageRecalled()");
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {
            LogUtils.e("huanxin", "onMessageChanged()");
        }
    };

    /**
     * With an empty or null name, no database read is made, the list starts empty and setIndex
     * stays 0.
     */
    public ChatPresenter(String law_im_username) {
        this.lawImUsername = law_im_username;
        if (!(law_im_username == null || law_im_username.length() == 0)) {
            chatRecordsList = HelperLitepal.getChatRecord(law_im_username, setIndex);
            // The fetched page is reversed so that the list ends with the newest record, where
            // addNewChatInList appends.
            Collections.reverse(chatRecordsList);
            setIndex = chatRecordsList.size();
        } else {
            chatRecordsList = new ArrayList<>();
        }
        // Runs for empty and null names as well.
        HelperChat.initChatUserName(law_im_username);
    }

    /**
     * Returns the field itself, not a copy, so the view sees later appends and prepends.
     */
    public List<ChatRecords> getChatRecordsList() {
        LogUtils.e("getChatRecordsList", "size = " + chatRecordsList.size());
        return chatRecordsList;
    }

    //    从litepal数据库中添加更多记录
    public int getMoreRecordsList() {
        // Reads the next page, starting after the setIndex records already counted; an empty page
        // leaves the list and the offset unchanged, and the 0 it returns tells the caller that
        // nothing was added.
        List<ChatRecords> moreList = HelperLitepal.getChatRecord(lawImUsername, setIndex);
        int curCount = moreList.size();
        if (curCount != 0) {
            Collections.reverse(moreList);
            // The page is reversed in the same way as in the constructor, then placed ahead of
            // everything already held, so the list stays oldest-first.
            chatRecordsList.addAll(0, moreList);
            setIndex += curCount;//获取下次读取的偏移
        }
        return curCount;
    }

    //    求出最早一条消息的时间
    public long getCTimeFirst() {
        // Sorting by c_time descending and taking the last row yields the smallest c_time. The
        // query covers every stored ChatRecords row, with no filter by user, and gives 0 when the
        // table is empty.
        ChatRecords firstChatRecord = LitePal
                .order("c_time desc")
                .findLast(ChatRecords.class);
        if (firstChatRecord == null) {
            return 0;
        } else {
            return firstChatRecord.getC_time();
        }
    }

    /**
     * Appends at the newest end and posts a refresh. It does not touch setIndex, so callers follow
     * it with addOffsetIndex. The chat SDK calls this on its own thread, so the append is posted to
     * the handler's thread, where the view reads the list, ahead of the refresh.
     */
    public void addNewChatInList(final ChatRecords chatRecords) {
        chatHandler.post(new Runnable() {
            @Override
            public void run() {
                chatRecordsList.add(chatRecords);
            }
        });
        chatHandler.sendEmptyMessage(0);
    }

    @Override
    public void attachView(ChatContract.IView view) {
        // The listener starts delivering only after the view is attached, so mView is set before
        // any refresh it triggers.
        super.attachView(view);
        //注册环信消息监听器
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    /**
     * Sends through the chat SDK first, then stores the local copy with sender_type 1 (sent). The
     * offset is raised and the record shown only if the LitePal save succeeds. Unlike incoming
     * messages, the record is appended directly on the calling thread, not through the handler.
     */
    @Override
    public void sendAHxMsg(String msgContent) {
        //环信发送消息
        HelperChat.sendTxtMsg(msgContent);
        //自己本地存入消息
        ChatRecords chatRecords = new ChatRecords();
        chatRecords.setSender_type(1);
        chatRecords.setLaw_im_username(lawImUsername);
        chatRecords.setIm_username(BaseApplication.talk_im_username);
        chatRecords.setContent(msgContent);
        chatRecords.setC_time(System.currentTimeMillis() / 1000);
        chatRecords.setContent_type("txt");
        if (chatRecords.save()) {
            addOffsetIndex();
            chatRecordsList.add(chatRecords);
        }
        // A true result means the conversation's news entry needed updating, so the message list
        // is told through EventBus with code 10. The chat refresh that follows is sent whether or
        // not the save succeeded.
        boolean isFirstMsg = HelperLitepal.setNewsIsRead(lawImUsername, msgContent);
        if (isFirstMsg) {
            LogUtils.e("onMessageEvent", "发送消息列表刷新指令");
            //通知消息列表刷新消息
            EventBus.getDefault().post(new EMessage(10));
        }
        //通知聊天界面刷新消息
        chatHandler.sendEmptyMessage(0);
    }

    /**
     * Posts the message to the server; on success the view gets the returned timestamp as a
     * string.
     */
    @Override
    public void sendMsg(Map<String, Object> msgParams) {
        addSubscription(
                TwoChatApi.mApi.sendMsg(msgParams).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<Long>(mView, mContext) {
                    @Override
                    public void onNext(Long timstamp) {
                        mView.sendMsgSuccess("" + timstamp);
                    }
                }
        );
    }

    /**
     * Uploads one file part while a progress dialog is shown; the URL handed to the view is the
     * domain joined directly to the relative path.
     */
    @Override
    public void sendAPic(MultipartBody.Part files) {
        addSubscription(
                PushFileApi.mApi.pushAFile(files).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<SingleFilePushBean>(mView, mContext) {
                    @Override
                    public void onNext(SingleFilePushBean bean) {
                        String url = bean.getDomain() + bean.getUrl();
                        mView.sendAPicSuccess(url);
                    }
                }.setShowDialog(true, "正在发送...")
        );
    }

    /**
     * Must be called once for each record appended outside getMoreRecordsList, otherwise the next
     * page read overlaps records already in the list.
     */
    @Override
    public void addOffsetIndex() {
        this.setIndex += 1;
    }

    //    如果msgParams里面忘记带上talk_id,就先去获取talk_id再发送
    @Override
    public void getTalkId(String used_id, Map<String, Object> msgParams) {
        // The server looks the talk id up by lawyer_id. On success, msgParams is changed in place,
        // the id is stored locally for this chat, and only then is sendMsg called, so the send
        // waits for the id.
        Map<String, Object> params = new HashMap<>();
        params.put("lawyer_id", used_id);
        addSubscription(
                OtherApi.mApi.getTalkId(params).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<String>(mView, mContext) {
                    @Override
                    public void onNext(String talk_id) {
                        msgParams.put("talk_id", talk_id);
                        HelperLitepal.saveTalkId(lawImUsername, talk_id);
                        sendMsg(msgParams);
                    }
                }
        );
    }

    @Override
    public void detachView() {
        // Clearing the queue first stops a pending refresh from reaching a detached view; it also
        // drops appends still queued by addNewChatInList.
        chatHandler.removeCallbacksAndMessages(null);
        //释放环信消息监听器
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        super.detachView();
    }
}
