// Stand-in for WeChat's OpenSDK (com.tencent.mm.opensdk; the served SDK talks only to the signed
// WeChat app): a request an app hands to WeChat through IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
