/*
 * Robolectric tests that drive the user home screen through AppDriver. Each test opens
 * HomeActivity, either from the app's launch (skipping the intro) or straight from an Intent
 * carrying NEED_LOGIN_HX. It then taps views by id or by text and checks which activity is on top
 * and what it shows. Tests for a returning user first store a session the way login does, so the
 * home screen starts logged in; guest tests store nothing. The unread-badge test switches the
 * shared EMClient login to a lawyer and back to deliver one chat message. After each test,
 * closeScreens finishes every open screen so that none carries over.
 */
package com.example.lawyer_consult_android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.module.login.LoginActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.Account;

/** The user home: tabs, lawyer list paging, guest gate, tab bar badge, back key. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by each test; it stays null if a test fails before opening the app, and closeScreens
     * checks for that.
     */
    private AppDriver app;

    /**
     * Finishes the top activity, then settles so its lifecycle callbacks run and the next one down
     * becomes top, until no activity is left.
     */
    @After
    public void closeScreens() {
        // HomeActivity stays registered on the process-wide EventBus until it is destroyed
        while (app != null && app.top() != null) {
            app.top().finish();
            app.settle();
        }
    }

    @Test
    public void guestLandsOnGoldLawyersAndLoadsPage2OnPullUp() {
        // Starts from the app's entry screen; the skip text is waited for so that tv_next exists
        // before it is tapped.
        app = AppDriver.launch();
        assertTrue(app.waitForText("跳过"));
        app.tap("tv_next");
        app.top(HomeActivity.class);
        assertTrue(app.waitForText("陈立言"));
        RecyclerView list = (RecyclerView) app.find("smrv_fragment");
        // The first page holds 10 lawyers, and the pull-up below loads a second page with one
        // more, giving 11.
        assertEquals(10, list.getAdapter().getItemCount());

        pullUp(list);
        // Polls up to 100 times 50 ms, about 5 s, and stops as soon as the adapter reaches 11
        // items.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 11; i++) {
            app.waitMs(50);
        }
        assertEquals(11, list.getAdapter().getItemCount());
        // Index 10 is the item the second page added; scrolling there binds its row before its
        // text is looked for.
        list.scrollToPosition(10);
        assertTrue(app.waitForText("杨清和"));
    }

    @Test
    public void guestIsSentToLoginFromALawyerCardAndTheSearchIcon() {
        // With false and no stored session, the home screen runs as a guest.
        app = AppDriver.open(home(false));
        assertTrue(app.waitForText("陈立言"));
        // Both the lawyer card and the search icon must open LoginActivity for a guest, and back
        // must return to home.
        app.tap("陈立言");
        app.top(LoginActivity.class);
        app.back();
        app.top(HomeActivity.class);
        app.tap("iv_search");
        app.top(LoginActivity.class);
    }

    @Test
    public void eachTabShowsItsPage() {
        // The session is stored before the screen opens, so the home screen reads it when it is
        // created.
        Account user = returningUser("13800000051");
        app = AppDriver.open(home(true));
        assertTrue(app.waitForText("陈立言"));
        app.tap("cl_news");
        assertNotNull(app.find("律师消息"));
        app.tap("ll_consultation");
        assertNotNull(app.find("btn_publish_now"));
        app.tap("ll_special");
        assertTrue(app.waitForText("律师函"));
        app.tap("ll_mine");
        // The Mine tab shows the username of the stored account.
        assertTrue(app.waitForText(user.username));
        app.tap("ll_lawyer");
        assertNotNull(app.find("陈立言"));
    }

    @Test
    public void unreadChatMessageShowsCountAndRedDotOnTheMessagesTab() {
        Account user = returningUser("13800000052");
        app = AppDriver.open(home(true));
        assertTrue(app.waitForText("陈立言"));
        // No badge view exists before any message arrives.
        assertNull(app.find("tv_news_count"));

        // lawyer 101 writes to the user while the home screen listens
        EMClient.getInstance().login("x_101", "any", null);
        // While logged in as lawyer 101, the text goes to the user's IM name; logging back in as
        // the user then lets the home screen receive it, and the 100 ms wait lets the listener
        // update the badge to "1".
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("您好", user.im_username));
        EMClient.getInstance().login(user.im_username, "any", null);
        app.waitMs(100);

        app.tap("cl_news");
        TextView count = (TextView) app.find("tv_news_count");
        assertNotNull(count);
        assertEquals("1", count.getText().toString());
        assertNotNull(app.find("civ_new_msg"));
    }

    @Test
    public void backKeySendsTheTaskToTheBackground() {
        app = AppDriver.open(home(false));
        HomeActivity home = app.top(HomeActivity.class);
        app.back();
        // Back must not finish the activity; the shadow records that the task moved to the
        // background instead, and HomeActivity is still on top.
        assertFalse(home.isFinishing());
        assertTrue(shadowOf(home).isTaskMovedToBack());
        app.top(HomeActivity.class);
    }

    /** HomeActivity as FirstPageActivity opens it: NEED_LOGIN_HX for a stored user session. */
    private static Intent home(boolean needLoginHx) {
        return new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("NEED_LOGIN_HX", needLoginHx);
    }

    /**
     * A user account on the server with its session stored as LoginActivity stores it, read back as
     * BaseApplication does when the app starts again.
     */
    private static Account returningUser(String mobile) {
        Account a = StandIn.state().newAccount(mobile, "pass1234");
        // The Hawk keys are filled from the new server account, and the same values are also
        // written to the static fields the app reads, because this process has already started.
        Hawk.put("login_status", 1);
        Hawk.put("loginToken", a.token);
        Hawk.put("user_push_id", a.user_id);
        Hawk.put("userName", a.username);
        Hawk.put("userPhone", a.mobile);
        Hawk.put("im_username", a.im_username);
        BaseApplication.loginStatus = 1;
        BaseApplication.talk_im_username = a.im_username;
        Http.sToken = a.token;
        return a;
    }

    /** Drags the list up past its end, as a finger does to load the next page. */
    private void pullUp(RecyclerView list) {
        // Scrolls to the last item first, so that the drag pulls past the end instead of scrolling
        // the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.waitMs(100);
        // The gesture goes to the list's parent, the layout that handles pull-to-load.
        View refresh = (View) list.getParent();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() / 2f;
        // The drag is 200 dp converted to pixels, for example 400 px at density 2.0, and it starts
        // from the centre of the parent.
        float dy = 200 * refresh.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Down, then a short 30 px move, then the full move, then up, each 10 ms apart, so the
        // parent sees a continuous upward drag.
        touch(refresh, t, MotionEvent.ACTION_DOWN, x, y);
        touch(refresh, t + 10, MotionEvent.ACTION_MOVE, x, y - 30);
        touch(refresh, t + 20, MotionEvent.ACTION_MOVE, x, y - dy);
        touch(refresh, t + 30, MotionEvent.ACTION_UP, x, y - dy);
        app.settle();
    }

    private static void touch(View v, long time, int action, float x, float y) {
        // The zero is the meta state; the event is recycled after dispatch so it goes back to the
        // pool.
        MotionEvent e = MotionEvent.obtain(time, time, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
