package com.example.lawyer_consult_android.bean;

import com.example.weixinlib.bean.WxPayReq;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of wx/payment/pay: the WeChat unified-order answer the app hands to the WeChat SDK, and
 * the id of the order it created. "package" cannot be a Java field name, hence the one
 * SerializedName.
 */
public class WxPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    /**
     * The pay request for WeixinUtils.pay, built from this reply.
     */
    public WxPayReq pareseBean() {
        return new WxPayReq(appid, partnerid, prepayid, packageValue, noncestr, timestamp, sign);
    }
}
