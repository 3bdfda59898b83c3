// Stand-in for WeChat's OpenSDK (com.tencent.mm.opensdk; the served SDK talks only to the signed
// WeChat app): what the app's wxapi entry activities implement to get WeChat's requests and answers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    /** a request WeChat sends to the app (the stand-in sends none) */
    void onReq(BaseReq req);

    /** WeChat's answer to a request the app sent */
    void onResp(BaseResp resp);
}
