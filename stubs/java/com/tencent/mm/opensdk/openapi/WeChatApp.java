// Stand-in for WeChat's OpenSDK (com.tencent.mm.opensdk) together with the WeChat app on the device
// (package com.tencent.mm), which these machines lack: signs in the device's one WeChat account and
// answers pay requests unpaid, through the app's wxapi entry activities as WeChat does.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WeChat counts as installed when package com.tencent.mm is (PackageManager); without it sendReq
 * refuses. WeChat is signed in to one WeChat account of the device: WeChat's servers (the server
 * stand-in, reached at https://api.weixin.qq.com through the proxy the start and the tests set) make
 * it the first time the device signs in, for the device key WeChat keeps in its shared preferences,
 * and it stays the same account (openid, nickname, head image) from then on.
 * <p>
 * A SendAuth.Req is approved as the user would: WeChat asks its servers for a one-time code for the
 * account and the app (POST /standin/authorize {device, appid, scope}) and answers with a
 * SendAuth.Resp (code, the request's state; ERR_COMM when its servers refused or could not be
 * reached) through the app's {@code <package>.wxapi.WXEntryActivity}.
 * <p>
 * A PayReq is answered with a PayResp ERR_USER_CANCEL, the user leaving it unpaid, through
 * {@code <package>.wxapi.WXPayEntryActivity}. Only test code can make it pay: a class under
 * src/test/java in this package sets {@link #paid}; then WeChat tells the app's server the order is
 * paid, as WeChat Pay's notify would (POST http://consult.example/index.php/wx/payment/notify
 * {prepay_id, result_code=SUCCESS}), and answers ERR_OK when the server took it (ERR_COMM otherwise).
 * <p>
 * Answers arrive later on the main thread, as when the user comes back from WeChat; the intent
 * carries them to IWXAPI.handleIntent.
 */
final class WeChatApp implements IWXAPI {
    static final String PACKAGE = "com.tencent.mm";
    static final String AUTHORIZE_URL = "https://api.weixin.qq.com/standin/authorize";
    static final String NOTIFY_URL = "http://consult.example/index.php/wx/payment/notify";

    /** Set only by test code: a PayReq is then paid instead of left unpaid. */
    static volatile boolean paid = false;

    private static final String KIND = "standin.wechat.kind";
    private static final String ERR_CODE = "standin.wechat.errCode";
    private static final String ERR_STR = "standin.wechat.errStr";
    private static final String AUTH_CODE = "standin.wechat.code";
    private static final String AUTH_STATE = "standin.wechat.state";
    private static final Pattern JSON_AUTH_CODE = Pattern.compile("\"code\"\\s*:\\s*\"([^\"]+)\"");
    private static final Pattern JSON_REPLY_CODE = Pattern.compile("\"code\"\\s*:\\s*\"?(\\d+)");

    private final Context context;
    private final String appId;

    WeChatApp(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        return isWXAppInstalled();
    }

    @Override
    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!isWXAppInstalled()) {
            return false;
        }
        if (req instanceof SendAuth.Req) {
            SendAuth.Req auth = (SendAuth.Req) req;
            String device = deviceKey();
            new Thread(() -> {
                String code = authorize(device, auth.scope);
                Bundle answer = answer("auth", code != null ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM,
                        code != null ? null : "微信登录失败");
                answer.putString(AUTH_CODE, code);
                answer.putString(AUTH_STATE, auth.state);
                deliver(".wxapi.WXEntryActivity", answer);
            }, "standin-wechat").start();
            return true;
        }
        if (req instanceof PayReq) {
            String prepayId = ((PayReq) req).prepayId;
            new Thread(() -> {
                Bundle answer;
                if (!paid) {
                    answer = answer("pay", BaseResp.ErrCode.ERR_USER_CANCEL, "用户取消支付");
                } else if (notifyPaid(prepayId)) {
                    answer = answer("pay", BaseResp.ErrCode.ERR_OK, null);
                } else {
                    answer = answer("pay", BaseResp.ErrCode.ERR_COMM, "支付失败");
                }
                deliver(".wxapi.WXPayEntryActivity", answer);
            }, "standin-wechat").start();
            return true;
        }
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        String kind = intent == null ? null : intent.getStringExtra(KIND);
        BaseResp resp;
        if ("auth".equals(kind)) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = intent.getStringExtra(AUTH_CODE);
            auth.state = intent.getStringExtra(AUTH_STATE);
            resp = auth;
        } else if ("pay".equals(kind)) {
            resp = new PayResp();
        } else {
            return false;
        }
        resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        resp.errStr = intent.getStringExtra(ERR_STR);
        handler.onResp(resp);
        return true;
    }

    private static Bundle answer(String kind, int errCode, String errStr) {
        Bundle b = new Bundle();
        b.putString(KIND, kind);
        b.putInt(ERR_CODE, errCode);
        b.putString(ERR_STR, errStr);
        return b;
    }

    /** starts the app's entry activity with the answer, on the main thread */
    private void deliver(String activity, Bundle answer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent intent = new Intent()
                    .setClassName(context.getPackageName(), context.getPackageName() + activity)
                    .putExtras(answer);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        });
    }

    /** the key of the device's WeChat sign-in, made on first use */
    private String deviceKey() {
        SharedPreferences prefs = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
        String key = prefs.getString("device", null);
        if (key == null) {
            key = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device", key).commit();
        }
        return key;
    }

    /** a one-time sign-in code of the device's account for this app, or null */
    private String authorize(String device, String scope) {
        String reply = post(AUTHORIZE_URL, "device", device, "appid", appId, "scope", scope);
        Matcher m = reply == null ? null : JSON_AUTH_CODE.matcher(reply);
        return m != null && m.find() ? m.group(1) : null;
    }

    /** WeChat Pay's paid notify to the app's server; true when it answered code 200 */
    private static boolean notifyPaid(String prepayId) {
        String reply = post(NOTIFY_URL, "prepay_id", prepayId, "result_code", "SUCCESS");
        Matcher m = reply == null ? null : JSON_REPLY_CODE.matcher(reply);
        return m != null && m.find() && m.group(1).equals("200");
    }

    /** POSTs the form fields, through the JVM's HTTP stack (and so the proxy); the reply, or null */
    private static String post(String url, String... kv) {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=')
                        .append(URLEncoder.encode(kv[i + 1] == null ? "" : kv[i + 1], "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return new String(body.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
