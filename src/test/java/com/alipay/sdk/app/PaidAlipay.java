package com.alipay.sdk.app;

/** Test-only switch of the Alipay stand-in: whether PayTask.payV2 pays the order. */
public final class PaidAlipay {
    private PaidAlipay() {
    }

    public static void set(boolean paid) {
        PayTask.paid = paid;
    }
}
