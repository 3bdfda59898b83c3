// Stand-in for WeChat's OpenSDK (com.tencent.mm.opensdk; the served SDK talks only to the signed
// WeChat app): WeChat's answer to a request, handed to the app's IWXAPIEventHandler.onResp.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    /** errCode values */
    public interface ErrCode {
        int ERR_OK = 0;
        /** WeChat could not carry the request out (e.g. its servers could not be reached) */
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
}
