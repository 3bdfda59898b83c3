package com.example.lawyer_consult_android.mine;

import android.graphics.Bitmap;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.StandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import standin.server.Account;

/** Shared steps of the Mine tab tests: a logged-in user on the Mine tab, server set-up, photos. */
final class Mine {
    private Mine() {
    }

    /** a user account on the server (as registering makes it) */
    static Account newUser(String mobile) {
        return StandIn.state().newAccount(mobile, "pw" + mobile.substring(7));
    }

    /** logs the user in through the password tab of the login screen and opens the Mine tab */
    static AppDriver loginToMine(Account user) {
        AppDriver app = AppDriver.loginWithPassword(user.mobile, user.password);
        until(app, "我的");
        app.tap("我的");
        until(app, user.username);
        return app;
    }

    /** waits until a visible view shows the text; fails with the screen when none does */
    static void until(AppDriver app, String text) {
        if (!app.waitForText(text)) {
            throw new AssertionError("no '" + text + "' on\n" + app.screen());
        }
    }

    /**
     * Posts form fields to the server stand-in (through the proxy StandIn set) with the account's
     * token, as another device of that account would; returns the reply's JSON.
     */
    static String post(Account account, String path, String... kv) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=')
                    .append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8.name()));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://consult.example/index.php/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (account != null) {
            c.setRequestProperty("token", account.token);
        }
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
            return sc.useDelimiter("\\A").next();
        }
    }

    /** the user reviews the lawyer through the review endpoint (1 good, 2 medium, 3 bad), after a talk */
    static void review(Account user, long lawyerId, int type, String content) throws IOException {
        String talk = StandIn.state().openTalk(user.user_id, lawyerId).talk_id;
        post(user, "app/userreting/toReting", "law_id", String.valueOf(lawyerId), "username", user.username,
                "re_content", content, "is_anon", "1", "reting_type", String.valueOf(type),
                "order_no", "", "new_order_type", "", "talk_id", talk);
    }

    /** puts a new picture into the device's gallery (AppDriver.picture): a single pick takes it */
    static File photo() throws IOException {
        File file = File.createTempFile("photo", ".png");
        Bitmap bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF336699);
        try (FileOutputStream os = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return AppDriver.picture(file);
    }
}
