/*
 * Tests the lawyer's Mine tab. The server's state is shared by the whole class, so each test uses
 * a different seeded lawyer (102 to 106), and no test depends on another's data. mineTab derives
 * the password from the mobile number and waits until the tab shows this lawyer's name. Setup
 * either posts to the server's pay routes or writes records straight into State. Checks read back
 * State's orders, accounts and withdrawals. The Config qualifiers fix the screen size and density
 * for every test.
 */
package com.example.lawyer_consult_android.lawyermine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.three.mine.activity.ActivateLawyerActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.AnnouncementDetailsActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.ApplyForWithdrawalActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.BindBankCardActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.MyWalletActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.VipActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.WithdrawalSuccessActivity;
import com.example.lawyer_consult_android.module.twostage.activity.HomeLawyerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.Account;
import standin.server.Order;
import standin.server.State;
import standin.server.Talk;

/**
 * The lawyer's 我的 tab: wallet, bank card binding, withdrawals, activation, VIP,
 * announcements and reviews received. Each test logs in as its own seeded lawyer (the server's
 * state lives as long as the class).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LawyerMineTest {

    @Test
    public void bankCardThenWithdrawalWithinTheBalanceSucceedsAndBeyondItIsRefused() throws IOException {
        // Gives lawyer 102 an income of 50.00 before login, so the wallet balance starts at that
        // amount.
        clientPaysConsultFee(102, "50.00");
        AppDriver app = mineTab("13900000102");
        app.tap("l_mine_wallet");
        app.top(MyWalletActivity.class);
        assertTrue(app.waitForText("50.00"));

        app.tap("l_bind_bank_card");
        app.waitForTop(BindBankCardActivity.class);
        app.type("et_real_name", "林书远");
        app.type("et_account_bank", "招商银行");
        app.type("et_bank_card_id", "6225880112345678");
        app.type("et_bank_address", "南京新街口支行");
        app.tap("btn_submit");
        assertTrue(app.waitForText("已绑定"));
        assertTrue(app.newToasts().contains("绑定成功"));

        app.tap("btn_withdrawal");
        app.top(ApplyForWithdrawalActivity.class);
        // 80 is more than the 50.00 balance, so it is refused with a toast and the withdrawal
        // screen stays on top.
        app.type("et_withdrawal_amount", "80");
        app.tap("btn_sure");
        assertTrue(app.waitForToast("提现金额超出可提现余额"));
        app.top(ApplyForWithdrawalActivity.class);

        // 30 is within the balance and leaves 50.00 - 30 = 20.00 in the wallet.
        app.type("et_withdrawal_amount", "30");
        app.tap("btn_sure");
        app.waitForTop(WithdrawalSuccessActivity.class);
        assertNotNull(app.find("提现申请已提交"));
        app.tap("btn_finish");
        app.top(MyWalletActivity.class);
        assertTrue(app.waitForText("20.00"));

        // the details list loads with the wallet: open it again to see the new withdrawal
        app.back();
        app.tap("l_mine_wallet");
        // The details entry names the bank that was entered and the last four digits of the card
        // number.
        assertTrue(app.waitForText("提现到招商银行(尾号5678)"));
        assertNotNull(app.find("30.00"));
    }

    @Test
    public void withdrawingWithNoBoundAccountIsRefusedByTheScreen() {
        // Lawyer 103 has bound no account.
        AppDriver app = mineTab("13900000103");
        app.tap("l_mine_wallet");
        assertTrue(app.waitForText("未绑定"));
        app.tap("btn_withdrawal");
        app.top(ApplyForWithdrawalActivity.class);
        app.type("et_withdrawal_amount", "10");
        app.newToasts();

        // The bank card is the payout chosen first; rl_ali switches to Alipay, which is refused
        // too, and nothing is stored for 103.
        app.tap("btn_sure");
        assertEquals(List.of("您暂未绑定银行卡"), app.newToasts());
        app.tap("rl_ali");
        app.tap("btn_sure");
        assertEquals(List.of("您暂未绑定支付宝"), app.newToasts());
        app.top(ApplyForWithdrawalActivity.class);
        assertTrue(withdrawals(103).isEmpty());
    }

    @Test
    public void activationNeedsTheAgreementTickAndThenAnswersUnpaid() {
        AppDriver app = mineTab("13900000105");
        app.tap("l_mine_activate_lawyer");
        app.top(ActivateLawyerActivity.class);
        assertTrue(app.waitForText("律师账号激活"));
        app.newToasts();

        // Activation is order body 6 at 99.00 with menu id 21; it stays unpaid, so the activation
        // flag stays 0 and no success toast appears.
        Order o = buyUnpaid(app, 105, "btn_vip_buy", "请先同意《云律师激活律师购买协议》", "99.00", 6);
        assertEquals("21", o.field("tel_menu_id"));
        assertEquals(0, StandIn.state().account(105).lawyer_activation_android);
        app.top(ActivateLawyerActivity.class);
        assertFalse(app.newToasts().contains("激活成功"));
    }

    @Test
    public void vipNeedsTheAgreementTickAndThenAnswersUnpaid() {
        AppDriver app = mineTab("13900000105");
        app.tap("l_mine_vip");
        app.top(VipActivity.class);
        assertTrue(app.waitForText("3个月会员"));
        // The three-month plan is picked before buying.
        app.tap("3个月会员");
        app.newToasts();

        // VIP is order body 5 at 80.00 for three months with menu id 12; it stays unpaid, so the
        // membership flag stays 0.
        Order o = buyUnpaid(app, 105, "tv_vip_buy", "请先同意《云律师VIP购买协议》", "80.00", 5);
        assertEquals("12", o.field("tel_menu_id"));
        assertEquals(0, StandIn.state().account(105).lawyer_members_android);
        app.top(VipActivity.class);
        assertFalse(app.newToasts().contains("购买成功"));
    }

    @Test
    public void anOpenedAnnouncementIsMarkedRead() {
        AppDriver app = mineTab("13900000104");
        app.tap("iv_mine_bell");
        assertTrue(app.waitForText("提现规则更新"));
        // An unread announcement shows at full alpha.
        assertEquals(1f, app.find("提现规则更新").getAlpha(), 0f);

        app.tap("提现规则更新");
        app.waitForTop(AnnouncementDetailsActivity.class);
        assertTrue(app.waitForText("自本月起，每月可提现3次，提现金额将在3个工作日内到账。"));

        // the list the server gives afterwards shows it read (greyed), the others not
        app.back();
        // The first back leaves the details screen and the second leaves the list; reopening the
        // list reloads it from the server.
        app.back();
        app.top(HomeLawyerActivity.class);
        app.tap("iv_mine_bell");
        assertTrue(app.waitForText("提现规则更新"));
        // The opened announcement is greyed to 0.5, while another stays at 1.
        assertEquals(0.5f, app.find("提现规则更新").getAlpha(), 0f);
        assertEquals(1f, app.find("优质回答评选").getAlpha(), 0f);
    }

    @Test
    public void reviewsReceivedListUnderTheirType() {
        State st = StandIn.state();
        Account client = st.newAccount("13713000001", "secret");
        // Types 1, 2 and 3 are counted under the good, middle and bad tabs; the review for lawyer
        // 107 must not appear for 106.
        review(st, 106, client, 1, "回答很专业，帮了大忙");
        review(st, 106, client, 2, "回复有点慢");
        review(st, 106, client, 3, "没有解决我的问题");
        review(st, 107, client, 3, "别的律师的差评");

        AppDriver app = mineTab("13900000106");
        app.tap("l_mine_evaluation");
        // Each tab label holds its name, a newline, then its count: three reviews in all and one
        // of each type.
        assertTrue(app.waitForText("全部\n3"));
        assertNotNull(app.find("好评\n1"));
        assertNotNull(app.find("中评\n1"));
        assertNotNull(app.find("差评\n1"));
        assertTrue(app.waitForText("回答很专业，帮了大忙"));
        assertNotNull(app.find("回复有点慢"));
        assertNotNull(app.find("没有解决我的问题"));

        // The bad filter shows only the type 3 review, and the good filter only the type 1 review.
        app.tap("tv_bad");
        assertTrue(app.waitForText("没有解决我的问题"));
        assertNull(app.find("回答很专业，帮了大忙"));
        assertNull(app.find("别的律师的差评"));
        app.tap("tv_good");
        assertTrue(app.waitForText("回答很专业，帮了大忙"));
        assertNull(app.find("没有解决我的问题"));
    }

    // ---- helpers ----

    /** Logs in through the login screen as a seeded lawyer and opens the 我的 tab. */
    private static AppDriver mineTab(String mobile) {
        // The last three digits of the mobile are both the lawyer id and the password suffix, for
        // example "13900000102" gives 102 and "lawyer102".
        AppDriver app = AppDriver.loginWithPassword(mobile, "lawyer" + mobile.substring(8));
        app.top(HomeLawyerActivity.class);
        app.tap("我的");
        // this lawyer's data (home/lawyer/lawTop) has arrived, not the one cached from an earlier
        // login: the screens opened from here read it
        String own = StandIn.state().account(Long.parseLong(mobile.substring(8))).law_name;
        TextView name = (TextView) app.find("tv_mine_name");
        // Polls every 100 ms for up to 20 s until the name shown matches this lawyer's law_name.
        for (long end = System.currentTimeMillis() + 20000; !own.contentEquals(name.getText()) && System.currentTimeMillis() < end; ) {
            app.waitMs(100);
        }
        assertEquals(own, name.getText().toString());
        return app;
    }

    /**
     * On the activation or VIP screen: the buy button is refused until the agreement is ticked;
     * then it shows the price, and paying with Alipay (which never answers) leaves the lawyer's
     * order of that body unpaid. Returns the order.
     */
    private static Order buyUnpaid(AppDriver app, long lawyerId, String buy, String refusal, String price, int body) {
        assertTrue(app.waitForText(buy));
        app.tap(buy);
        // Without the agreement ticked, the only result is the refusal toast, and no payment view
        // opens.
        assertEquals(List.of(refusal), app.newToasts());
        assertNull(app.find("btn_pay"));

        app.tap("iv_agreement");
        app.tap(buy);
        // Once ticked, the same button opens payment with the price in tv_money; Alipay is chosen,
        // then paid.
        assertEquals(price, app.text("tv_money"));
        app.tap("ll_ali_pay");
        app.tap("btn_pay");

        // The order must exist, and it must still be unpaid after a further 500 ms.
        Order o = waitForOrder(app, lawyerId, body);
        app.waitMs(500);
        assertFalse(o.paid);
        return o;
    }

    /**
     * Income for the lawyer as the server counts it: a client in a talk with the lawyer pays a
     * consult fee (body 4) through the server's pay route, and the provider's notify marks it paid.
     */
    private static void clientPaysConsultFee(long lawyerId, String money) throws IOException {
        State st = StandIn.state();
        // Builds the client's mobile from the lawyer id, for example 102 gives "13713010299", so
        // each lawyer has its own paying client.
        Account client = st.newAccount("137130" + lawyerId + "99", "secret");
        Talk talk = st.openTalk(client.user_id, lawyerId);
        post("ali/payment/pay", client.token, "body=4&talk_id=" + talk.talk_id + "&pay_money=" + money);
        Order order = null;
        // Keeps the client's last order in the list, which is the one just made.
        for (Order o : st.orders()) {
            if (o.user_id == client.user_id) order = o;
        }
        // The notify is posted without a token and marks the order paid.
        post("ali/payment/notify", null, "out_trade_no=" + order.order_no + "&trade_status=TRADE_SUCCESS");
        assertTrue(order.paid);
    }

    private static void post(String path, String token, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://consult.example/index.php/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        String reply = body.toString(StandardCharsets.UTF_8);
        // Checks the raw reply text for code 200 and shows the reply if the check fails.
        assertTrue(reply, reply.contains("\"code\":200"));
    }

    /** A review as the user side stores it (see LawyerRoutes' header). */
    private static void review(State st, long lawyerId, Account client, int type, String content) {
        Map<String, Object> r = new LinkedHashMap<>();
        // A fresh id from State, with the review marked anonymous.
        r.put("reting_id", st.nextId());
        r.put("law_id", lawyerId);
        r.put("user_id", client.user_id);
        r.put("username", client.username);
        r.put("user_pic", client.head_pic);
        r.put("is_anon", 1);
        r.put("re_content", content);
        r.put("reting_type", type);
        r.put("create_time", State.now());
        // Appends under the State's lock, as the other helpers here use it.
        synchronized (st) {
            st.<List<Map<String, Object>>>store("retings", ArrayList::new).add(r);
        }
    }

    /**
     * Gathers the stored withdrawals of one lawyer, read under the State's lock.
     */
    private static List<Map<String, Object>> withdrawals(long lawyerId) {
        State st = StandIn.state();
        List<Map<String, Object>> l = new ArrayList<>();
        synchronized (st) {
            for (Map<String, Object> w : st.<List<Map<String, Object>>>store("withdrawals", ArrayList::new)) {
                if (((Number) w.get("law_id")).longValue() == lawyerId) l.add(w);
            }
        }
        return l;
    }

    /** Waits up to 10 s for an order of that body made by the user. */
    private static Order waitForOrder(AppDriver app, long userId, int body) {
        // Polls the orders every 100 ms until a 10 s deadline, then fails with the body and user
        // it looked for.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Order o : StandIn.state().orders()) {
                if (o.user_id == userId && o.body == body) return o;
            }
            app.waitMs(100);
        }
        throw new AssertionError("no order of body " + body + " for " + userId);
    }
}
