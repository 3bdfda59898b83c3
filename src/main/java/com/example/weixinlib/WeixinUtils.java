package com.example.weixinlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.weixinlib.bean.WeiXinInfo;
import com.example.weixinlib.bean.WxPayReq;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信登录与支付
 * <p>
 * Both calls need the WeChat app: without it the listener's onFailure is called at once with
 * CODE_NOT_INSTALLED. With it the request is handed to WeChat and the listener waits for WeChat's
 * answer, which comes to the app's wxapi entry activities; they hand it back here (onAuthResp,
 * onPayResp), and the listener gets it on the main thread. Login: the answer's code is exchanged
 * through WeChat's sign-in web API (access token, then the user's info) for a WeiXinInfo:
 * onSuccess(CODE_LOGIN_SUCCESS, info), else onFailure(CODE_LOGIN_FAILED, msg). Pay:
 * onSuccess(CODE_PAY_SUCCESS, null) when paid, else onFailure(CODE_PAY_FAILED, msg).
 */
public class WeixinUtils {

    /** 微信开放平台的应用 id（占位） */
    public static final String APP_ID = "wx0000000000000000";
    /** 该应用的密钥（占位），换取 access_token 时用 */
    public static final String APP_SECRET = "0a1b2c3d4e5f60718293a4b5c6d7e8f9";

    /** 未安装微信 */
    public static final int CODE_NOT_INSTALLED = 1;
    /** 请求未能交给微信 */
    public static final int CODE_SEND_FAILED = 2;
    /** 登录成功，结果是 WeiXinInfo */
    public static final int CODE_LOGIN_SUCCESS = 101;
    /** 登录未成功（取消、拒绝或取不到用户信息） */
    public static final int CODE_LOGIN_FAILED = 102;
    /** 支付成功 */
    public static final int CODE_PAY_SUCCESS = 103;
    /** 支付未成功（取消或失败） */
    public static final int CODE_PAY_FAILED = 104;

    private static final String ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    private static final String USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    /** the listener of the last request handed to WeChat, until its answer comes back */
    private static OnResultListener waiting;

    private final IWXAPI api;
    private final OnResultListener listener;

    public WeixinUtils(Context context, OnResultListener listener) {
        this.listener = listener;
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * 调起微信支付
     */
    public void pay(WxPayReq payReq) {
        if (!api.isWXAppInstalled()) {
            listener.onFailure(CODE_NOT_INSTALLED, "未安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = payReq.getAppId();
        req.partnerId = payReq.getPartnerId();
        req.prepayId = payReq.getPrepayId();
        req.nonceStr = payReq.getNonceStr();
        req.timeStamp = payReq.getTimeStamp();
        req.packageValue = payReq.getPackageValue();
        req.sign = payReq.getSign();
        waiting = listener;
        if (!api.sendReq(req)) {
            waiting = null;
            listener.onFailure(CODE_SEND_FAILED, "微信支付请求失败");
        }
    }

    /**
     * 微信授权登录
     *
     * @param baseScope true 只取 openid（snsapi_base），false 同时取昵称和头像（snsapi_userinfo）
     */
    public void login(boolean baseScope) {
        if (!api.isWXAppInstalled()) {
            listener.onFailure(CODE_NOT_INSTALLED, "未安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = baseScope ? "snsapi_base" : "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        waiting = listener;
        if (!api.sendReq(req)) {
            waiting = null;
            listener.onFailure(CODE_SEND_FAILED, "微信登录请求失败");
        }
    }

    /**
     * WeChat's answer to a pay request (from WXPayEntryActivity), for the waiting listener
     */
    public static void onPayResp(BaseResp resp) {
        OnResultListener listener = waiting;
        waiting = null;
        if (listener == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onSuccess(CODE_PAY_SUCCESS, null);
        } else {
            listener.onFailure(CODE_PAY_FAILED, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
        }
    }

    /**
     * WeChat's answer to a login request (from WXEntryActivity): its code is exchanged for the
     * user's info off the main thread, and the waiting listener gets the result on the main thread
     */
    public static void onAuthResp(SendAuth.Resp resp) {
        OnResultListener listener = waiting;
        waiting = null;
        if (listener == null) {
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            listener.onFailure(CODE_LOGIN_FAILED, resp.errStr != null ? resp.errStr : "微信授权失败");
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            WeiXinInfo info = userInfo(resp.code);
            main.post(() -> {
                if (info != null) {
                    listener.onSuccess(CODE_LOGIN_SUCCESS, info);
                } else {
                    listener.onFailure(CODE_LOGIN_FAILED, "获取微信用户信息失败");
                }
            });
        }, "weixin-login").start();
    }

    /**
     * WeChat's sign-in web API: the code gives an access token and the openid, the token gives the
     * user's nickname and head image (snsapi_userinfo); null on any error
     */
    private static WeiXinInfo userInfo(String code) {
        OkHttpClient client = new OkHttpClient();
        JsonObject token = getJson(client, HttpUrl.get(ACCESS_TOKEN_URL).newBuilder()
                .addQueryParameter("appid", APP_ID)
                .addQueryParameter("secret", APP_SECRET)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build());
        if (token == null || !token.has("access_token") || !token.has("openid")) {
            return null;
        }
        String openid = token.get("openid").getAsString();
        if (!token.has("scope") || !token.get("scope").getAsString().contains("snsapi_userinfo")) {
            return new WeiXinInfo(openid, null, null);
        }
        JsonObject user = getJson(client, HttpUrl.get(USER_INFO_URL).newBuilder()
                .addQueryParameter("access_token", token.get("access_token").getAsString())
                .addQueryParameter("openid", openid)
                .build());
        if (user == null || !user.has("openid")) {
            return null;
        }
        return new WeiXinInfo(user.get("openid").getAsString(), user.get("nickname").getAsString(),
                user.get("headimgurl").getAsString());
    }

    /** the JSON object of a GET, or null (WeChat's errors carry errcode) */
    private static JsonObject getJson(OkHttpClient client, HttpUrl url) {
        try (Response response = client.newCall(new Request.Builder().url(url).get().build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return json.has("errcode") && json.get("errcode").getAsInt() != 0 ? null : json;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 结果回调：登录成功时 result 是 WeiXinInfo
     */
    public interface OnResultListener {
        void onSuccess(int code, Object result);

        void onFailure(int code, String msg);
    }
}
