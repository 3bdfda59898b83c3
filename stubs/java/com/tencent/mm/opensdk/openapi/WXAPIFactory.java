// Stand-in for WeChat's OpenSDK (com.tencent.mm.opensdk; the served SDK talks only to the signed
// WeChat app, which these machines lack): makes the app's handle on the stand-in WeChat app
// (WeChatApp tells what it does).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    /** the handle for the app registered on WeChat's open platform as appId (the signature is not checked) */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WeChatApp(context, appId);
    }
}
