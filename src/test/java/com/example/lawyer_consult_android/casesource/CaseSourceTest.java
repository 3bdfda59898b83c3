package com.example.lawyer_consult_android.casesource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.three.casesource.activity.CaseSourceDetailsActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.CaseRegistrationActivity;
import com.example.lawyer_consult_android.module.twostage.activity.ChatActivity;
import com.example.lawyer_consult_android.module.twostage.activity.HomeLawyerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.Account;
import standin.server.State;
import standin.server.Talk;

/** Case sources: the 案源 tab's filters, a case's details, registering a case from a chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CaseSourceTest {

    @Test
    public void caseSourcesFilterByCityAndTypeAndACaseOpens() {
        // Login goes through the UI, and top confirms that HomeLawyerActivity is in front before
        // the tab is tapped by its text.
        AppDriver app = AppDriver.loginWithPassword("13900000107", "lawyer107");
        app.top(HomeLawyerActivity.class);
        app.tap("案源");
        // The unfiltered list must show the custody case with its 浙江 杭州 and 民事 婚姻家庭 labels and
        // must not show the wage case, so the checks after filtering prove that the list itself
        // changed.
        assertTrue(app.waitForText("离婚后对方不支付抚养费，希望申请强制执行。"));
        assertEquals("浙江 杭州", app.text("tv_case_city"));
        assertEquals("民事 婚姻家庭", app.text("tv_case_type"));
        assertNull(app.find("公司拖欠三个月工资并拒绝出具离职证明。"));

        // Each filter is a two-level picker: tapping a province or top-level type brings up its
        // second level, and the test taps the second-level entry only after waitForText has found
        // it.
        app.tap("rl_case_city");
        app.tap("江苏");
        assertTrue(app.waitForText("南京"));
        app.tap("南京");
        app.tap("rl_case_type");
        app.tap("商事");
        assertTrue(app.waitForText("劳动争议"));
        app.tap("劳动争议");
        assertTrue(app.waitForText("公司拖欠三个月工资并拒绝出具离职证明。"));
        assertEquals("江苏 南京", app.text("tv_case_city"));
        assertEquals("商事 劳动争议", app.text("tv_case_type"));
        assertNull(app.find("离婚后对方不支付抚养费，希望申请强制执行。"));

        // Tapping the case's text opens its details screen, and the test waits for known text on
        // that screen before reading the subject and city fields.
        app.tap("公司拖欠三个月工资并拒绝出具离职证明。");
        app.waitForTop(CaseSourceDetailsActivity.class);
        assertTrue(app.waitForText("2024-06-06"));
        assertEquals("劳动争议", app.text("tv_case_subject"));
        assertEquals("江苏 南京", app.text("tv_proxy_city"));

        app.tap("tv_post_mellitus");
        // The post reaches State only after a request, so the loop polls posts(107) every 100 ms
        // for up to 10 s; if nothing arrives, get(0) throws instead of the assertion failing.
        long end = System.currentTimeMillis() + 10000;
        while (posts(107).isEmpty() && System.currentTimeMillis() < end) {
            app.waitMs(100);
        }
        assertEquals(4L, ((Number) posts(107).get(0).get("id")).longValue());
    }

    @Test
    public void aCaseRegisteredFromAChatIsStored() {
        // The client account and the talk are created directly in State. Their ids and names are
        // then passed in as the extras ChatActivity reads.
        State st = StandIn.state();
        Account client = st.newAccount("13713000011", "secret");
        Talk talk = st.openTalk(client.user_id, 108);
        // The lawyer logs in through the UI first, and that driver is not kept; a second AppDriver
        // opens ChatActivity directly with the intent.
        AppDriver.loginWithPassword("13900000108", "lawyer108").top(HomeLawyerActivity.class);
        // the chat as the lawyer's message list opens it (twostage LawyerNewsAdapter)
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("LAWYER_NAME", client.username)
                .putExtra("LAWYER_PIC", client.head_pic)
                .putExtra("TALK_ID", talk.talk_id)
                .putExtra("LAW_IM_USERNAME", client.im_username));
        // The extend panel has to be opened before its case registration entry can be tapped.
        app.tap("iv_chat_extend");
        app.tap("ll_chat_case_registration");
        app.top(CaseRegistrationActivity.class);

        app.tap("l_case_city");
        assertTrue(app.waitForText("江苏"));
        app.tap("江苏");
        assertTrue(app.waitForText("苏州"));
        app.tap("苏州");
        app.tap("l_case_type");
        assertTrue(app.waitForText("刑事"));
        app.tap("刑事");
        assertTrue(app.waitForText("交通肇事"));
        app.tap("交通肇事");
        assertEquals("江苏 苏州", app.text("tv_case_city"));
        assertEquals("刑事 交通肇事", app.text("tv_case_type"));
        app.type("et_case_content", "亲属酒后驾车撞伤行人，想了解量刑和赔偿。");
        // The returned toasts are discarded so that later newToasts calls report only what shows
        // after this point; that is why the assertion after submit expects exactly one toast.
        app.newToasts();
        app.tap("btn_submit");

        app.waitForTop(ChatActivity.class);
        assertEquals(List.of("提交成功"), app.newToasts());
        // registered returns the first case stored for law_id 108, or null, which assertNotNull
        // rejects.
        Map<String, Object> c = registered(108);
        assertNotNull(c);
        assertEquals("亲属酒后驾车撞伤行人，想了解量刑和赔偿。", c.get("desc"));
        assertEquals(22L, ((Number) c.get("city_id")).longValue());
        assertEquals(202L, ((Number) c.get("cate_level_id")).longValue());
    }

    // ---- helpers ----

    private static List<Map<String, Object>> posts(long lawyerId) {
        State st = StandIn.state();
        List<Map<String, Object>> l = new ArrayList<>();
        // Matching records are copied into a new list while State's lock is held, and the caller
        // works on that copy.
        synchronized (st) {
            for (Map<String, Object> p : st.<List<Map<String, Object>>>store("case_posts", ArrayList::new)) {
                // law_id is read through Number.longValue, so the comparison works whether the
                // store holds an Integer or a Long.
                if (((Number) p.get("law_id")).longValue() == lawyerId) l.add(p);
            }
        }
        return l;
    }

    private static Map<String, Object> registered(long lawyerId) {
        State st = StandIn.state();
        synchronized (st) {
            for (Map<String, Object> c : st.<List<Map<String, Object>>>store("cases", ArrayList::new)) {
                // Only the first case with a matching law_id is returned; any later ones are
                // ignored.
                if (((Number) c.get("law_id")).longValue() == lawyerId) return c;
            }
        }
        return null;
    }
}
