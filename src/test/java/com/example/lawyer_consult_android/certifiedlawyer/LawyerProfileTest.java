package com.example.lawyer_consult_android.certifiedlawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.module.certifiedlawyer.LawyerDetailsActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.SearchLawyerActivity;
import com.example.lawyer_consult_android.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching lawyers, a lawyer's profile and the guest gate on the lawyers tab. */
@RunWith(RobolectricTestRunner.class)
public class LawyerProfileTest {

    @Test
    public void searchByNameListsTheLawyerAndAnUnknownNameShowsTheEmptyState() {
        AppDriver app = LawyerSteps.startAsUser("13800000201");
        app.tap("iv_search");
        app.top(SearchLawyerActivity.class);

        // Searching for 陈 must list 陈立言 with its city and years line and must not list 林书远; a
        // later unknown name has to replace that result with the empty state.
        LawyerSteps.search(app, "陈");
        assertTrue(app.waitForText("陈立言"));
        assertNotNull(app.find("杭州 执业12年"));
        assertNull(app.find("林书远"));

        LawyerSteps.search(app, "不存在的律师");
        assertTrue(app.waitForText("暂无搜索结果"));
        assertNull(app.find("陈立言"));
    }

    @Test
    public void theProfileShowsTheLawyersData() {
        AppDriver app = LawyerSteps.startAsUser("13800000202");
        app.tap("林书远");
        app.waitForTop(LawyerDetailsActivity.class);
        // The test waits for the combined city, years and firm line before reading the other
        // profile fields.
        assertTrue(app.waitForText("南京 执业9年 正和律师事务所"));
        assertEquals("林书远", ((TextView) app.find("tv_lawyer_name")).getText().toString());
        assertEquals("长期为企业提供劳动用工与合同审查服务，熟悉劳动仲裁流程。",
                ((TextView) app.find("tv_individual_resume")).getText().toString());
        assertNotNull(app.find("劳动纠纷"));
        assertNotNull(app.find("合同纠纷"));
        assertNotNull(app.find("公司法务"));
        assertNotNull(app.find("tv_comment_tips"));
        assertNull(app.find("tv_look_more_comment"));

        // Tapping the portrait must show the pv_pic picture view.
        app.tap("civ_lawyer_show");
        assertNotNull(app.find("pv_pic"));
    }

    @Test
    public void aGuestTappingALawyerCardOrTheSearchIconGetsTheLoginScreen() {
        // The guest is never logged in, so both the lawyer card and the search icon must lead to
        // LoginActivity; back returns to the lawyers tab between the two checks.
        AppDriver app = LawyerSteps.startAsGuest();
        app.tap("陈立言");
        app.top(LoginActivity.class);

        app.back();
        app.tap("iv_search");
        app.top(LoginActivity.class);
    }
}
