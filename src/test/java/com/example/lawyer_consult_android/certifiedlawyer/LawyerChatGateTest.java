package com.example.lawyer_consult_android.certifiedlawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.certifiedlawyer.CommentListActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.LawyerDetailsActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.ChatActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.other.CommentLawyerActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.other.ComplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.Account;

/** The chat gate, rating the lawyer and its reviews, complaining. */
@RunWith(RobolectricTestRunner.class)
public class LawyerChatGateTest {

    @Test
    public void searchsCommunicateLeadsToTheConsultTabBeforeAQuestionAndToTheChatAfterOne() throws Exception {
        // With no question posted, communicate ends on HomeActivity with 立即发布 showing instead of
        // opening a chat.
        AppDriver app = LawyerSteps.startAsUser("13800000301");
        LawyerSteps.communicate(app, "陈立言");
        app.waitForTop(HomeActivity.class);
        assertTrue(app.waitForText("立即发布"));

        LawyerSteps.askQuestion("13800000301");
        app.tap("ll_lawyer");
        LawyerSteps.communicate(app, "陈立言");
        app.waitForTop(ChatActivity.class);
        // The chat title must equal the lawyer's name, which shows which lawyer's chat opened.
        assertEquals("陈立言", ((TextView) app.find("tv_title")).getText().toString());
    }

    @Test
    public void theProfilesTalkButtonObeysTheSameGate() throws Exception {
        // The same gate is applied to the talk button on a lawyer's profile, which is reached by
        // tapping the lawyer's name on the lawyers tab.
        AppDriver app = LawyerSteps.startAsUser("13800000304");
        app.tap("林书远");
        app.waitForTop(LawyerDetailsActivity.class);
        app.tap("ll_lawyer_talk");
        app.waitForTop(HomeActivity.class);
        assertTrue(app.waitForText("立即发布"));

        LawyerSteps.askQuestion("13800000304");
        app.tap("ll_lawyer");
        app.tap("林书远");
        app.waitForTop(LawyerDetailsActivity.class);
        app.tap("ll_lawyer_talk");
        app.waitForTop(ChatActivity.class);
        assertEquals("林书远", ((TextView) app.find("tv_title")).getText().toString());
    }

    @Test
    public void aReviewAppearsUnderGoodWithTheCountsUpdated() throws Exception {
        AppDriver app = LawyerSteps.startAsUser("13800000302");
        LawyerSteps.askQuestion("13800000302");
        // openChat also opens the extend panel, which is why ll_chat_evaluate can be tapped
        // straight away.
        LawyerSteps.openChat(app, "陈立言");
        // The chat opened from search has no talk id yet: the first tap fetches it.
        app.tap("ll_chat_evaluate");
        // The 300 ms wait gives the toast from the first tap time to appear; the second tap then
        // opens CommentLawyerActivity.
        app.waitMs(300);
        assertTrue(app.newToasts().contains("刷新律师资料成功！请重新点击！"));
        app.tap("ll_chat_evaluate");
        app.waitForTop(CommentLawyerActivity.class);
        assertTrue(app.waitForText("陈立言"));
        app.type("et_comment_content", "回复及时，分析清楚");
        app.tap("btn_submit");
        app.waitForTop(ChatActivity.class);
        assertTrue(app.newToasts().contains("评价成功"));

        // Back from the chat leads to HomeActivity, and from there the lawyer's card opens a
        // profile that must list the new review.
        app.back();
        app.waitForTop(HomeActivity.class);
        app.tap("陈立言");
        app.waitForTop(LawyerDetailsActivity.class);
        assertTrue(app.waitForText("回复及时，分析清楚"));
        app.tap("tv_look_more_comment");
        app.waitForTop(CommentListActivity.class);
        // Each tab label holds a name and a count on two lines, so "全部\n1" means one review in
        // total, which is then expected under 好评.
        assertTrue(app.waitForText("全部\n1"));
        assertNotNull(app.find("好评\n1"));
        assertNotNull(app.find("中评\n0"));
        assertNotNull(app.find("差评\n0"));

        app.tap("tv_good");
        app.waitMs(700);
        assertTrue(app.waitForText("回复及时，分析清楚"));
        assertNotNull(app.find("用户0302"));
        // The 差评 tab has no reviews, so the empty state 暂无评价 shows.
        app.tap("tv_bad");
        assertTrue(app.waitForText("暂无评价"));
    }

    @Test
    public void aRefusedReviewsPageCanBePulledAgain() {
        // the reviews of a lawyer no longer listed: the server refuses each page
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("LAW_ID", 999L));
        // LAW_ID 999 is refused. The first load is given time, then its toasts are drained, so
        // each swipe's 律师不存在 toast is checked on its own; the second swipe shows that a refused
        // page can be pulled again.
        app.waitMs(1500);
        app.newToasts();
        app.swipe("smrv_fragment", "down");
        assertTrue(app.waitForToast("律师不存在"));
        app.swipe("smrv_fragment", "down");
        assertTrue(app.waitForToast("律师不存在"));
    }

    @Test
    public void aComplaintIsStored() throws Exception {
        AppDriver app = LawyerSteps.startAsUser("13800000303");
        LawyerSteps.askQuestion("13800000303");
        LawyerSteps.openChat(app, "林书远");
        // The complaint button is tapped twice with a 300 ms wait in between, the same way
        // ll_chat_evaluate is tapped above.
        app.tap("ll_chat_complaint");
        app.waitMs(300);
        app.tap("ll_chat_complaint");
        app.waitForTop(ComplainActivity.class);
        app.type("et_content", "约好的时间没有回复");
        app.tap("btn_push");
        app.waitForTop(ChatActivity.class);
        assertTrue(app.newToasts().contains("投诉成功"));

        Account user = StandIn.state().accountByMobile("13800000303");
        // The newest complaint is the last entry in the list.
        List<Map<String, Object>> complaints = StandIn.state().store("complaints", ArrayList::new);
        Map<String, Object> last = complaints.get(complaints.size() - 1);
        assertEquals(user.user_id, last.get("user_id"));
        assertEquals(102L, last.get("lawyer_id"));
        assertEquals("约好的时间没有回复", last.get("content"));
    }
}
