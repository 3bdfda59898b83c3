/*
 * Drives the whole app under Robolectric against the StandIn server state and the chat client
 * singleton EMClient. It checks chat login from a stored session, unread counts on the Messages
 * tab, delivery of messages left for a logged-out account, and the expiry dialog. Each scenario
 * starts the app through startWithSession or UserSession, then injects incoming messages with
 * receive. Because receive switches the chat login to the sender, the test logs the client back in
 * as the recipient before it reads any screen. The badge helper finds a conversation row by its
 * last message text and returns its unread count.
 */
package com.example.lawyer_consult_android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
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
import java.util.Map;

import standin.server.Account;

/**
 * Chat login of a returning user (HomeActivity with NEED_LOGIN_HX), incoming chat messages stored
 * by HelperLitepal and read back by the Messages tab and the chat screen, messages that wait for a
 * logged-out account, the lawyer on a conversation row (app/im/msgList), and the expiry dialog
 * when the stored session has no chat name.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLoginTest {

    @Test
    public void returningUserIsLoggedIntoChatAndReadsIncomingMessages() {
        Account user = StandIn.state().newAccount("13811110001", "pw123456");
        AppDriver app = startWithSession(user.token, user.im_username);
        // startWithSession stored im_username, so the restarted Application logged the chat client
        // in as that user without any login screen.
        assertEquals(user.im_username, EMClient.getInstance().getCurrentUser());

        // Two texts from x_101 and one fee request from x_102 make two conversations, with
        // expected badges 2 and 1 and a tab total of 2 + 1 = 3.
        receive("x_101", user.im_username, "您好", false);
        receive("x_101", user.im_username, "请问什么事", false);
        receive("x_102", user.im_username, "50", true);
        // receive leaves the client logged in as the last sender, x_102. Logging back in as the
        // user (password equal to name, as every chat login here does) makes the app read the
        // user's conversations.
        EMClient.getInstance().login(user.im_username, user.im_username, null);
        app.settle();

        app.tap("cl_news");
        assertTrue(app.waitForText("请问什么事"));
        assertEquals("2", badge(app, "请问什么事"));
        assertEquals("1", badge(app, "50"));
        assertEquals("3", ((TextView) app.find("mtb_home").findViewById(R.id.tv_news_count)).getText().toString());

        // Opening the x_101 conversation shows only its own two messages. The fee request "50"
        // belongs to the x_102 conversation and stays off this screen.
        app.tap("请问什么事");
        app.top(ChatActivity.class);
        assertNotNull(app.find("您好"));
        assertNotNull(app.find("请问什么事"));
        assertNull(app.find("50"));

        // Coming back from the chat hides the read row's badge, and the tab total drops from 3 to
        // the 1 unread message of x_102.
        app.back();
        app.top(HomeActivity.class);
        assertNull(badge(app, "请问什么事"));
        assertEquals("1", badge(app, "50"));
        assertEquals("1", ((TextView) app.find("mtb_home").findViewById(R.id.tv_news_count)).getText().toString());
    }

    @Test
    public void messagesToALoggedOutLawyerReachHimAndHisAnswerReachesTheReturningClient() {
        UserSession s = UserSession.start("13811110003");
        // An empty talk id makes the chat screen get one from the server, as ChatTest's text
        // message test checks, and both texts go into that talk.
        AppDriver chat = AppDriver.open(UserSession.chatWithLawyer(""));
        chat.type("et_chat_msg", "律师您好");
        chat.tap("tv_chat_send");
        chat.type("et_chat_msg", "房产怎么分");
        chat.tap("tv_chat_send");
        // The pause lets both sends finish before the screen closes and the user's chat login
        // ends, so the messages wait on the lawyer's account.
        chat.waitMs(300);
        chat.back();
        EMClient.getInstance().logout(true);

        // the lawyer logs in: the waiting messages reach his Messages tab
        AppDriver app = AppDriver.loginWithPassword("13900000101", "lawyer101");
        app.tap("消息");
        assertTrue(app.waitForText(s.user.username));
        // The lawyer's row counts the two messages sent while he was logged out.
        assertEquals("2", ((TextView) app.find("tv_news_count")).getText().toString());
        app.tap(s.user.username);
        assertNotNull(app.find("律师您好"));
        assertNotNull(app.find("房产怎么分"));
        app.type("et_chat_msg", "请说说具体情况");
        app.tap("tv_chat_send");
        // The lawyer answers with a text, a phone request and a fee request of 20. The fee request
        // appears as the bubble "20元" that the client taps later.
        app.tap("iv_chat_extend");
        app.tap("ll_chat_phone_ask");
        app.tap("ll_chat_paymoney_ask");
        app.type("et_money", "20");
        app.tap("btn_pay");
        assertTrue(app.waitForText("20元"));
        app.back();
        // The exit button on the 问答 tab and the confirm dialog log the lawyer out, so the client
        // can log in on the same device.
        app.tap("问答");
        app.tap("iv_exit");
        app.tap("确定");

        // the client logs in again and reopens the app
        AppDriver.loginWithPassword(s.user.mobile, "pass1234");
        app = AppDriver.launch();
        app.waitForTop(HomeActivity.class);
        app.tap("cl_news");
        assertTrue(app.waitForText(UserSession.LAWYER_NAME));
        app.tap(UserSession.LAWYER_NAME);
        app.top(ChatActivity.class);
        assertNotNull(app.find("请说说具体情况"));
        // Tapping the fee bubble opens the pay sheet, which the test recognizes by its Alipay
        // option.
        app.tap("20元");
        assertNotNull(app.find("ll_ali_pay"));
    }

    @Test
    public void aConversationRowShowsItsLawyerAndItsChatSendsInTheTalk() {
        Account user = StandIn.state().newAccount("13811110004", "pw123456");
        // The talk is opened, and given a first message on the server, before the app starts, so
        // msgList returns a row tied to lawyer 101 and this talk.
        String talkId = StandIn.state().openTalk(user.user_id, UserSession.LAWYER_ID).talk_id;
        UserSession.post("app/im/sendMsg", user.token, "content_type=txt&to_uid=101&content=hi&talk_id=" + talkId);
        AppDriver app = startWithSession(user.token, user.im_username);
        receive(UserSession.LAWYER_IM, user.im_username, "您好，请讲", false);
        EMClient.getInstance().login(user.im_username, user.im_username, null);

        app.tap("cl_news");
        assertTrue(app.waitForText(UserSession.LAWYER_NAME));
        // The wait lets the avatar load. Comparing the drawable's source resource with
        // default_icon shows the row used the lawyer's picture, not the placeholder.
        app.waitMs(500);
        Drawable avatar = ((ImageView) app.find("civ_lawyer_show")).getDrawable();
        assertNotEquals(R.drawable.default_icon, shadowOf(avatar).getCreatedFromResId());
        app.tap(UserSession.LAWYER_NAME);
        app.top(ChatActivity.class);
        assertEquals(UserSession.LAWYER_NAME, ((TextView) app.find("tv_title")).getText().toString());
        app.type("et_chat_msg", "合同纠纷");
        app.tap("tv_chat_send");
        app.waitMs(300);
        // The newest server message holds the new text and the talk id created before launch, so
        // the chat opened from the row reuses that talk instead of opening another.
        List<Map<String, Object>> msgs = StandIn.state().store("talk_msgs", ArrayList::new);
        assertEquals("合同纠纷", msgs.get(msgs.size() - 1).get("content"));
        assertEquals(talkId, msgs.get(msgs.size() - 1).get("talk_id"));
    }

    @Test
    public void sessionWithoutChatNameShowsExpiryDialog() {
        // BundingCellphoneActivity stores a session without im_username.
        Account user = StandIn.state().newAccount("13811110002", "pw123456");
        // Passing null skips the im_username key, so the restarted Application finds a token but
        // no chat name.
        AppDriver app = startWithSession(user.token, null);

        // With no chat name the client stays logged out. Confirming the dialog clears login_status
        // and loginToken and lands on the login screen.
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
        // An empty name reports onError at once, before the main looper runs, and leaves no login
        // behind.
        BaseApplication.initHuanxinChatRoom("", callBack);
        assertEquals("[error]", results.toString());
        assertFalse(EMClient.getInstance().isLoggedInBefore());

        BaseApplication.initHuanxinChatRoom("x_2001", callBack);
        // The successful login reports onSuccess only once the main looper is idled, and by then
        // the current user is x_2001. Without idling, the list would still hold only "error".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[error, success x_2001]", results.toString());
    }

    /**
     * Stores the session as the login screens do, then starts the app process again (the
     * Application reads the stored session in onCreate) and lets the splash's 3 s pass.
     */
    private static AppDriver startWithSession(String token, String imUsername) {
        // All keys are written before onCreate runs again, because the Application reads the
        // stored session there.
        Hawk.put("first_open_app", 1);
        Hawk.put("login_status", 1);
        Hawk.put("loginToken", token);
        // A null imUsername leaves the key absent rather than storing null, which is the case
        // sessionWithoutChatNameShowsExpiryDialog depends on.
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
        // Logging in as the sender (password equal to name) makes the message come from that
        // account. The client stays logged in as the sender afterwards, so callers must log back
        // in as the recipient.
        EMClient.getInstance().login(from, from, null);
        EMMessage message = EMMessage.createTxtSendMessage(text, to);
        if (feeRequest) {
            // The money attribute, set to the same text such as "50", marks the message as a fee
            // request.
            message.setAttribute("money", text);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /** The unread badge of the conversation row showing lastMessage, or null when hidden. */
    private static String badge(AppDriver app, String lastMessage) {
        RecyclerView list = (RecyclerView) app.find("rv_news");
        // Only rows the RecyclerView has laid out as children are searched, so the wanted row must
        // be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView content = row.findViewById(R.id.tv_news_content);
            if (lastMessage.contentEquals(content.getText())) {
                TextView count = row.findViewById(R.id.tv_news_count);
                // A hidden count view gives null instead of its leftover text, so a read
                // conversation reports null.
                return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
            }
        }
        // Failing with the screen dump shows which rows were present when the expected one was
        // missing.
        throw new AssertionError("no conversation row '" + lastMessage + "' on\n" + app.screen());
    }
}
