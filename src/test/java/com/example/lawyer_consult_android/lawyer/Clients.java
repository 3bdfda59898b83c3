package com.example.lawyer_consult_android.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.Account;

/**
 * What a client's app does on the server while the lawyer's app is under test: the same requests
 * the user screens send, with the client's token (through the stand-in proxy).
 */
final class Clients {
    private Clients() {
    }

    /** posts a free question (app/seek/addSeek, as the Consult tab does); its seek_id */
    static long ask(Account client, String content) {
        return Long.parseLong(post(client, "app/seek/addSeek", "cate_id=2&seek_content=" + enc(content)));
    }

    /** posts a reward question: its Alipay order (body 1), paid */
    static void askWithReward(Account client, String content, String money) {
        pay(client, "body=1&cate_id=2&seek_money=" + money + "&content=" + enc(content));
    }

    /** the talk with the lawyer (app/im/getTalkId), opened after a question as the user's chat does */
    static String talk(Account client, long lawyerId) {
        ask(client, "想咨询律师一个问题");
        return post(client, "app/im/getTalkId", "lawyer_id=" + lawyerId);
    }

    /** the server half of a chat message to the lawyer (app/im/sendMsg) */
    static void sendMsg(Account client, long lawyerId, String talkId, String text) {
        post(client, "app/im/sendMsg", "content_type=txt&to_uid=" + lawyerId + "&talk_id=" + talkId + "&content=" + enc(text));
    }

    /** pays the lawyer a consult fee in their talk (Alipay order, body 4, paid) */
    static void payConsultFee(Account client, long lawyerId, String money) {
        pay(client, "body=4&talk_id=" + talk(client, lawyerId) + "&pay_money=" + money);
    }

    /** an Alipay order of those fields, then the provider's notify that it was paid */
    private static void pay(Account client, String form) {
        Matcher m = Pattern.compile("out_trade_no=(\\w+)").matcher(post(client, "ali/payment/pay", form));
        assertTrue(m.find());
        post(client, "ali/payment/notify", "trade_status=TRADE_SUCCESS&out_trade_no=" + m.group(1));
    }

    /** the reply's data as text, after checking it is code 200 */
    private static String post(Account a, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://consult.example/index.php/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("token", a.token);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            JsonObject reply;
            try (InputStream in = c.getInputStream()) {
                reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
            return reply.get("data").isJsonPrimitive() ? reply.get("data").getAsString() : reply.get("data").toString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
