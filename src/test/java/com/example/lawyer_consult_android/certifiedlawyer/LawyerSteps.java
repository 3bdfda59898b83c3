package com.example.lawyer_consult_android.certifiedlawyer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.ChatActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Steps the lawyer tests share: logging in from the app's start, searching, asking a question. */
final class LawyerSteps {
    static final String PASSWORD = "pw123456";

    private LawyerSteps() {
    }

    /** From the app's start: splash, guide skipped, ends on the user home's lawyers tab as a guest. */
    static AppDriver startAsGuest() {
        AppDriver app = AppDriver.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        app.settle();
        app.tap("跳过");
        assertTrue(app.waitForText("陈立言"));
        return app;
    }

    /** A user account for the mobile (as registering makes it), logged in through the login screen. */
    static AppDriver startAsUser(String mobile) {
        StandIn.state().newAccount(mobile, PASSWORD);
        AppDriver app = startAsGuest();
        app.tap("iv_search");
        app.tap("tv_select_password_login");
        app.type("et_phone", mobile);
        app.type("et_password", PASSWORD);
        app.tap("btn_login");
        app.waitForTop(HomeActivity.class);
        assertTrue(app.waitForText("陈立言"));
        return app;
    }

    /** Types the name into the search screen's box and presses Enter, as the keyboard does. */
    static void search(AppDriver app, String name) {
        app.type("et_search", name);
        View box = app.find("et_search");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        app.settle();
    }

    /** From the lawyers tab: search the lawyer and tap its communicate button. */
    static void communicate(AppDriver app, String name) {
        app.tap("iv_search");
        search(app, name);
        assertTrue(app.waitForText(name));
        app.tap("btn_communicate");
    }

    /** From the lawyers tab, after a question: communicate, ends on the chat screen. */
    static void openChat(AppDriver app, String name) {
        communicate(app, name);
        app.waitForTop(ChatActivity.class);
        app.tap("iv_chat_extend");
    }

    /** The user posts a free question (app/seek/addSeek with the account's token). */
    static void askQuestion(String mobile) throws Exception {
        String token = StandIn.state().accountByMobile(mobile).token;
        HttpURLConnection c = (HttpURLConnection) new URL("http://consult.example/index.php/app/seek/addSeek").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String body = "cate_id=1&cate_name=" + URLEncoder.encode("婚姻家庭", "UTF-8")
                + "&seek_content=" + URLEncoder.encode("离婚后房产怎么分？", "UTF-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(reply, reply.contains("\"code\":200"));
    }
}
