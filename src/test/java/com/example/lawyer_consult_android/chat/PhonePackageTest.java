/*
 * Buys a phone package from the chat's extension panel and then places the call. An unpaid Alipay
 * attempt leaves an unpaid order in the server's "tels" store and keeps the package screen open. A
 * paid attempt leads to PaySuccessActivity and then CallingActivity, which fires ACTION_CALL.
 * PaidAlipay decides the payment result and is reset after the test.
 */
package com.example.lawyer_consult_android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.alipay.sdk.app.PaidAlipay;
import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage.CallingActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage.PaySuccessActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage.PhonePackageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Buying a phone package for a lawyer from the chat and placing the paid call. */
@RunWith(RobolectricTestRunner.class)
public class PhonePackageTest {

    @After
    public void unpaid() {
        PaidAlipay.set(false);
    }

    @Test
    public void buyPackageThenCall() {
        UserSession s = UserSession.start("13800000811");
        // Granting CALL_PHONE up front lets the call page send its ACTION_CALL intent without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        String talkId = StandIn.state().openTalk(s.user.user_id, UserSession.LAWYER_ID).talk_id;
        AppDriver app = AppDriver.open(UserSession.chatWithLawyer(talkId));
        app.tap("iv_chat_extend");
        app.tap("ll_chat_phone");
        app.waitMs(300);
        app.top(PhonePackageActivity.class);

        // unpaid: the order waits on the server, the package screen stays
        app.tap("ll_package_01");
        payByAlipay(app);
        app.top(PhonePackageActivity.class);
        Map<String, Object> tel = lastTel();
        assertFalse((Boolean) tel.get("paid"));

        // paid: the call page, then the call through the bound number
        PaidAlipay.set(true);
        // This second attempt adds a new entry to "tels", so lastTel now reads the paid order.
        payByAlipay(app);
        app.waitMs(500);
        app.top(PaySuccessActivity.class);
        assertTrue((Boolean) lastTel().get("paid"));
        app.tap("btn_finish");
        app.waitMs(500);
        app.top(CallingActivity.class);
        Intent call = app.externalIntents.get(app.externalIntents.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialed number is the call_number the server stored on the paid package order.
        assertEquals("tel:" + lastTel().get("call_number"), call.getData().toString());
    }

    /**
     * Taps pay, picks Alipay, confirms, then waits for the payment result.
     */
    private static void payByAlipay(AppDriver app) {
        app.tap("btn_pay");
        app.tap("ll_ali_pay");
        app.tap("立即支付");
        app.waitMs(800);
    }

    private static Map<String, Object> lastTel() {
        List<Map<String, Object>> tels = StandIn.state().store("tels", ArrayList::new);
        // The last entry of "tels" is the newest package order.
        return tels.get(tels.size() - 1);
    }
}
