/*
 * Tests the lawyer's Q&A tab. Each test first creates client accounts and posts questions, plain
 * or with a reward, through Clients, then logs a seeded lawyer in by password and works the
 * screens. Which lawyer logs in decides the outcome: 105 gets the activation dialog, 103 gets the
 * VIP dialog on a reward question, and 101 can open and answer a question. The answer test checks
 * the stored reply through answers(), which reads the server's seeks store.
 */
package com.example.lawyer_consult_android.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.three.mine.activity.ActivateLawyerActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.VipActivity;
import com.example.lawyer_consult_android.module.twostage.activity.HomeLawyerActivity;
import com.example.lawyer_consult_android.module.twostage.activity.QuestionDetailsActivity;
import com.example.lawyer_consult_android.module.twostage.activity.ReplyQuestionActivity;
import com.example.lawyer_consult_android.module.twostage.activity.SearchQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.Account;
import standin.server.State;

/**
 * The lawyer's 问答 tab: recommended and reward questions, the activation and VIP
 * upsell, question details, answering, search.
 */
@RunWith(RobolectricTestRunner.class)
public class LawyerQuestionTest {

    @Test
    public void recommendedQuestionsListTheUsersQuestions() {
        Account client = StandIn.state().newAccount("13720000001", "pass123");
        // Both questions come from one client, whose username must appear on the listed question.
        Clients.ask(client, "公司拖欠三个月工资怎么办");
        Clients.ask(client, "租房押金不退如何维权");
        AppDriver app = AppDriver.loginWithPassword("13900000105", "lawyer105");
        app.top(HomeLawyerActivity.class);

        assertTrue(app.waitForText("租房押金不退如何维权"));
        assertNotNull(app.find("公司拖欠三个月工资怎么办"));
        assertNotNull(app.find(client.username));
    }

    @Test
    public void aLawyerNotActivatedGetsTheActivationDialog() {
        // Lawyer 105 is the one that meets the activation dialog.
        Clients.ask(StandIn.state().newAccount("13720000002", "pass123"), "交通事故对方逃逸怎么办");
        AppDriver app = AppDriver.loginWithPassword("13900000105", "lawyer105");
        app.top(HomeLawyerActivity.class);
        assertTrue(app.waitForText("交通事故对方逃逸怎么办"));
        app.tap("交通事故对方逃逸怎么办");

        // The dialog is found by its view id while HomeLawyerActivity stays on top; tapping its
        // view opens the activation screen.
        assertTrue(app.waitForText("iv_dialog_type"));
        app.top(HomeLawyerActivity.class);
        app.tap("iv_dialog_type");
        app.top(ActivateLawyerActivity.class);
    }

    @Test
    public void aRewardQuestionNeedsVip() {
        // The reward of 30 is paid through the Alipay order and the provider's notify before the
        // lawyer logs in.
        Clients.askWithReward(StandIn.state().newAccount("13720000005", "pass123"), "商铺租赁合同提前解约", "30");
        AppDriver app = AppDriver.loginWithPassword("13900000103", "lawyer103");
        app.top(HomeLawyerActivity.class);
        app.tap("悬赏");
        assertTrue(app.waitForText("商铺租赁合同提前解约"));
        // The reward is shown with two decimals.
        assertNotNull(app.find("30.00元"));
        app.tap("商铺租赁合同提前解约");

        assertTrue(app.waitForText("iv_dialog_type"));
        app.top(HomeLawyerActivity.class);
        app.tap("iv_dialog_type");
        app.top(VipActivity.class);
    }

    @Test
    public void anActivatedLawyerOpensTheQuestionAndHisReplyIsStored() {
        Account client = StandIn.state().newAccount("13720000003", "pass123");
        // The returned seek_id is kept to find the stored reply afterwards.
        long seekId = Clients.ask(client, "网购商品质量问题如何退货");
        AppDriver app = AppDriver.loginWithPassword("13900000101", "lawyer101");
        app.top(HomeLawyerActivity.class);
        assertTrue(app.waitForText("网购商品质量问题如何退货"));
        app.tap("网购商品质量问题如何退货");
        assertTrue(app.waitForText("已有0位律师回答"));
        app.top(QuestionDetailsActivity.class);
        assertNotNull(app.find(client.username));

        app.tap("btn_reply");
        app.top(ReplyQuestionActivity.class);
        assertNotNull(app.find("网购商品质量问题如何退货"));
        app.type("et_content", "七天内可无理由退货");
        app.tap("btn_submit");
        // The answer count goes from 0 to 1 once the reply is submitted.
        assertTrue(app.waitForText("已有1位律师回答"));

        app.top(QuestionDetailsActivity.class);
        assertNotNull(app.find("七天内可无理由退货"));
        // newToasts gives the toasts shown since it was last called.
        assertTrue(app.newToasts().contains("回答成功"));
        Map<String, Object> answer = answers(seekId).get(0);
        assertEquals("七天内可无理由退货", answer.get("content"));
        // The stored reply records lawyer 101 as a Long.
        assertEquals(101L, answer.get("law_id"));
    }

    @Test
    public void searchRefusesAnEmptyKeyAndListsTheMatches() {
        Account client = StandIn.state().newAccount("13720000004", "pass123");
        Clients.ask(client, "离婚财产如何分割");
        Clients.ask(client, "工伤认定需要哪些材料");
        AppDriver app = AppDriver.loginWithPassword("13900000101", "lawyer101");
        app.top(HomeLawyerActivity.class);
        app.tap("iv_search");
        app.top(SearchQuestionActivity.class);
        // Clears earlier toasts so that the check below sees only the empty search's toast.
        app.newToasts();
        search(app);
        // An empty key gives exactly one toast and no search.
        assertEquals(List.of("请输入关键字"), app.newToasts());

        app.type("et_search", "离婚");
        search(app);
        assertTrue(app.waitForText("离婚财产如何分割"));
        // Only questions matching the key are listed.
        assertNull(app.find("工伤认定需要哪些材料"));
        app.tap("离婚财产如何分割");
        app.top(QuestionDetailsActivity.class);
    }

    /** the keyboard's search key on the search field */
    private static void search(AppDriver app) {
        // Sends the enter key to the search field, then settles so the search runs.
        app.enter("et_search");
        app.settle();
    }

    /** the stored replies of the question */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> answers(long seekId) {
        State st = StandIn.state();
        // Looks the question up under the State's lock and returns a copy of its answers list, so
        // the caller reads it outside the lock.
        synchronized (st) {
            for (Map<String, Object> q : st.<List<Map<String, Object>>>store("seeks", ArrayList::new)) {
                if (((Number) q.get("seek_id")).longValue() == seekId) {
                    return new ArrayList<>((List<Map<String, Object>>) q.get("answers"));
                }
            }
        }
        // No stored question has that id.
        throw new AssertionError("no question " + seekId);
    }
}
