// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask; unusable here: it bills through Alipay's
// app and servers). payV2 answers as a user who leaves the payment unpaid: resultStatus "6001".
// Only test code can make it pay: a class under src/test/java in package com.alipay.sdk.app sets
// PayTask.paid = true; then payV2 tells the app's server the order is paid, as Alipay's notify would
// (POST http://consult.example/index.php/ali/payment/notify with out_trade_no and
// trade_status=TRADE_SUCCESS, through the JVM's HTTP stack and so through the proxy the start and the
// tests set), and answers "9000" when the server took it ("4000" otherwise).
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

    static final String NOTIFY_URL = "http://consult.example/index.php/ali/payment/notify";

    /** Set only by test code: payV2 then pays the order instead of leaving it unpaid. */
    static volatile boolean paid = false;

    private static final Pattern JSON_TRADE_NO = Pattern.compile("\"out_trade_no\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern JSON_CODE = Pattern.compile("\"code\"\\s*:\\s*\"?(\\d+)");

    public PayTask(Activity activity) {
    }

    /**
     * Pays the order described by orderInfo (the signed order string from the app's server). Blocks
     * while paying, so callers run it off the main thread. The map holds resultStatus, memo and
     * result.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (!paid) {
            return result("6001", "用户中途取消", "");
        }
        String tradeNo = tradeNo(orderInfo);
        if (tradeNo == null) {
            return result("4000", "订单信息无效", "");
        }
        if (!notifyPaid(tradeNo)) {
            return result("4000", "订单支付失败", "");
        }
        return result("9000", "", "{\"out_trade_no\":\"" + tradeNo + "\",\"trade_status\":\"TRADE_SUCCESS\"}");
    }

    private static Map<String, String> result(String status, String memo, String result) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", status);
        map.put("memo", memo);
        map.put("result", result);
        return map;
    }

    /** out_trade_no of the order string: a parameter of it, or a field of its JSON biz_content. */
    static String tradeNo(String orderInfo) {
        if (orderInfo == null) {
            return null;
        }
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && decode(pair.substring(0, eq)).equals("out_trade_no")) {
                return decode(pair.substring(eq + 1));
            }
        }
        Matcher matcher = JSON_TRADE_NO.matcher(decode(orderInfo));
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /** Sends the provider's paid notify to the app's server; true when it answered code 200. */
    private static boolean notifyPaid(String tradeNo) {
        HttpURLConnection connection = null;
        try {
            byte[] form = ("out_trade_no=" + URLEncoder.encode(tradeNo, "UTF-8") + "&trade_status=TRADE_SUCCESS")
                    .getBytes(StandardCharsets.UTF_8);
            connection = (HttpURLConnection) new URL(NOTIFY_URL).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            Matcher code = JSON_CODE.matcher(new String(body.toByteArray(), StandardCharsets.UTF_8));
            return code.find() && code.group(1).equals("200");
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
