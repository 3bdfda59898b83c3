/*
 * Tests the lawyer certification screen, whose step pager vpStep holds one page per unlocked step
 * and gains a page only when the current step's button is enabled and tapped. Step 1 is a form
 * with city and specialty wheels, step 2 takes both ID card sides, and step 3 takes three more
 * pictures. Pictures come from Mine.photo, and each slot picks the newest one. A full submit must
 * leave exactly one record in the server's "confirms" store, and an incomplete one must leave
 * none.
 */
package com.example.lawyer_consult_android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.mine.certifiedlawyer.LawyerCertifiedActivity;
import com.example.lawyer_consult_android.module.mine.certifiedlawyer.SubmitSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.Account;

/** Lawyer certification: three steps unlocked one by one, then the stored application. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    /** step 1 without the email: the other fields, the city 上海市 and three specialties */
    private static void fillStep1WithoutEmail(AppDriver app) {
        app.type("et_name", "周明");
        app.type("et_phone", "13800001106");
        app.type("et_office", "衡信律师事务所");
        app.type("et_job", "合伙人");
        // Opens the city picker, waits for its prompt, turns the centre wheel one place and
        // confirms.
        app.tap("ll_city");
        Mine.until(app, "请选择");
        app.wheel("wheel_view_center", 1);
        app.tap("tv_sure");
        // Opens the specialty picker and turns two of its wheels before confirming; the complete
        // test expects this to store good_at "1,2,3".
        app.tap("ll_accomplish");
        Mine.until(app, "选择擅长领域");
        app.wheel("wheel_view_02", 1);
        app.wheel("wheel_view_03", 2);
        app.tap("tv_sure");
    }

    private static boolean enabled(AppDriver app, String id) {
        return app.find(id).isEnabled();
    }

    /**
     * Counts the pages in vpStep's adapter, which is the number of steps unlocked so far.
     */
    private static int steps(AppDriver app) {
        return app.top(LawyerCertifiedActivity.class).getVpStep().getAdapter().getCount();
    }

    @Test
    public void incompleteStepsAreNotLetThrough() throws Exception {
        Account user = Mine.newUser("13800001106");
        AppDriver app = Mine.loginToMine(user);
        app.tap("ll_mine_lawyeraut");

        fillStep1WithoutEmail(app);
        assertEquals("已选择", ((TextView) app.find("tv_good_at")).getText().toString());
        // With every field but the email filled, next stays disabled and only step 1 exists.
        assertFalse(enabled(app, "btn_next"));
        assertEquals(1, steps(app));

        app.type("et_email", "zhouming@example.com");
        assertTrue(enabled(app, "btn_next"));
        app.tap("btn_next");
        // Gives the pager time to add and show the next step before pictures are picked.
        app.waitMs(600);

        // step 2 with the ID card's front only
        Mine.photo();
        // Only the ID card's front is picked, after a one-second wait for it to be handled; next
        // stays disabled.
        app.tap("iv_add_front");
        app.waitMs(1000);
        assertFalse(enabled(app, "btn_next"));
        assertEquals(2, steps(app));
        // Nothing was submitted, so the store is empty; ArrayList::new supplies an empty list if
        // the key is absent.
        List<Map<String, Object>> confirms = StandIn.state().store("confirms", ArrayList::new);
        assertTrue(confirms.isEmpty());
    }

    @Test
    public void completeApplicationIsStoredAndShowsSuccess() throws Exception {
        Account user = Mine.newUser("13800001107");
        AppDriver app = Mine.loginToMine(user);
        app.tap("ll_mine_lawyeraut");

        fillStep1WithoutEmail(app);
        app.type("et_email", "zhouming@example.com");
        // The city shown after the wheel turn is read here, so the stored value is compared
        // against it.
        String city = ((TextView) app.find("tv_city")).getText().toString();
        app.tap("btn_next");
        app.waitMs(600);
        List<File> gallery = new ArrayList<>();
        // A new picture is put in the gallery before each slot's tap, so each slot picks its own
        // file.
        for (String id : new String[]{"iv_add_front", "iv_add_oppsite"}) {
            gallery.add(Mine.photo());
            app.tap(id);
            app.waitMs(1000);
        }
        app.tap("btn_next");
        app.waitMs(600);
        for (String id : new String[]{"iv_add_first", "iv_add_second", "iv_add_third"}) {
            gallery.add(Mine.photo());
            app.tap(id);
            app.waitMs(1000);
        }
        assertTrue(enabled(app, "btn_submit"));
        app.tap("btn_submit");

        assertTrue(app.waitForText("提交成功"));
        app.top(SubmitSuccessActivity.class);
        List<Map<String, Object>> confirms = StandIn.state().store("confirms", ArrayList::new);
        assertEquals(1, confirms.size());
        Map<String, Object> c = confirms.get(0);
        assertEquals(user.user_id, c.get("user_id"));
        assertEquals("周明", c.get("realname"));
        assertEquals("衡信律师事务所", c.get("company"));
        assertEquals("合伙人", c.get("post"));
        assertEquals(city, c.get("city"));
        assertEquals("1,2,3", c.get("good_at"));
        // Every image field must hold a path under /uploads/, meaning the file was uploaded rather
        // than sent as a local path.
        for (String k : new String[]{"idcard_top_img", "idcard_down_img", "law_img", "law_hand_img", "law_annual_img"}) {
            assertTrue(k, String.valueOf(c.get(k)).startsWith("/uploads/"));
        }
        // the user's own pictures stay in the gallery
        for (File photo : gallery) {
            assertTrue(photo.getName(), photo.exists());
        }
    }
}
