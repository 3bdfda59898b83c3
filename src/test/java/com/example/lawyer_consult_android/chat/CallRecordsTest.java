package com.example.lawyer_consult_android.chat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.mine.callrecords.CallRecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The Messages tab's call records and Mine's call records page. */
@RunWith(RobolectricTestRunner.class)
public class CallRecordsTest {

    /** the user home as the splash opens it for a stored user session */
    private static AppDriver home() {
        // HomeActivity is opened directly with NEED_LOGIN_HX set to true, so the splash and login
        // screens are skipped.
        return AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("NEED_LOGIN_HX", true));
    }

    @Test
    public void callRecordsListTheCalls() {
        UserSession s = UserSession.start("13800000822");
        // The talk between the user and UserSession.LAWYER_ID is created in State, and its id is
        // sent with the pay request.
        String talkId = StandIn.state().openTalk(s.user.user_id, UserSession.LAWYER_ID).talk_id;
        placePaidCall(s, talkId);

        AppDriver app = home();
        app.tap("tv_news");
        app.tap("tv_tab_call");
        assertTrue(app.waitForText("[通话结束]"));
        assertNotNull(app.find(UserSession.LAWYER_NAME));

        app.tap("tv_mine");
        app.tap("ll_mine_call_records");
        app.top(CallRecordsActivity.class);
        assertTrue(app.waitForText("[通话结束]"));
        assertNotNull(app.find(UserSession.LAWYER_NAME));
    }

    /** what buying a phone package and calling leave on the server: a paid 10-minute package, a call placed and hung up */
    private static void placePaidCall(UserSession s, String talkId) {
        String t = s.user.token;
        String pay = UserSession.post("ali/payment/pay", t, "order_no=&body=3&tel_menu_id=1&tel_name=10&tel_price=39.00&law_id="
                + UserSession.LAWYER_ID + "&talk_id=" + talkId + "&tel_time=10&user_mobile=" + s.user.mobile);
        // The pay reply is URL-decoded and searched for out_trade_no followed by = or %3D and
        // digits; if nothing matches, assertTrue prints the raw reply.
        Matcher m = Pattern.compile("out_trade_no(?:=|%3D)([0-9]+)").matcher(URLDecoder.decode(pay, StandardCharsets.UTF_8));
        assertTrue(pay, m.find());
        // The notify request uses an empty token and TRADE_SUCCESS for the trade number found
        // above, which marks the package as paid.
        UserSession.post("ali/payment/notify", "", "out_trade_no=" + m.group(1) + "&trade_status=TRADE_SUCCESS");
        // toCall followed by untyingBind places the call and hangs it up, which is what makes the
        // lists show [通话结束].
        UserSession.post("app/tell/toCall", t, "user_mobile=" + s.user.mobile + "&lawyer_mobile=13900000101&tel_time=10");
        UserSession.post("app/tell/untyingBind", t, "");
    }
}
