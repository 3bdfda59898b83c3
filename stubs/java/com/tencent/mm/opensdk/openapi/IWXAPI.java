// Stand-in for WeChat's OpenSDK (com.tencent.mm.opensdk; the served SDK talks only to the signed
// WeChat app): the app's handle on WeChat (WeChatApp tells what the stand-in WeChat does).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** whether WeChat (package com.tencent.mm) is installed on the device */
    boolean isWXAppInstalled();

    /** hands the request to WeChat; false when WeChat is missing or can't take it */
    boolean sendReq(BaseReq req);

    /** hands WeChat's answer carried by the intent to the handler; false when it carries none */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
