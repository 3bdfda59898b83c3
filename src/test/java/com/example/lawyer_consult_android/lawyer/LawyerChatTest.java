/*
 * Tests the lawyer's side of chat. Most tests log lawyer 101 in through the login screen, onto the
 * Messages tab. A client's messages are made to arrive in two halves: Clients posts the server
 * half, then the shared EMClient is logged in as the client to send the Easemob message and logged
 * back in as the lawyer. Checks cover the lawyer's screens and also what reached the client:
 * lastMessageOf reads the client's conversation, and waitForStored polls the server's talk_msgs
 * store. Each helper that switches the EMClient login restores the lawyer's login before it
 * returns, so the app under test keeps receiving as the lawyer.
 */
package com.example.lawyer_consult_android.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.three.mine.activity.AdvisorClientActivity;
import com.example.lawyer_consult_android.module.twostage.activity.AskZixunfeiActivity;
import com.example.lawyer_consult_android.module.twostage.activity.ChatActivity;
import com.example.lawyer_consult_android.module.twostage.activity.HerConsultationActivity;
import com.example.lawyer_consult_android.module.twostage.activity.HomeLawyerActivity;
import com.example.lawyer_consult_android.module.twostage.activity.QuestionDetailsActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.Account;
import standin.server.State;

/**
 * The lawyer's Messages tab, chat with a client, the fee and phone requests, the client's other
 * questions and retained clients.
 */
@RunWith(RobolectricTestRunner.class)
public class LawyerChatTest {

    @Test
    public void aClientsMessageShowsWithItsUnreadCountAndTheReplyReachesTheClient() {
        // Each test creates its own client account with a different mobile number.
        Account client = StandIn.state().newAccount("13730000001", "pass123");
        AppDriver app = messagesTab();
        clientSays(app, client, "律师您好，我想咨询离婚问题");

        assertTrue(app.waitForText("律师您好，我想咨询离婚问题"));
        assertTrue(app.waitForText(client.username));
        // One unread message shows as "1" both on the tab badge and on the conversation row.
        assertEquals("1", text(app.find("tv_news_count")));
        assertEquals("1", text(app.find("rtv_msg_tip")));
        app.tap(client.username);
        app.top(ChatActivity.class);
        assertNotNull(app.find("律师您好，我想咨询离婚问题"));
        app.type("et_chat_msg", "您好，请讲");
        app.tap("tv_chat_send");
        assertTrue(app.waitForText("您好，请讲"));

        // The typed reply must appear as the last Easemob message in the client's conversation
        // with the lawyer.
        EMMessage reply = lastMessageOf(client);
        assertEquals("您好，请讲", ((EMTextMessageBody) reply.getBody()).getMessage());
        // It must also reach the server, where it is stored with the client as to_uid.
        assertTrue(waitForStored(client, "您好，请讲"));
    }

    @Test
    public void aFeeRequestUnderTwentyIsRefusedAndTwentySendsTheMoneyBubble() {
        Account client = StandIn.state().newAccount("13730000002", "pass123");
        AppDriver app = messagesTab();
        clientSays(app, client, "请问合同违约怎么赔偿");
        assertTrue(app.waitForText(client.username));
        app.tap(client.username);
        app.tap("iv_chat_extend");
        app.tap("ll_chat_paymoney_ask");
        app.top(AskZixunfeiActivity.class);

        // An amount of 19.9 disables btn_pay, so tapping it leaves the fee screen on top; 20 is
        // then accepted.
        app.type("et_money", "19.9");
        assertFalse(app.find("btn_pay").isEnabled());
        app.tap("btn_pay");
        app.top(AskZixunfeiActivity.class);
        app.type("et_money", "20");
        app.tap("btn_pay");

        app.top(ChatActivity.class);
        assertTrue(app.waitForText("20元"));
        assertNotNull(app.find("申请支付咨询费"));
        EMMessage request = lastMessageOf(client);
        // The request message carries the amount as its string attribute "money".
        assertEquals("20", request.getStringAttribute("money", ""));
    }

    @Test
    public void thePaidFeeAndTheClientsNextMessageArrivingTogetherBothShow() {
        Account client = StandIn.state().newAccount("13730000006", "pass123");
        AppDriver app = messagesTab();
        clientSays(app, client, "您好");
        assertTrue(app.waitForText(client.username));
        app.tap(client.username);
        app.top(ChatActivity.class);

        // the client pays the fee and writes on while the lawyer is away: one batch at return
        String lawyerIm = EMClient.getInstance().getCurrentUser();
        // Both messages are sent under the client's login, so the lawyer receives them together
        // when logged back in: the fee bubble taken from the money attribute, and the following
        // text.
        EMClient.getInstance().login(client.im_username, "any", null);
        EMMessage fee = EMMessage.createTxtSendMessage("30", lawyerIm);
        fee.setAttribute("money", "30");
        EMClient.getInstance().chatManager().sendMessage(fee);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("已付款，请继续", lawyerIm));
        EMClient.getInstance().login(lawyerIm, "any", null);

