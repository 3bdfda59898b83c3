/*
 * Carries the seven payment parameters that a server returns after placing an order. They are set
 * once in the constructor and read through getters, with no null or format checks.
 */
package com.example.weixinlib.bean;

/**
 * 微信支付请求参数（服务端下单后返回），交给 WeixinUtils.pay
 */
public class WxPayReq {

    private String appId;
    private String partnerId;
    private String prepayId;
    // 微信要求的 package 字段，固定为 "Sign=WXPay"
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    /**
     * Every parameter is a String, so passing two of them in swapped order still compiles. The
     * values would then reach the payment call under the wrong names.
     */
    public WxPayReq(String appId, String partnerId, String prepayId, String packageValue, String nonceStr,
                    String timeStamp, String sign) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    /**
     * Kept as text, exactly as received, rather than parsed into a number.
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
