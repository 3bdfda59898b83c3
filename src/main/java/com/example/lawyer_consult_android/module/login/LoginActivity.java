/*
 * Drives the login screen: a two-page pager collects either a mobile number plus verification code
 * or a mobile number plus password, and a tap on the login button or a successful WeChat
 * authorization fills one shared form map and hands it to the presenter. A successful reply first
 * signs in to the Hyphenate chat client; only then are the token and profile saved with Hawk, an
 * event posted and a client or lawyer home opened. The field loginType selects which page's
 * content is sent. One lazily created loading dialog is shown per request and dismissed on
 * success, chat failure or error.
 */
package com.example.lawyer_consult_android.module.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.bean.LoginBean;
import com.example.lawyer_consult_android.event.FinishHomeActivityEvent;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.module.login.bunding.BundingCellphoneActivity;
import com.example.lawyer_consult_android.module.login.fragment.PasswordInputFragment;
import com.example.lawyer_consult_android.module.login.fragment.QRCodeInputFragment;
import com.example.lawyer_consult_android.module.login.modify.ModifyPasswordActivity;
import com.example.lawyer_consult_android.module.login.register.RegisterActivity;
import com.example.lawyer_consult_android.module.twostage.activity.HomeLawyerActivity;
import com.example.lawyer_consult_android.utils.IsInstalledUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.MyActivityManager;
import com.example.lawyer_consult_android.utils.SectionsPagerAdapter;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.MyScrollViewPager;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.weixinlib.WeixinUtils;
import com.example.weixinlib.bean.WeiXinInfo;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.NetUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类：LoginActivity
 * 功能：用户登陆
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.IView,
        WeixinUtils.OnResultListener {
    @BindView(R.id.mvp_login)
    MyScrollViewPager mvpLogin;
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.tv_select_qrcode_login)
    TextView tvSelectQrcodeLogin;
    @BindView(R.id.tv_select_password_login)
    TextView tvSelectPasswordLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.iv_login_wechat)
    ImageView ivLoginWechat;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Changed only by the two tab handlers, which also move the pager, so it stays in step with
     * the page shown.
     */
    private int loginType = 0;//0验证码登陆 1密码登陆
    /**
     * One map is reused for every request and cleared before each fill, so fields from another
     * login type never leak into the next request.
     */
    private Map<String, Object> loginMap = new HashMap<>();
    private QRCodeInputFragment fragment1;
    private PasswordInputFragment fragment2;
    /**
     * Created on the first request by createLoadingDialog, which already shows it; later requests
     * reuse it and just call show().
     */
    private Dialog dialog;
    /**
     * Read in initInputInfo and used there as the base for the one-third keyboard threshold.
     */
    private int screenHeight;
    /**
     * Last WeChat profile received, kept so a "205" error can pass it on to the phone-binding
     * screen.
     */
    private WeiXinInfo info;
    /**
     * Static, so the same instance is removed and re-added on every chat sign-in, which keeps it
     * registered once across logins and activity instances.
     */
    private static MyConnectionListener connectionListener;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initView() {
        initViewPage();
    }

    /**
     * Page 0 is the code page and page 1 the password page, each created only while its field is
     * null. The offscreen limit equals the page count, so both pages are retained, because other
     * methods call into fragment1 and fragment2 directly whichever page is visible.
     */
    private void initViewPage() {
        List<Fragment> list = new ArrayList<>();
        if (fragment1 == null) {
            fragment1 = QRCodeInputFragment.newInstance();
            list.add(fragment1);
        }

        if (fragment2 == null) {
            fragment2 = PasswordInputFragment.newInstance();
            list.add(fragment2);
        }

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), list);
        mvpLogin.setAdapter(sectionsPagerAdapter);
        mvpLogin.setOffscreenPageLimit(list.size());
        mvpLogin.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        initInputInfo();
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void getQRCodeSuccess() {

    }

    @Override
    public void toLoginSuccess(LoginBean bean) {
        // Both pages are reset before the result is used, so no countdown keeps running and no
        // password stays in the input.
        fragment1.clearHandlerMsg();//取消倒计时任务
        fragment2.clearInput();
        String im_username = bean.getUserinfo().getIm_username();//临时保存环信id

        // With no chat id the dialog is dismissed and a timeout toast shown; no data is saved and
        // no home screen opens.
        if (TextUtils.isEmpty(im_username)) {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            ToastUtil.show("登录超时");
        } else {
            BaseApplication.talk_im_username = im_username;
            if (TextUtils.isEmpty(im_username)) {
                ToastUtil.show("聊天服务器登录失败");
            } else {
                // initAppData runs only from onSuccess, so the token is stored and the home screen
                // opened only after chat sign-in succeeds.
                BaseApplication.initHuanxinChatRoom(im_username, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // Groups and conversations are loaded into the client before initAppData
                        // opens a home screen.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();

                        if (dialog != null  && dialog.isShowing())
                            dialog.dismiss();

                        // Built with the application context so the static reference does not hold
                        // this activity.
                        if (connectionListener == null)
                            connectionListener = new MyConnectionListener(getApplicationContext());
                        EMClient.getInstance().removeConnectionListener(connectionListener);
                        EMClient.getInstance().addConnectionListener(connectionListener);
                        initAppData(bean);
                    }

                    @Override
                    public void onError(int i, String s) {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();

                        // The toast is routed through runOnUiThread so it runs on the main thread
                        // whatever thread delivers this callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show("登录超时");
                            }
                        });
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }
        }
    }


    /**
     * 进入主页等操作
     *
     * @param bean
     */
    private void initAppData(LoginBean bean) {
        // Example: is_lawyer 1 gives status 2 and the lawyer home; 0 gives status 1 and
        // HomeActivity; any other value leaves 0, which also leads to the lawyer home below.
        int loginStatus = 0; //1-当事人，2-律师，0-未登录
        if (bean.getUserinfo().getIs_lawyer() == 1) {//双身份或者只有律师身份
            loginStatus = 2;
        } else if (bean.getUserinfo().getIs_lawyer() == 0) {//只有当事人身份
            loginStatus = 1;
        }
        BaseApplication.loginStatus = loginStatus;
        Hawk.put("login_status", loginStatus);
        Http.sToken = bean.getToken();
        Hawk.put("loginToken", bean.getToken());
        Hawk.put("user_push_id", bean.getUserinfo().getUser_id());
        Hawk.put("headImg", bean.getUserinfo().getHead_pic());
        Hawk.put("userName", bean.getUserinfo().getUsername());
        Hawk.put("userPhone", bean.getUserinfo().getMobile());
        Hawk.put("userEmail", bean.getUserinfo().getEmail());
        Hawk.put("im_username", bean.getUserinfo().getIm_username() + "");
        // Posted before the new home activity starts, so only subscribers already registered
        // receive it, not the screen about to open.
        EventBus.getDefault().post(new FinishHomeActivityEvent());
        // Only status 1 opens HomeActivity, with NEED_LOGIN_HX set to false; chat sign-in has
        // already completed in toLoginSuccess.
        if (loginStatus == 1) {
            startNewActivity(new Intent(mContext, HomeActivity.class).putExtra("NEED_LOGIN_HX", false), true);
        } else {
            startNewActivity(HomeLawyerActivity.class);
        }
    }

    private void initInputInfo() {
        screenHeight = getWindow().getDecorView().getRootView().getHeight();
        // Treats a root-layout shrink or growth of more than a third of the screen as the keyboard
        // opening or closing, and hides or shows the bottom bar to match. Example: with
        // screenHeight 1920 the threshold is 640, so bottom dropping from 1800 to 1000 hides
        // llBottom. Zero values, as on a first layout, are skipped.
        View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //oldBottom 软键盘之前布局的高
                //bottom  弹出软键盘后的高
                if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > (screenHeight / 3)) {
                    LogUtils.e("监听到软键盘", "监听到软键盘弹起");
                    llBottom.setVisibility(View.GONE);
                } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > (screenHeight / 3)) {
                    LogUtils.e("监听到软键盘", "监听到软键盘收回");
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        };
        rootView.addOnLayoutChangeListener(onLayoutChangeListener);
    }

    /**
     * WeChat logins share the chat sign-in and data-saving path of the other two login types.
     */
    @Override
    public void wechatLoginSuccess(LoginBean bean) {
        toLoginSuccess(bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.tv_select_qrcode_login, R.id.tv_select_password_login,
            R.id.btn_login, R.id.tv_register,
            R.id.tv_forget_password, R.id.iv_login_wechat, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_qrcode_login:
                //验证码登陆
                if (loginType == 1) {
                    // The guard makes a tap on the tab already selected do nothing; leaving the
                    // password page clears its input.
                    loginType = 0;
                    fragment2.clearInput();
                    mvpLogin.setCurrentItem(0, false);
                    tvSelectQrcodeLogin.setTextColor(Color.parseColor("#0A0C0E"));
                    tvSelectPasswordLogin.setTextColor(Color.parseColor("#A5AFBD"));
                }
                break;
            case R.id.tv_select_password_login:
                //密码登陆
                if (loginType == 0) {
                    // Leaving the code page stops its countdown.
                    loginType = 1;
                    fragment1.clearHandlerMsg();
                    mvpLogin.setCurrentItem(1, false);
                    tvSelectPasswordLogin.setTextColor(Color.parseColor("#0A0C0E"));
                    tvSelectQrcodeLogin.setTextColor(Color.parseColor("#A5AFBD"));

                }
                break;

            case R.id.btn_login:
                loginMap.clear();
                // getContent() is read as [mobile, secret]: code login sends type 2 with the code,
                // and password login sends type 1 with the password.
                if (loginType == 0) {
                    //验证码登陆
                    loginMap.put("mobile", fragment1.getContent()[0]);
                    loginMap.put("code", fragment1.getContent()[1]);
                    loginMap.put("type", 2);
                    // First use creates the dialog, which is shown inside createLoadingDialog;
                    // later uses only re-show it.
                    if (dialog == null) dialog = createLoadingDialog(mContext);
                    else dialog.show();
                    mPresenter.qrCodeLogin(loginMap);

                } else if (loginType == 1) {
                    //密码登陆
                    loginMap.put("mobile", fragment2.getContent()[0]);
                    loginMap.put("password", fragment2.getContent()[1]);
                    loginMap.put("type", 1);
                    if (dialog == null) dialog = createLoadingDialog(mContext);
                    else dialog.show();
                    mPresenter.passwordLogin(loginMap);
                }
                break;

            case R.id.tv_register:
                //选择注册
                startNewActivity(RegisterActivity.class);
                break;

            // Opens the password screen with MODIFY_PASSWORD set to 2.
            case R.id.tv_forget_password:
                //忘记密码
                startNewActivity(new Intent(this, ModifyPasswordActivity.class).putExtra("MODIFY_PASSWORD", 2));
                break;

            // Authorization is attempted only when the WeChat app is installed; otherwise a toast
            // is shown.
            case R.id.iv_login_wechat:
                //微信登陆
                if (IsInstalledUtils.isWeixinAvilible(mContext)) {
                    wxLogin();
                } else ToastUtil.show("手机尚未安装微信");
                break;
            case R.id.tv_privacy:
                startNewActivity(PrivacyActivity.class);
                break;
            default:
                break;

        }
    }

    /**
     * The map is cleared before authorization so onSuccess adds only WeChat fields.
     */
    private void wxLogin() {
        loginMap.clear();
        WeixinUtils weixinUtils = new WeixinUtils(mContext, this);
        weixinUtils.login(false);
    }

    @Override
    public void showError(String err, String msg) {
        // The dialog is dismissed for every error, so a failed request never leaves it on screen.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        // A "205" reply to a WeChat login leads to phone binding with the stored profile; without
        // a profile a generic error toast is shown instead.
        if (TextUtils.equals(err, "205")) {
            //微信登陆205不存在绑定手机号
            if (info != null) {
                startNewActivity(new Intent(this, BundingCellphoneActivity.class).putExtra("WX_INFO", info));
            } else
                ToastUtil.show("未知错误");
        }
        // The base handling still runs for every error, including "205".
        super.showError(err, msg);
    }

    /**
     * Static, and holds only an application context and a main-looper handler, so it keeps no
     * reference to the activity that created it.
     */
    private static class MyConnectionListener implements EMConnectionListener {
        private final Context appContext;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        MyConnectionListener(Context appContext) {
            this.appContext = appContext;
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int errorCode) {
            // Posts to the main looper so the toast and activity-manager call run on the UI thread
            // whatever thread reports the disconnect.
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    // A removed account is ignored, a login on another device is passed to
                    // MyActivityManager, and any other code only warns when no network is
                    // available.
                    if (errorCode == EMError.USER_REMOVED) {
                        // 帐号被移除时不做处理
                    } else if (errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        MyActivityManager.get().loginSame();
                    } else {
                        if (!NetUtils.hasNetwork(appContext))
                            ToastUtil.show("当前网络不可用，请检查网络设置");
                    }
                }
            });
        }
    }

    /**
     * Only a WeiXinInfo message triggers a login: it is stored, sent as type 3 with openid, avatar
     * and nickname, and the loading dialog is shown; any other message is only logged.
     */
    @Override
    public void onSuccess(int code, Object msg) {
        LogUtils.e("WECHATLOGIN", "onSuccess(" + code + ")");
        if (msg instanceof WeiXinInfo) {
            info = (WeiXinInfo) msg;
            loginMap.put("openid", info.getOpenid());
            loginMap.put("headimg", info.getHeadimgurl());
            loginMap.put("nickname", info.getNickname());
            loginMap.put("type", 3);
            if (dialog == null) dialog = createLoadingDialog(this);
            else dialog.show();
            mPresenter.wechatLogin(loginMap);
            LogUtils.e("WECHATLOGIN", "success msg = " + info.toString());
        }


    }

    /**
     * No loading dialog has been shown before authorization succeeds, so a failure only toasts and
     * logs.
     */
    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show("授权失败");
        LogUtils.e("WECHATLOGIN", "failure code = " + code);
        LogUtils.e("WECHATLOGIN", "failure msg = " + msg);
    }

    /**
     * Builds the loading dialog from dialog_loading with the tip text set, shows it, and returns
     * it; callers keep it for reuse.
     */
    private Dialog createLoadingDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null); // 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view); // 加载布局
        TextView tipTextView = v.findViewById(R.id.tipTextView);// 提示文字
        tipTextView.setText("正在登录...");
        Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle);
        // Back can cancel the dialog, but touches outside it do not.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        Window dialogWindow = loadingDialog.getWindow();
        // The window is widened to full width with content height and centered.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        // Shown here, which is why the creating branches in the callers never call show()
        // themselves.
        loadingDialog.show();
        return loadingDialog;

    }
}
