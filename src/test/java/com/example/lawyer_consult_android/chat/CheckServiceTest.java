package com.example.lawyer_consult_android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.utils.CheckService;
import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.server.Account;

/**
 * The service HomeActivity starts logs the chat client out once no activity of the app is left.
 * (A class of its own: the app's activity stack is static, and activities of another test in the
 * same process would stay on it.)
 */
@RunWith(RobolectricTestRunner.class)
public class CheckServiceTest {

    @Test
    public void chatIsLoggedOutWhenNoActivityIsLeft() {
        Account user = StandIn.state().newAccount("13811110003", "pw123456");
        Hawk.put("first_open_app", 1);
        Hawk.put("login_status", 1);
        Hawk.put("loginToken", user.token);
        Hawk.put("im_username", user.im_username);
        // the app process starts again with the stored session
        RuntimeEnvironment.getApplication().onCreate();
        AppDriver app = AppDriver.launch();
        app.waitMs(3000);
        app.top(HomeActivity.class);
        assertEquals(user.im_username, EMClient.getInstance().getCurrentUser());

        // the system creates the service HomeActivity started
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        ServiceController<CheckService> service = Robolectric.buildService(CheckService.class, started).create();
        app.waitMs(50);
        assertEquals(user.im_username, EMClient.getInstance().getCurrentUser());

        app.top().finish();
        app.waitMs(50);
        assertNull(app.top());
        assertNull(EMClient.getInstance().getCurrentUser());
        service.destroy();
    }
}
