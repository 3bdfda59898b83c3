/*
 * Sends chat messages to one partner whose username is held in a static field, so initChatUserName
 * must run before any send method. The send methods build text or image messages for that username
 * and pass them to the EMClient chat manager. Text messages sent with an attribute carry a key the
 * receiving side can test, as saveOneChatRecords does for "money". showTest only logs the fields
 * and a few attributes of each received message.
 */
package com.example.lawyer_consult_android.utils.huanxin;

import android.text.TextUtils;

import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.MyDateUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public class HelperChat {

    //当前聊天对象的环信用户名
    private static String law_im_username = "";

    public static void initChatUserName(String userName) {
        law_im_username = userName;
    }

    public static void sendTxtMsg(String text) {
        // The exception is thrown and caught at once, so an empty partner name makes the method
        // return silently without sending anything.
        try {
            if (TextUtils.isEmpty(law_im_username)) {
                throw new Exception("聊天对象的用户id不能为空，toChatUsername 不能为空");
            }
        } catch (Exception e) {

            return;
        }
        //创建一条文本消息
        EMMessage message = EMMessage.createTxtSendMessage(text, law_im_username);
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Sends value both as the text body and as an attribute under key. Unlike the other send
     * methods, this one makes no empty-partner check.
     */
    public static void sendOtherMsg(String key, String value) {
        //创建一条文本消息
        EMMessage message = EMMessage.createTxtSendMessage(value, law_im_username);
        //设置扩展属性
        message.setAttribute(key, value);
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public static void sendImageMsg(String imagePath, boolean isOriginal) {
        try {
            if (TextUtils.isEmpty(law_im_username)) {
                throw new Exception("聊天对象的用户id不能为空，toChatUsername 不能为空");
            }
        } catch (Exception e) {
            return;
        }
        //创建一条图片消息，第二个参数： true - 发送原图
        EMMessage message = EMMessage.createImageSendMessage(imagePath, isOriginal, law_im_username);
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public static void showTest(List<EMMessage> list) {
        LogUtils.e("huanxin", "onMessageReceived()");
        for (int i = 0; i < list.size(); i++) {
            //获取一条消息
            EMMessage message = list.get(i);
            String username = message.getUserName();
            String body = message.getBody().toString();

            String getFrom = message.getFrom();
            String getMsgId = message.getMsgId();
            String getToString = message.toString();
            long getMsgTime = message.getMsgTime();

            LogUtils.e("huanxin", "onMessageReceived --> getUserName = " + username);
            LogUtils.e("huanxin", "onMessageReceived --> getBody = " + body);
            LogUtils.e("huanxin", "onMessageReceived --> getFrom = " + getFrom);
            LogUtils.e("huanxin", "onMessageReceived --> getMsgId = " + getMsgId);
            LogUtils.e("huanxin", "onMessageReceived --> toString = " + getToString);
            LogUtils.e("huanxin", "onMessageReceived --> getMsgTime = " + getMsgTime);


            // Each attribute is read through the string, int, boolean and long getters with a
            // default, so the log shows what each typed read returns. A missing key prints the
            // default.
            LogUtils.e("huanxin", "onMessageReceived --> money(str) = " + message.getStringAttribute("money", ""));
            LogUtils.e("huanxin", "onMessageReceived --> test(str) = " + message.getStringAttribute("test", ""));

            LogUtils.e("huanxin", "onMessageReceived --> money(int) = " + message.getIntAttribute("money", 0));
            LogUtils.e("huanxin", "onMessageReceived --> test(int) = " + message.getIntAttribute("test", 0));

            LogUtils.e("huanxin", "onMessageReceived --> money(boolean) = " + message.getBooleanAttribute("money", false));
            LogUtils.e("huanxin", "onMessageReceived --> test(boolean) = " + message.getBooleanAttribute("test", false));

            LogUtils.e("huanxin", "onMessageReceived --> money(long) = " + message.getLongAttribute("money", 0));
            LogUtils.e("huanxin", "onMessageReceived --> test(long) = " + message.getLongAttribute("test", 0));

            // Logs the message time stamp as converted by MyDateUtil, next to the raw value logged
            // above.
            LogUtils.e("huanxin", "onMessageReceived --> final_time = " + MyDateUtil.stampToTime(getMsgTime));


        }
    }

}
