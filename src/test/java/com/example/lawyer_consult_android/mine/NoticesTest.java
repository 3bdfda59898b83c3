/*
 * Logs a new user in and checks that the bell shows its selected icon. It then opens each of the
 * three notices from the bell's list, checks each detail screen's title and goes back. Finally it
 * reads the server's read-marks for that user and checks that the bell shows its normal icon.
 */
package com.example.lawyer_consult_android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.mine.settingbell.BellDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Map;
import java.util.Set;

import standin.server.Account;

/** Notices: reading them marks them read and takes the bell's red dot away. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    private static final String[] NOTICES = {"端午节客服时间调整", "悬赏咨询使用说明", "平台上线公告"};

    /**
     * Robolectric's shadow records the resource id a drawable was loaded from, so the bell's state
     * can be compared with the two mipmap ids.
     */
    private static int bell(AppDriver app) {
        Drawable shown = ((ImageView) app.find("iv_mine_bell")).getDrawable();
        return Shadows.shadowOf(shown).getCreatedFromResId();
    }

    @Test
    public void openedNoticesAreMarkedReadAndTheDotGoes() {
        Account user = Mine.newUser("13800001103");
        AppDriver app = Mine.loginToMine(user);
        app.waitMs(300);
        assertEquals(R.mipmap.ic_mine_bell_sel, bell(app));

        app.tap("iv_mine_bell");
        for (String notice : NOTICES) {
            assertTrue(app.waitForText(notice));
            app.tap(notice);
            assertTrue(app.waitForText("公告详情"));
            assertEquals(notice, ((TextView) app.top(BellDetailsActivity.class).findViewById(R.id.tv_bell_title)).getText().toString());
            app.back();
        }
        Map<Long, Set<Long>> read = StandIn.state().store("sysmsg_read", null);
        // The three opened notices must appear as ids 1, 2 and 3 in the set kept under the user's
        // user_id.
        assertEquals(Set.of(1L, 2L, 3L), read.get(user.user_id));

        // Each back in the loop leaves a notice's details; this one leaves the list for the Mine
        // screen, and the pause gives it time to update the bell.
        app.back();
        app.waitMs(500);
        assertEquals(R.mipmap.ic_mine_bell_nor, bell(app));
    }
}
