package com.example.lawyer_consult_android.mine;

import static org.junit.Assert.assertNull;


import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.certifiedlawyer.LawyerDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.Account;

/** Advisor lawyers: the lawyers the user paid in a talk, each opening its profile. */
@RunWith(RobolectricTestRunner.class)
public class AdvisorLawyersTest {

    /** the user pays a consult fee in the talk with the lawyer (Alipay order, then the provider's notify) */
    private static void payConsultFee(Account user, long lawyerId) throws Exception {
        String talk = StandIn.state().openTalk(user.user_id, lawyerId).talk_id;
        String reply = Mine.post(user, "ali/payment/pay", "body", "4", "talk_id", talk, "pay_money", "30");
        Matcher m = Pattern.compile("out_trade_no=(\\d+)").matcher(reply);
        m.find();
        Mine.post(null, "ali/payment/notify", "out_trade_no", m.group(1), "trade_status", "TRADE_SUCCESS");
    }

    @Test
    public void advisorLawyersListAndOpenAProfile() throws Exception {
        Account user = Mine.newUser("13800001110");
        StandIn.state().openTalk(user.user_id, 101);
        payConsultFee(user, 103);
        AppDriver app = Mine.loginToMine(user);

        app.tap("ll_office_lawyers");
        Mine.until(app, "周若安");
        assertNull(app.find("陈立言"));

        app.tap("周若安");
        app.top(LawyerDetailsActivity.class);
        Mine.until(app, "苏州 执业15年 衡平律师事务所");
    }
}
