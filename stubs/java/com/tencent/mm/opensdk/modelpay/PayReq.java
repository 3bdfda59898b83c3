// Stand-in for WeChat's OpenSDK (com.tencent.mm.opensdk; the served SDK talks only to the signed
// WeChat app): a WeChat Pay request, filled from the order the app's server made.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
