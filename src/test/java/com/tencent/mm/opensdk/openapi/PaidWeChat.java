package com.tencent.mm.opensdk.openapi;

/** Test-only switch of the WeChat stand-in: whether a PayReq pays the order. */
public final class PaidWeChat {
    private PaidWeChat() {
    }

    public static void set(boolean paid) {
        WeChatApp.paid = paid;
    }
}
