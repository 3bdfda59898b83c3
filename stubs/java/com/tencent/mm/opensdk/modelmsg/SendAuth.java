// Stand-in for WeChat's OpenSDK (com.tencent.mm.opensdk; the served SDK talks only to the signed
// WeChat app): the sign-in request and WeChat's answer to it.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        /** "snsapi_userinfo" (openid, nickname, head image) or "snsapi_base" (openid only) */
        public String scope;
        /** handed back unchanged in Resp.state */
        public String state;
    }

    public static class Resp extends BaseResp {
        /** the one-time code the app exchanges for an access token (when errCode is ERR_OK) */
        public String code;
        public String state;
    }
}
