package com.example.lawyer_consult_android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.ChatActivity;
import com.example.lawyer_consult_android.module.login.LoginActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.server.Account;

/**
 * Chat login of a returning user (HomeActivity with NEED_LOGIN_HX), incoming chat messages stored
 * by HelperLitepal and read back by the Messages tab and the chat screen, and the expiry dialog
 * when the stored session has no chat name.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLoginTest {

    @Test
    public void returningUserIsLoggedIntoChatAndReadsIncomingMessages() {
        Account user = StandIn.state().newAccount("13811110001", "pw123456");
        AppDriver app = startWithSession(user.token, user.im_username);
        assertEquals(user.im_username, EMClient.getInstance().getCurrentUser());

        receive("x_101", user.im_username, "您好", false);
        receive("x_101", user.im_username, "请问什么事", false);
        receive("x_102", user.im_username, "50", true);
        EMClient.getInstance().login(user.im_username, user.im_username, null);
        app.settle();

        app.tap("cl_news");
        assertTrue(app.waitForText("请问什么事"));
        assertEquals("2", badge(app, "请问什么事"));
        assertEquals("1", badge(app, "50"));
        assertEquals("3", ((TextView) app.find("mtb_home").findViewById(R.id.tv_news_count)).getText().toString());

        app.tap("请问什么事");
        app.top(ChatActivity.class);
        assertNotNull(app.find("您好"));
        assertNotNull(app.find("请问什么事"));
        assertNull(app.find("50"));

        app.back();
        app.top(HomeActivity.class);
        assertNull(badge(app, "请问什么事"));
        assertEquals("1", badge(app, "50"));
        assertEquals("1", ((TextView) app.find("mtb_home").findViewById(R.id.tv_news_count)).getText().toString());
    }

    @Test
    public void sessionWithoutChatNameShowsExpiryDialog() {
        // BundingCellphoneActivity stores a session without im_username.
        Account user = StandIn.state().newAccount("13811110002", "pw123456");
        AppDriver app = startWithSession(user.token, null);

        assertNotNull(app.find("登录已过期，请重新登录"));
        assertNull(EMClient.getInstance().getCurrentUser());
        app.tap("确定");
        app.top(LoginActivity.class);
        assertNull(Hawk.get("login_status"));
        assertNull(Hawk.get("loginToken"));
    }

    @Test
    public void initHuanxinChatRoomFailsOnEmptyNameAndLogsInOtherwise() {
        final List<String> results = new ArrayList<>();
        EMCallBack callBack = new EMCallBack() {
            @Override
            public void onSuccess() {
                results.add("success " + EMClient.getInstance().getCurrentUser());
            }

            @Override
            public void onError(int code, String error) {
                results.add("error");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        };
        BaseApplication.initHuanxinChatRoom("", callBack);
        assertEquals("[error]", results.toString());
        assertFalse(EMClient.getInstance().isLoggedInBefore());

        BaseApplication.initHuanxinChatRoom("x_2001", callBack);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[error, success x_2001]", results.toString());
    }

    /**
     * Stores the session as the login screens do, then starts the app process again (the
     * Application reads the stored session in onCreate) and lets the splash's 3 s pass.
     */
    private static AppDriver startWithSession(String token, String imUsername) {
        Hawk.put("first_open_app", 1);
        Hawk.put("login_status", 1);
        Hawk.put("loginToken", token);
        if (imUsername != null) {
            Hawk.put("im_username", imUsername);
        }
        RuntimeEnvironment.getApplication().onCreate();
        AppDriver app = AppDriver.launch();
        app.waitMs(3000);
        app.top(HomeActivity.class);
        return app;
    }

    /** A message sent by another account, as the chat stand-in delivers it (see EMChatManager). */
    private static void receive(String from, String to, String text, boolean feeRequest) {
        EMClient.getInstance().login(from, from, null);
        EMMessage message = EMMessage.createTxtSendMessage(text, to);
        if (feeRequest) {
            message.setAttribute("money", text);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /** The unread badge of the conversation row showing lastMessage, or null when hidden. */
    private static String badge(AppDriver app, String lastMessage) {
        RecyclerView list = (RecyclerView) app.find("rv_news");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView content = row.findViewById(R.id.tv_news_content);
            if (lastMessage.contentEquals(content.getText())) {
                TextView count = row.findViewById(R.id.tv_news_count);
                return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
            }
        }
        throw new AssertionError("no conversation row '" + lastMessage + "' on\n" + app.screen());
    }
}