        assertTrue(app.waitForText("30元"));
        assertTrue(app.waitForText("已付款，请继续"));
    }

    @Test
    public void aPhoneRequestSendsTheAskPhoneMessage() {
        Account client = StandIn.state().newAccount("13730000004", "pass123");
        AppDriver app = messagesTab();
        clientSays(app, client, "能电话沟通吗");
        assertTrue(app.waitForText(client.username));
        app.tap(client.username);
        app.tap("iv_chat_extend");
        app.tap("ll_chat_phone_ask");

        assertTrue(app.waitForText("发起了电话咨询请求"));
        // The phone request is told apart by its ask_phone attribute.
        assertEquals("电话请求", lastMessageOf(client).getStringAttribute("ask_phone", ""));
    }

    @Test
    public void theClientsOtherQuestionsOpenTheirDetails() {
        Account client = StandIn.state().newAccount("13730000005", "pass123");
        // The question is posted before the chat, so it is listed among the client's other
        // questions.
        Clients.ask(client, "借条没写还款日期有效吗");
        AppDriver app = messagesTab();
        clientSays(app, client, "借款的事想请教");
        assertTrue(app.waitForText(client.username));
        app.tap(client.username);
        app.tap("iv_chat_extend");
        app.tap("ll_chat_her_consultation");
        app.top(HerConsultationActivity.class);

        assertTrue(app.waitForText("借条没写还款日期有效吗"));
        app.tap("借条没写还款日期有效吗");
        // A new question shows zero answers on its details screen.
        assertTrue(app.waitForText("已有0位律师回答"));
        app.top(QuestionDetailsActivity.class);
    }

    @Test
    public void retainedClientsListTheClientsWhoPaidAndOpenTheChat() {
        Account client = StandIn.state().newAccount("13730000003", "pass123");
        // The fee for lawyer 101 is paid before login, so the client is listed among the retained
        // clients when the screen loads.
        Clients.payConsultFee(client, 101, "30");
        AppDriver app = AppDriver.loginWithPassword("13900000101", "lawyer101");
        app.top(HomeLawyerActivity.class);
        app.tap("我的");
        app.tap("l_mine_consultant_lawyer");
        app.top(AdvisorClientActivity.class);

        assertTrue(app.waitForText(client.username));
        app.tap("btn_communicate");
        app.top(ChatActivity.class);
        assertNotNull(app.find(client.username));
    }

    /** a lawyer logged in through the login screen, on the Messages tab */
    private static AppDriver messagesTab() {
        // Seeded lawyer 101 logs in by password, and the Messages tab is opened by its label.
        AppDriver app = AppDriver.loginWithPassword("13900000101", "lawyer101");
        app.top(HomeLawyerActivity.class);
        app.tap("消息");
        return app;
    }

    /**
     * The client sends a chat message as the user's chat screen does: app/im/sendMsg on the server
     * and the Easemob message, which the lawyer's app receives.
     */
    private static void clientSays(AppDriver app, Account client, String text) {
        String lawyerIm = EMClient.getInstance().getCurrentUser();
        // Takes the numeric lawyer id from the IM name after its first two characters, for example
        // "x_101" gives 101.
        long lawyerId = Long.parseLong(lawyerIm.substring(2));
        // talk() posts a question, then opens the talk whose id sendMsg needs.
        Clients.sendMsg(client, lawyerId, Clients.talk(client, lawyerId), text);
        EMClient.getInstance().login(client.im_username, "any", null);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, lawyerIm));
        EMClient.getInstance().login(lawyerIm, "any", null);
        // Runs the main-thread work that the received message posted, so the screens update before
        // the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** whether the server stored the lawyer's message to the client (waits up to 10 s) */
    private static boolean waitForStored(Account client, String content) {
        State st = StandIn.state();
        // Polls every 100 ms until a 10 s deadline.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            // Reads the store while holding the State's lock, as the other helpers here do.
            synchronized (st) {
                for (Map<String, Object> m : st.<List<Map<String, Object>>>store("talk_msgs", ArrayList::new)) {
                    // Matches both the text and the client as recipient, so only the lawyer's
                    // message to this client counts.
                    if (content.equals(m.get("content")) && ((Number) m.get("to_uid")).longValue() == client.user_id) return true;
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupted wait counts as not found.
                return false;
            }
        }
        return false;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** the last message in the client's Easemob conversation with the lawyer logged in */
    private static EMMessage lastMessageOf(Account client) {
        String lawyerIm = EMClient.getInstance().getCurrentUser();
        // The conversation is keyed by the lawyer's IM name and read under the client's login; the
        // lawyer's login is restored before any assertion can fail.
        EMClient.getInstance().login(client.im_username, "any", null);
        EMConversation c = EMClient.getInstance().chatManager().getConversation(lawyerIm);
        EMClient.getInstance().login(lawyerIm, "any", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no conversation", c);
        List<EMMessage> all = c.getAllMessages();
        // The last message is the newest one; an empty conversation throws here.
        return all.get(all.size() - 1);
    }
}
