package com.example.weixinlib;

import android.content.Context;

import com.example.weixinlib.bean.WxPayReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录与支付
 * <p>
 * Both calls need the WeChat app: without it the listener's onFailure is called at once with
 * CODE_NOT_INSTALLED. With it the request is handed to WeChat, whose answer comes back to the app's
 * wxapi entry activities (not part of this app), so nothing further is reported here.
 */
public class WeixinUtils {

    /** 微信开放平台的应用 id（占位） */
    public static final String APP_ID = "wx0000000000000000";

    /** 未安装微信 */
    public static final int CODE_NOT_INSTALLED = 1;
    /** 请求未能交给微信 */
    public static final int CODE_SEND_FAILED = 2;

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
        if (!api.sendReq(req)) {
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
        if (!api.sendReq(req)) {
            listener.onFailure(CODE_SEND_FAILED, "微信登录请求失败");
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
