package com.example.lawyer_consult_android.chat;

import android.content.Intent;

import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.Account;

/**
 * A registered user who has posted a question (so the server opens talks with lawyers), logged in
 * the way LoginActivity leaves the app: Hawk keys, token, role and the chat login.
 */
final class UserSession {
    /** seeded lawyer 101 (stubs/data/lawyers.json) */
    static final long LAWYER_ID = 101;
    static final String LAWYER_IM = "x_101";
    static final String LAWYER_NAME = "陈立言";

    final Account user;

    private UserSession(Account user) {
        this.user = user;
    }

    static UserSession start(String mobile) {
        StandIn.start();
        Account a = StandIn.state().newAccount(mobile, "pass1234");
        post("app/seek/addSeek", a.token, "cate_id=1&cate_name=%E5%A9%9A%E5%A7%BB%E5%AE%B6%E5%BA%AD&seek_content=%E7%A6%BB%E5%A9%9A%E8%B4%A2%E4%BA%A7");
        Hawk.put("login_status", 1);
        Hawk.put("loginToken", a.token);
        Hawk.put("user_push_id", a.user_id);
        Hawk.put("userName", a.username);
        Hawk.put("userPhone", a.mobile);
        Hawk.put("im_username", a.im_username);
        Hawk.put("first_open_app", true);
        BaseApplication.loginStatus = 1;
        BaseApplication.talk_im_username = a.im_username;
        Http.sToken = a.token;
        EMClient.getInstance().login(a.im_username, a.im_username, null);
        return new UserSession(a);
    }

    /** what the lawyer card's "立即沟通" opens (LawyerListAdapter) */
    static Intent chatWithLawyer(String talkId) {
        return new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("LAW_IM_USERNAME", LAWYER_IM)
                .putExtra("LAWYER_NAME", LAWYER_NAME)
                .putExtra("LAWYER_PIC", "/static/avatar/lawyer101.png")
                .putExtra("TALK_ID", talkId);
    }

    /** a form POST to the server stand-in as this token (setting up what other screens would do) */
    static String post(String path, String token, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://consult.example/index.php/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("token", token);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
