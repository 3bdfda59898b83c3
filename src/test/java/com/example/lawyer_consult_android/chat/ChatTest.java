/*
 * Checks the chat screen opened from a lawyer card: sending text and an album picture, receiving a
 * fee request together with a later message, the limit on unpaid messages, and paying the consult
 * fee through Alipay. A send is checked in up to three places. These are the server's "talk_msgs"
 * store, the LitePal ChatRecords table, and the lawyer's side of the chat client, which the test
 * reaches by logging in as the lawyer. PaidAlipay decides whether a payment succeeds and is reset
 * after each test.
 */
package com.example.lawyer_consult_android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.alipay.sdk.app.PaidAlipay;
import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.bean.litepal.ChatRecords;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.ChatActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.other.ZixunfeiActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.server.Order;

/** Chat with a lawyer (text, album picture) and the consult fee. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Resetting PaidAlipay keeps a paid result set by consultFee from making later tests' payments
     * succeed.
     */
    @After
    public void unpaid() {
        PaidAlipay.set(false);
    }

    @Test
    public void textMessageShowsIsStoredAndReachesTheLawyer() {
        UserSession s = UserSession.start("13800000801");
        AppDriver app = AppDriver.open(UserSession.chatWithLawyer(""));
        app.type("et_chat_msg", "请问离婚财产怎么分");
        app.tap("tv_chat_send");
        // The pause lets the talk lookup and the sendMsg request finish before the server state is
        // read.
        app.waitMs(300);

        assertNotNull(app.find("请问离婚财产怎么分"));
        // server: getTalkId opened the talk, sendMsg stored the text in it
        String talkId = StandIn.state().talk(s.user.user_id, UserSession.LAWYER_ID).talk_id;
        Map<String, Object> last = lastServerMessage();
        assertEquals(talkId, last.get("talk_id"));
        assertEquals("txt", last.get("content_type"));
        assertEquals("请问离婚财产怎么分", last.get("content"));
        // LitePal: the record and the conversation row with the talk id
        ChatRecords record = LitePal.where("law_im_username = ?", UserSession.LAWYER_IM).findLast(ChatRecords.class);
        assertEquals("请问离婚财产怎么分", record.getContent());
        // The record of a message the user sent carries sender_type 1.
        assertEquals(1, record.getSender_type());
        // chat stand-in: the lawyer's conversation with the user got it
        EMClient.getInstance().login(UserSession.LAWYER_IM, UserSession.LAWYER_IM, null);
        EMConversation lawyerSide = EMClient.getInstance().chatManager().getConversation(s.user.im_username);
        assertEquals("请问离婚财产怎么分", ((EMTextMessageBody) lawyerSide.getLastMessage().getBody()).getMessage());
    }

    @Test
    public void albumPictureIsUploadedAndSent() throws Exception {
        UserSession s = UserSession.start("13800000802");
        String talkId = StandIn.state().openTalk(s.user.user_id, UserSession.LAWYER_ID).talk_id;
        AppDriver app = AppDriver.open(UserSession.chatWithLawyer(talkId));
        AppDriver.picture(photo("contract.jpg"));
        app.tap("iv_chat_extend");
        app.tap("iv_select_photos");
        app.allow();

        // the device's gallery answers the pick with the picture put there
        Intent pick = app.externalIntents.get(app.externalIntents.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The wait covers the upload and the send. The stored message then holds the uploaded
        // file's URL, which is checked only for an http scheme and a .jpg ending.
        app.waitMs(500);

        Map<String, Object> last = lastServerMessage();
        assertEquals(talkId, last.get("talk_id"));
        assertEquals("pic", last.get("content_type"));
        String url = (String) last.get("content");
        assertTrue(url, url.startsWith("http://") && url.endsWith(".jpg"));
        ChatRecords record = LitePal.where("law_im_username = ?", UserSession.LAWYER_IM).findLast(ChatRecords.class);
        assertEquals("pic", record.getContent_type());
        assertNotNull(app.find("iv_pic"));
        EMClient.getInstance().login(UserSession.LAWYER_IM, UserSession.LAWYER_IM, null);
        EMConversation lawyerSide = EMClient.getInstance().chatManager().getConversation(s.user.im_username);
        // On the lawyer's side the message arrives with an image body, not a text body.
        assertTrue(lawyerSide.getLastMessage().getBody() instanceof EMImageMessageBody);
    }

    @Test
    public void aFeeRequestAndTheLawyersNextMessageArrivingTogetherBothShow() {
        UserSession s = UserSession.start("13800000805");
        AppDriver app = AppDriver.open(UserSession.chatWithLawyer(""));
        // the lawyer asks for the fee and writes on while the user is away: one batch at return
        EMClient.getInstance().login(UserSession.LAWYER_IM, UserSession.LAWYER_IM, null);
        // Both messages are sent while the client is logged in as the lawyer. The user's open
        // screen gets them only after the login back as the user, in one batch.
        EMMessage fee = EMMessage.createTxtSendMessage("30", s.user.im_username);
        fee.setAttribute("money", "30");
        EMClient.getInstance().chatManager().sendMessage(fee);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("付款后详谈", s.user.im_username));
        EMClient.getInstance().login(s.user.im_username, s.user.im_username, null);

        // The fee request with money "30" shows as the bubble "30元", and the plain text after it
        // must show as well.
        assertTrue(app.waitForText("30元"));
        assertTrue(app.waitForText("付款后详谈"));
    }

    @Test
    public void messagesBeyondTheFreeOnesAskForTheConsultFee() {
        UserSession s = UserSession.start("13800000804");
        String talkId = StandIn.state().openTalk(s.user.user_id, UserSession.LAWYER_ID).talk_id;
        // Five messages, q1 to q5, are stored in the talk before the screen opens.
        for (int i = 1; i <= 5; i++) {
            UserSession.post("app/im/sendMsg", s.user.token, "content=q" + i + "&content_type=txt&to_uid=101&talk_id=" + talkId);
        }
        AppDriver app = AppDriver.open(UserSession.chatWithLawyer(talkId));
        app.type("et_chat_msg", "还有一个问题");
        app.tap("tv_chat_send");
        app.waitMs(300);

        // The sixth message brings up the unpaid consult fee dialog and never reaches the server,
        // whose newest message is still q5.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.chat_no_pay_zixunfei),
                ((TextView) app.find("tv_dialog_msg")).getText().toString());
        assertEquals("q5", lastServerMessage().get("content"));
    }

    @Test
    public void consultFee() {
        UserSession s = UserSession.start("13800000803");
        String talkId = StandIn.state().openTalk(s.user.user_id, UserSession.LAWYER_ID).talk_id;
        AppDriver app = AppDriver.open(UserSession.chatWithLawyer(talkId));
        app.tap("iv_chat_extend");
        app.tap("ll_chat_paymoney");
        app.top(ZixunfeiActivity.class);

        // 0 is refused: the pay button stays off
        app.type("et_money", "0");
        assertFalse(app.find("btn_pay").isEnabled());

        // 30 via Alipay: an unpaid order, the screen stays
        app.type("et_money", "30");
        payByAlipay(app);
        Order order = lastOrder();
        // The order has body 4 and carries the talk id, so it pays for this talk.
        assertEquals(4, order.body);
        assertEquals(talkId, order.field("talk_id"));
        assertFalse(order.paid);
        app.top(ZixunfeiActivity.class);

        // paid: back in the chat with the money bubble, and the fee message on the server
        PaidAlipay.set(true);
        // With PaidAlipay set, the second attempt makes a new order that is paid, and the screen
        // goes back to the chat.
        payByAlipay(app);
        app.top(ChatActivity.class);
        assertTrue(app.waitForText("30元"));
        assertTrue(lastOrder().paid);
        assertEquals("money", lastServerMessage().get("content_type"));
    }

    /**
     * Taps the pay button, picks Alipay, confirms, then waits for the payment result.
     */
    private static void payByAlipay(AppDriver app) {
        app.tap("支付咨询费");
        app.tap("ll_ali_pay");
        app.tap("立即支付");
        app.waitMs(800);
    }

    private static Map<String, Object> lastServerMessage() {
        List<Map<String, Object>> msgs = StandIn.state().store("talk_msgs", ArrayList::new);
        return msgs.get(msgs.size() - 1);
    }

    private static Order lastOrder() {
        List<Order> orders = StandIn.state().orders();
        Order last = null;
        for (Order o : orders) {
            // Picks the order with the highest id, so the order of the list does not matter. It
            // returns null when there are no orders.
            if (last == null || o.id > last.id) last = o;
        }
        return last;
    }

    /** an image in the device's picture folder */
    private static File photo(String name) throws Exception {
        // mkdirs creates the pictures folder if it is missing, since ImageIO.write cannot create
        // the file in a folder that does not exist.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        // A 64×48 RGB image with no pixels set is enough for the app to read and upload as a JPEG.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
