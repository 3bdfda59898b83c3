// Stand-in for WeChat's OpenSDK (com.tencent.mm.opensdk; the served SDK talks only to the signed
// WeChat app): WeChat's answer to a PayReq (errCode ERR_OK paid, ERR_USER_CANCEL left unpaid).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
