/*
 * Drives the Consult tab and the Mine tab's question list under Robolectric against the StandIn
 * server state. It covers the amount check and Alipay order of a paid question, the free queued
 * question, listing the user's questions, adopting a reply and unlocking a locked question. Tests
 * that need existing questions write them straight into the server's "seeks" store with question
 * and reply, under the state's lock. The adopt and unlock tests then read the results back from
 * those same maps, which the server updates in place. PaidAlipay decides payment results and is
 * reset after each test.
 */
package com.example.lawyer_consult_android.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PaidAlipay;
import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.mine.myconsultation.ConsultationDetailsActivity;
import com.example.lawyer_consult_android.module.mine.myconsultation.MyConsultationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.Account;
import standin.server.Order;
import standin.server.State;

/**
 * The Consult tab and the user's questions: paid and free questions, my
 * questions, unlocking and adopting a lawyer's reply.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

    @After
    public void unpaid() {
        PaidAlipay.set(false);
    }

    @Test
    public void customAmountUnderFiveIsRefused() {
        AppDriver app = consultTab(login("13710000001"));
        fillForm(app, "房屋被占用怎么办");
        type(app, "et_money", "3");
        // Draining the toasts first leaves only those raised by the publish tap.
        app.newToasts();
        app.tap("btn_publish_now");
        assertEquals(List.of("红包金额不能少于5元"), app.newToasts());
        // The refusal keeps the form open: the publish button is still there and no pay sheet with
        // btn_pay appears.
        assertNotNull("no pay sheet", app.find("btn_publish_now"));
        assertEquals(null, app.find("btn_pay"));
    }

    @Test
    public void paidQuestionViaAlipayStaysUnpaid() {
        AppDriver app = consultTab(login("13710000002"));
        fillForm(app, "劳动合同到期不续签有补偿吗");
        type(app, "et_money", "6");
        app.tap("btn_publish_now");
        // The 6 typed plus the urgent fee shows 11.0 on the sheet, and the order stores it as
        // "11.00".
        assertEquals("pay sheet: amount + urgent fee", "11.0", text(app.find("tv_money")));
        app.tap("ll_ali_pay");
        app.tap("btn_pay");
        // Alipay cancel: on to the Messages tab, the form reset
        HomeActivity home = app.top(HomeActivity.class);
        ViewPager pager = home.findViewById(R.id.vp_viewpager);
        // The switch to the Messages page follows the payment result, so the loop polls every 100
        // ms for up to 10 s instead of asserting at once.
        for (long end = System.currentTimeMillis() + 10000; pager.getCurrentItem() != 1 && System.currentTimeMillis() < end; ) {
            app.waitMs(100);
        }
        assertEquals(1, pager.getCurrentItem());
        assertEquals("请选择问题分类", text(home.findViewById(R.id.tv_select_cate)));
        assertEquals("", text(home.findViewById(R.id.et_question_describe)));

        Order order = lastOrder();
        assertEquals(1, order.body);
        assertEquals("ali", order.channel);
        assertEquals("11.00", order.money);
        assertEquals("劳动合同到期不续签有补偿吗", order.field("content"));
        assertFalse(order.paid);
        // The unpaid order holds the question content in its fields, but no question is stored
        // until payment.
        assertTrue("no question until paid", seeksOf("13710000002").isEmpty());
    }

    @Test
    public void freeQuestionIsPostedAndOpensItsDetails() {
        AppDriver app = consultTab(login("13710000003"));
        fillForm(app, "朋友借钱不还怎么起诉");
        app.tap("btn_free_zixun");
        assertTrue(shows(app, "免费咨询说明"));
        app.tap("排队咨询");
        assertTrue(shows(app, "朋友借钱不还怎么起诉"));

        app.top(ConsultationDetailsActivity.class);
        assertNotNull(app.find("btn_unlock_now"));
        Map<String, Object> q = seeksOf("13710000003").get(0);
        assertEquals("朋友借钱不还怎么起诉", q.get("seek_content"));
        // fillForm picks the wheel's first category, 婚姻家庭, and seek_type 1 marks the free queued
        // question.
        assertEquals("婚姻家庭", q.get("cate_name"));
        assertEquals(1, q.get("seek_type"));
    }

    @Test
    public void myQuestionsListsThem() {
        AppDriver app = login("13710000004");
        Account me = StandIn.state().accountByMobile("13710000004");
        // The locked question has no reply and shows 未回复. The unlocked one gets one reply and
        // shows 已回复（1）.
        question(me, "公司拖欠工资", false);
        reply(question(me, "离婚后孩子抚养权归谁", true), 101, "一般考虑子女利益");

        myQuestions(app);
        assertNotNull(app.find("公司拖欠工资"));
        assertNotNull(app.find("离婚后孩子抚养权归谁"));
        assertNotNull(app.find("未回复"));
        assertNotNull(app.find("已回复（1）"));
        app.tap("公司拖欠工资");
        assertTrue(shows(app, "律师回复(0)"));
        app.top(ConsultationDetailsActivity.class);
    }

    @Test
    public void adoptingAReplyMarksItAdopted() {
        AppDriver app = login("13710000005");
        Map<String, Object> q = question(StandIn.state().accountByMobile("13710000005"), "交通事故对方全责如何索赔", true);
        Map<String, Object> answer = reply(q, 101, "先固定证据，再协商或起诉");

        myQuestions(app);
        app.tap("交通事故对方全责如何索赔");
        assertTrue(shows(app, "先固定证据，再协商或起诉"));
        assertNotNull(app.find("陈立言"));
        app.tap("采纳");
        assertNotNull(app.find("确定要采纳陈立言的回复吗？"));
        app.newToasts();
        app.tap("确定");
        assertTrue(shows(app, "已采纳"));

        assertTrue(app.newToasts().contains("采纳成功"));
        // Adopting moves the answer's is_adopt from 1 to 2 and the question's seek_status from 1
        // to 2, on the same maps question and reply stored.
        assertEquals(2, answer.get("is_adopt"));
        assertEquals(2, q.get("seek_status"));
    }

    @Test
    public void unlockingALockedQuestionShowsItsReplies() {
        AppDriver app = login("13710000006");
        Map<String, Object> q = question(StandIn.state().accountByMobile("13710000006"), "邻居漏水损坏我家装修", false);
        reply(q, 102, "可要求赔偿维修费用");

        myQuestions(app);
        app.tap("邻居漏水损坏我家装修");
        assertTrue(shows(app, "立即解锁"));
        // The reply of a locked question stays hidden until it is unlocked.
        assertEquals(null, app.find("可要求赔偿维修费用"));
        app.tap("btn_unlock_now");
        app.tap("tv_recharge");
        assertEquals("20.00", text(app.find("tv_money")));
        PaidAlipay.set(true);
        app.tap("ll_ali_pay");
        app.tap("btn_pay");
        assertTrue(shows(app, "可要求赔偿维修费用"));

        assertEquals(null, app.find("btn_unlock_now"));
        Order order = lastOrder();
        // The unlock order refers to the question by its seek_order_sn, and the question's
        // is_unlocked flips to true.
        assertEquals(q.get("seek_order_sn"), order.field("order_no"));
        assertEquals("20.00", order.money);
        assertTrue(order.paid);
        assertEquals(true, q.get("is_unlocked"));
    }

    // ---- helpers ----

    /** a new user account, logged in through the password login screen, on the user home */
    private static AppDriver login(String mobile) {
        StandIn.state().newAccount(mobile, "pass123");
        AppDriver app = AppDriver.loginWithPassword(mobile, "pass123");
        // Waiting for 咨询 covers the slow first screen of a JVM before the home activity is
        // checked.
        assertTrue(shows(app, "咨询"));
        app.top(HomeActivity.class);
        return app;
    }

    /** Mine tab, then 我的咨询 */
    private static void myQuestions(AppDriver app) {
        app.tap("ll_mine");
        app.tap("ll_mine_consultation");
        app.top(MyConsultationActivity.class);
        // The end-of-list text shows the list has finished loading.
        assertTrue(shows(app, "没有更多数据了"));
    }

    private static AppDriver consultTab(AppDriver app) {
        app.tap("ll_consultation");
        // The 5元 option appears once the Consult tab's form has loaded.
        assertTrue(shows(app, "5元"));
        return app;
    }

    /** picks the wheel's first category and describes the question */
    private static void fillForm(AppDriver app, String content) {
        app.tap("ll_select_question_type");
        app.tap("tv_sure");
        type(app, "et_question_describe", content);
    }

    /**
     * waits up to 20 s until a visible view shows the text; unlike AppDriver.waitForText it looks
     * once more after a step that outlasted the wait (the first screen of a JVM starts slowly)
     */
    private static boolean shows(AppDriver app, String text) {
        long end = System.currentTimeMillis() + 20000;
        while (app.find(text) == null) {
            if (System.currentTimeMillis() > end) return false;
            app.waitMs(100);
        }
        return true;
    }

    /** types into a field the user tapped: it has the focus (Robolectric keeps the activity's own) */
    private static void type(AppDriver app, String id, String text) {
        app.type(id, text);
        shadowOf(app.top()).setCurrentFocus(app.find(id));
    }

    private static String text(android.view.View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * a question of the user on the server as the consult area stores it: an unlocked one as a
     * paid reward question, a locked one as a free queued question
     */
    private static Map<String, Object> question(Account user, String content, boolean unlocked) {
        State st = StandIn.state();
        long id = st.nextId();
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("seek_id", id);
        q.put("user_id", user.user_id);
        q.put("cate_id", 2L);
        q.put("cate_name", "劳动纠纷");
        q.put("seek_content", content);
        q.put("create_time", State.now());
        q.put("seek_status", 1);
        q.put("answers", new ArrayList<Map<String, Object>>());
        // An unlocked question is a paid reward question of type 2 costing 20.00. A locked one is
        // a free type 1 question at 0.00.
        q.put("seek_type", unlocked ? 2 : 1);
        q.put("seek_money", unlocked ? "20.00" : "0.00");
        q.put("is_urgent", 1);
        q.put("ur_id", 0);
        q.put("ur_price", "");
        // seek_order_sn is the current time followed by the id padded to six digits, so id 42
        // gives the time plus "000042". The unlock test matches it to the order's order_no.
        q.put("seek_order_sn", String.format("%d%06d", State.now(), id));
        q.put("is_unlocked", unlocked);
        // The add is done under the state's lock, the same lock seeksOf reads under, so the list
        // does not change while it is being iterated.
        synchronized (st) {
            st.<List<Map<String, Object>>>store("seeks", ArrayList::new).add(q);
        }
        return q;
    }

    /** a lawyer's reply to the question, as home/answer/toanswer stores it */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> reply(Map<String, Object> q, long lawyerId, String content) {
        State st = StandIn.state();
        Map<String, Object> ans = new LinkedHashMap<>();
        ans.put("answer_id", st.nextId());
        ans.put("law_id", lawyerId);
        ans.put("content", content);
        ans.put("create_time", State.now());
        // is_adopt starts at 1, and adopting sets it to 2.
        ans.put("is_adopt", 1);
        synchronized (st) {
            ((List<Map<String, Object>>) q.get("answers")).add(ans);
        }
        return ans;
    }

    private static Order lastOrder() {
        List<Order> orders = StandIn.state().orders();
        // Takes the list's last entry as the newest order.
        return orders.get(orders.size() - 1);
    }

    /** the stored questions of the user of that mobile */
    private static List<Map<String, Object>> seeksOf(String mobile) {
        State st = StandIn.state();
        long userId = st.accountByMobile(mobile).user_id;
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (st) {
            for (Map<String, Object> q : st.<List<Map<String, Object>>>store("seeks", ArrayList::new)) {
                // user_id is read as a Number, so a stored Long or Integer compares the same way.
                if (((Number) q.get("user_id")).longValue() == userId) mine.add(q);
            }
        }
        return mine;
    }
}
