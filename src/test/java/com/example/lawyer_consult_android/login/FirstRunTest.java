/*
 * Robolectric tests of the first start: the splash moving on to the guide, the guide's five pages,
 * the privacy page, and a later launch skipping the guide. The enter control rl_bottom_02 is shown
 * only on the last page and hides again when the pager leaves it.
 */
package com.example.lawyer_consult_android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.module.login.FirstPageActivity;
import com.example.lawyer_consult_android.module.login.GuideActivity;
import com.example.lawyer_consult_android.module.login.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.viewpager.widget.ViewPager;

/** Splash, first-run guide with its enter control, privacy page. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Test
    public void splashLeadsThroughTheGuidePagesToTheEnterControlAndHome() {
        AppDriver app = AppDriver.launch();
        app.top(FirstPageActivity.class);
        // Waits just over three seconds, long enough for the splash to hand over to GuideActivity.
        app.waitMs(3100);
        GuideActivity guide = app.top(GuideActivity.class);

        ViewPager pager = guide.findViewById(com.example.lawyer_consult_android.R.id.msvp_guide);
        // Five pages, indexes 0 to 4, so the last page is 4.
        assertEquals(5, pager.getAdapter().getCount());
        View enter = guide.findViewById(com.example.lawyer_consult_android.R.id.rl_bottom_02);
        assertEquals(View.GONE, enter.getVisibility());
        // Pages are stepped one at a time with a short wait each, so the page change is handled
        // for every page.
        for (int page = 1; page < 5; page++) {
            pager.setCurrentItem(page);
            app.waitMs(50);
        }
        // Only the last page, index 4, shows the enter control.
        assertEquals(View.VISIBLE, enter.getVisibility());
        // back to page 4 the normal bar returns, and forward again the enter control
        pager.setCurrentItem(3);
        app.waitMs(50);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(4);
        app.waitMs(50);

        // The tap is made on the last page and must go straight to HomeActivity.
        app.tap("iv_next");
        app.top(HomeActivity.class);
    }

    @Test
    public void guideOpensThePrivacyPageAndStaysUnderIt() {
        AppDriver app = AppDriver.launch();
        app.waitMs(3100);
        app.tap("tv_privacy");
        PrivacyActivity privacy = app.top(PrivacyActivity.class);
        assertNotNull(privacy.findViewById(com.example.lawyer_consult_android.R.id.wv_privacy));
        // Back from the privacy page returns to the guide, which stayed underneath it.
        app.back();
        app.top(GuideActivity.class);
    }

    @Test
    public void secondLaunchSkipsTheGuide() {
        AppDriver first = AppDriver.launch();
        first.waitMs(3100);
        first.top(GuideActivity.class);
        // The first launch only reached the guide; that is enough for the second launch to land on
        // HomeActivity.
        AppDriver again = AppDriver.launch();
        again.waitMs(3100);
        assertTrue(again.top() instanceof HomeActivity);
    }
}
