/*
 * Stores two reviews by one new user, rated 1 and 3, then opens the reviews given from the Mine
 * screen. It checks that each review is counted under its own type, that the bad tab filters the
 * list, and that a row opens its details.
 */
package com.example.lawyer_consult_android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.module.mine.myevaluate.EvaluateDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Account;

/** Reviews given: counted and listed under their type, a row opens the review. */
@RunWith(RobolectricTestRunner.class)
public class MyReviewsTest {

    @Test
    public void reviewsGivenListUnderTheirType() throws Exception {
        Account user = Mine.newUser("13800001105");
        Mine.review(user, 101, 1, "解答很专业");
        Mine.review(user, 102, 3, "回复太慢了");
        AppDriver app = Mine.loginToMine(user);

        app.tap("ll_mine_evaluate");
        // Waiting for a review text first makes sure the list and both counters have loaded before
        // they are read.
        assertTrue(app.waitForText("解答很专业"));
        assertEquals("好评\n1", ((TextView) app.find("tv_good")).getText().toString());
        assertEquals("差评\n1", ((TextView) app.find("tv_bad")).getText().toString());
        assertTrue(app.find("回复太慢了") != null);

        app.tap("tv_bad");
        // The rated-3 review is already on screen, so waitForText alone would pass at once; the
        // pause lets the bad tab's list replace the full one.
        app.waitMs(500);
        assertTrue(app.waitForText("回复太慢了"));
        assertNull(app.find("解答很专业"));

        app.tap("回复太慢了");
        app.top(EvaluateDetailsActivity.class);
        assertEquals("林书远", ((TextView) app.find("tv_lawyer_name")).getText().toString());
    }
}
