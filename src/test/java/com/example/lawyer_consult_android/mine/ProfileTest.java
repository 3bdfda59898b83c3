/*
 * Three checks of the Mine screens for a freshly created user. The first covers the profile
 * header's name, status and phone line. The second covers a nickname changed on the personal-info
 * screen, both on screen and in the server's account. The third covers binding WeChat, which turns
 * 未绑定 into 已绑定 and stores an openid on the account.
 */
package com.example.lawyer_consult_android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.mine.editperson.EditPersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Account;

/** The profile summary and the personal info. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileShowsTheLoggedInUsersName() {
        Account user = Mine.newUser("13800001101");
        AppDriver app = Mine.loginToMine(user);

        assertEquals(user.username, app.text("tv_mine_name"));
        assertEquals("未认证", app.text("tv_if_identify"));
        assertEquals("400-000-1234", app.text("tv_phone"));
    }

    @Test
    public void changedNicknameShowsOnTheProfile() {
        Account user = Mine.newUser("13800001102");
        AppDriver app = Mine.loginToMine(user);

        app.tap("rl_more");
        // The user's mobile number appearing shows that the personal-info screen has loaded before
        // it is used.
        assertTrue(app.waitForText(user.mobile));
        app.top(EditPersonActivity.class);
        app.tap("ll_per_nike");
        app.type("et_content", "小周律师迷");
        app.tap("tv_save");
        assertTrue(app.waitForText("小周律师迷"));
        // Reading the account from the server state shows that the new name was saved, not only
        // shown.
        assertEquals("小周律师迷", StandIn.state().account(user.user_id).username);

        app.back();
        // Going back must show the new name without any extra refresh by the test.
        assertEquals("小周律师迷", app.text("tv_mine_name"));
    }

    @Test
    public void weChatBindShowsBound() {
        StandIn.installWeChat();
        Account user = Mine.newUser("13800001131");
        AppDriver app = Mine.loginToMine(user);

        app.tap("rl_more");
        assertTrue(app.waitForText("未绑定"));
        app.tap("ll_per_wechat");
        assertTrue(app.waitForText("已绑定"));
        assertNotNull(StandIn.state().account(user.user_id).openid);
    }
}
