/*
 * Pairs the chat presenter's requests with view callbacks: a text send ends in sendMsgSuccess with
 * the raw response JSON, and a picture upload ends in sendAPicSuccess with a URL.
 */
package com.example.lawyer_consult_android.module.twostage.contract;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;

import java.util.Map;

import okhttp3.MultipartBody;

public interface ChatContract {
    interface IView extends BaseView {
        void sendMsgSuccess(String json);
        /**
         * Carries no data; the view reloads its records itself.
         */
        void refreshChatRecords();
        void sendAPicSuccess(String url);
    }
    interface IPresenter extends BasePresenter<IView> {
        /**
         * 获取聊天室号
         * @param talkId
         */
        void getTalkId(String talkId, Map<String,Object> map);

        /**
         * 发送消息
         * @param map
         */
        void sendMsg(Map<String,Object> map);
        /**
         * offsetIndex++
         */
        void addOffsetIndex();

        /**
         * 发送图片
         * @param picPart
         */
        void sendAPic(MultipartBody.Part picPart);

        /**
         * 发送文本消息
         * @param msg
         */
        void sendAHxMsg(String msg);
    }
}
