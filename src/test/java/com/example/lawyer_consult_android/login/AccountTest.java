/*
 * Robolectric tests that drive the account screens through AppDriver by view id or visible text,
 * then compare three things: what the server state from StandIn.state() holds, what the app saved
 * in Hawk, and the EMClient session. A passing login or registration is shown by the same token on
 * the server account and in Hawk "loginToken", by login_status 1 for a user or 2 for a lawyer, and
 * by the IM user matching the account's im_username. SMS codes are never hard-coded: the test
 * waits for the countdown label, then enters the code issued for that mobile.
 */
package com.example.lawyer_consult_android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.certifiedlawyer.LawyerDetailsActivity;
import com.example.lawyer_consult_android.module.login.LoginActivity;
import com.example.lawyer_consult_android.module.login.bunding.BundingCellphoneActivity;
import com.example.lawyer_consult_android.module.login.register.RegisterActivity;
import com.example.lawyer_consult_android.module.mine.settingbell.SettingActivity;
import com.example.lawyer_consult_android.module.twostage.activity.HomeLawyerActivity;
import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.Account;

/** Register, log in, change password, log out, the start's routing. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** The login screen, as a guest's search icon, the expiry dialog or a log-out opens it. */
    private static AppDriver openLogin() {
        // Builds an explicit intent for LoginActivity on the Robolectric application; tests that
        // start on another screen build their own intent.
        return AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void registerWithThePrintedCodeOpensTheUserHomeWhereALawyerCardOpensTheProfile() {
        AppDriver app = openLogin();
        app.tap("tv_register");
        app.top(RegisterActivity.class);
        app.type("et_phone", "13800000001");
        app.tap("tv_get_qrcode");
        // The countdown label appears only once the get-code tap has gone through, so waiting for
        // it comes before reading the code issued for this mobile.
        assertTrue(app.waitForText("请稍候(60s)"));
        // Asserted so the test stops here if the driver could not enter the code issued for this
        // mobile.
        assertTrue(app.typeSmsCode("et_qrcode", "13800000001"));
        app.type("et_password", "secret1");
        app.tap("btn_register");

        // The success toast is checked only after HomeActivity is on top, so the registration
        // reply has been handled.
        app.waitForTop(HomeActivity.class);
        assertTrue(app.newToasts().contains("注册成功"));
        // The server account must hold the typed password, and its issued token must be the one
        // the app stored.
        Account a = StandIn.state().accountByMobile("13800000001");
        assertEquals("secret1", a.password);
        assertEquals(a.token, Hawk.get("loginToken"));
        assertEquals(1, (int) Hawk.get("login_status"));
        assertEquals(a.im_username, EMClient.getInstance().getCurrentUser());
        // the guest gate lets the new user through to a lawyer's profile
        assertTrue(app.waitForText("陈立言"));
        // The lawyer card is tapped by its visible name and must open LawyerDetailsActivity, not
        // the login screen.
        app.tap("陈立言");
        app.waitForTop(LawyerDetailsActivity.class);
    }

    @Test
    public void registerWithAWrongCodeShowsTheServersMessage() {
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        app.type("et_phone", "13800000002");
        app.tap("tv_get_qrcode");
        assertTrue(app.waitForText("请稍候(60s)"));
        String code = StandIn.state().smsCode("13800000002");
        // Picks a code that surely differs from the issued one: 111111 if the server issued
        // 000000, otherwise 000000.
        app.type("et_qrcode", code.equals("000000") ? "111111" : "000000");
        app.type("et_password", "secret2");
        app.tap("btn_register");

        assertTrue(app.waitForToast("验证码错误"));
        // A refused code leaves the app on the register screen, creates no account and stores no
        // token.
        app.top(RegisterActivity.class);
        assertNull(StandIn.state().accountByMobile("13800000002"));
        assertNull(Hawk.get("loginToken"));
    }

    @Test
    public void anEmptyMobileIsRefusedByTheScreen() {
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        // Tapping get-code with the mobile field still empty.
        app.tap("tv_get_qrcode");

        // The toast list has exactly one entry, and the button keeps its first label, so no
        // countdown started.
        assertEquals("[请输入正确的手机号]", app.newToasts().toString());
        assertNotNull(app.find("获取验证码"));
    }

    @Test
    public void smsCodeLoginOpensTheUserHome() {
        // The account exists before the SMS login, so this logs in rather than registers.
        Account a = StandIn.state().newAccount("13800000003", "secret3");
        AppDriver app = openLogin();
        app.type("et_phone", "13800000003");
        app.tap("tv_get_qrcode");
        assertTrue(app.waitForText("请稍候(60s)"));
        assertTrue(app.typeSmsCode("et_qrcode", "13800000003"));
        app.tap("btn_login");

        app.waitForTop(HomeActivity.class);
        assertEquals(a.token, Hawk.get("loginToken"));
        assertEquals(1, (int) Hawk.get("login_status"));
        assertEquals(a.im_username, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void passwordLoginOfALawyerOpensTheLawyerHomeWithItsFourPages() {
        // No account is created here; the test relies on the server state already holding this
        // lawyer account.
        AppDriver app = AppDriver.loginWithPassword("13900000101", "lawyer101");

        app.top(HomeLawyerActivity.class);
        // Status 2 marks a lawyer session, where users get 1.
        assertEquals(2, (int) Hawk.get("login_status"));
        assertNotNull(app.find("iv_exit"));
        // The lawyer home's tabs are tapped by their labels, and each must show its own content.
        app.tap("消息");
        assertNotNull(app.find("tv_msg_title"));
        app.tap("案源");
        assertTrue(app.waitForText("民事 婚姻家庭"));
        app.tap("我的");
        assertTrue(app.waitForText("陈立言"));
    }

    @Test
    public void weChatLoginWithoutWeChatInstalledSaysSo() {
        AppDriver app = openLogin();
        // Without StandIn.installWeChat the app reports WeChat missing and stays on LoginActivity.
        app.tap("iv_login_wechat");

        assertEquals("[手机尚未安装微信]", app.newToasts().toString());
        app.top(LoginActivity.class);
    }

    @Test
    public void weChatLoginOfANewAccountBindsAPhoneThenLogsStraightIn() {
        // WeChat is installed before the screen opens, so a tap goes on to phone binding.
        StandIn.installWeChat();
        AppDriver app = openLogin();
        app.tap("iv_login_wechat");
        app.waitForTop(BundingCellphoneActivity.class);
        app.type("et_phone", "13800000016");
        app.tap("tv_get_qrcode");
        assertTrue(app.waitForText("请稍候(60s)"));
        assertTrue(app.typeSmsCode("et_qrcode", "13800000016"));
        app.type("et_password", "secret16");
        app.tap("btn_bunding");

        app.waitForTop(HomeActivity.class);
        Account a = StandIn.state().accountByMobile("13800000016");
        // Binding stores the WeChat openid on the new account and gives it a username with the
        // WeChat-user prefix.
        assertNotNull(a.openid);
        assertTrue(a.username.startsWith("微信用户"));
        // Logs out through the Mine tab's settings and confirms the dialog, back to the login
        // screen.
        app.tap("我的");
        app.tap("iv_mine_setting");
        app.tap("tv_quit_login");
        app.tap("确定");
        app.waitForTop(LoginActivity.class);
        // The second WeChat login skips binding, since the openid is now on the account, and gets
        // that account's token.
        app.tap("iv_login_wechat");
        app.waitForTop(HomeActivity.class);
        assertEquals(a.token, Hawk.get("loginToken"));
    }

    @Test
    public void forgottenPasswordIsChangedThenTheNewOneLogsIn() {
        StandIn.state().newAccount("13800000004", "old4");
        AppDriver app = openLogin();
        // The forgotten-password form is reached from the login screen and checked by its title.
        app.tap("tv_forget_password");
        assertNotNull(app.find("忘记密码"));
        app.type("et_phone", "13800000004");
        app.tap("tv_get_qrcode");
        assertTrue(app.waitForText("请稍候(60s)"));
        assertTrue(app.typeSmsCode("et_qrcode", "13800000004"));
        app.type("et_password", "new4");
        app.tap("btn_submit");

        // A changed password returns to the login screen with a success toast.
        app.waitForTop(LoginActivity.class);
        assertTrue(app.newToasts().contains("修改成功"));
        // Switches to the password tab before logging in with the new password.
        app.tap("tv_select_password_login");
        app.type("et_phone", "13800000004");
        app.type("et_password", "new4");
        app.tap("btn_login");
        app.waitForTop(HomeActivity.class);
    }

    @Test
    public void logOutFromSettingsWipesTheSessionAndShowsLogin() {
        StandIn.state().newAccount("13800000005", "secret5");
        AppDriver app = AppDriver.loginWithPassword("13800000005", "secret5");
        app.top(HomeActivity.class);
        app.tap("我的");
        app.tap("iv_mine_setting");
        app.top(SettingActivity.class);
        app.tap("tv_quit_login");
        assertNotNull(app.find("是否退出登录？"));
        app.tap("确定");

        app.waitForTop(LoginActivity.class);
        // Log-out removes both Hawk keys and ends the IM session.
        assertNull(Hawk.get("loginToken"));
        assertNull(Hawk.get("login_status"));
        assertNull(EMClient.getInstance().getCurrentUser());
        // Back from the login screen leaves no activity, so the home screen was not kept
        // underneath.
        app.back();
        assertNull(app.top());
    }

    @Test
    public void aLoggedInLawyerGoesFromTheSplashToTheLawyerHome() {
        // The first login writes the Hawk session; only the IM session is then dropped.
        AppDriver first = AppDriver.loginWithPassword("13900000102", "lawyer102");
        first.top(HomeLawyerActivity.class);
        EMClient.getInstance().logout(true);

        // The splash routes a lawyer session straight to HomeLawyerActivity and logs the IM client
        // back in as that account's user.
        AppDriver app = AppDriver.launch();
        app.waitForTop(HomeLawyerActivity.class);
        assertEquals("x_102", EMClient.getInstance().getCurrentUser());
    }
}
