/*
 * Drives the phone-number sign-up screen, which requests an SMS code, submits the registration
 * form and then logs the new account into the chat SDK before opening the home screen. The three
 * text fields feed one watcher that gates the register button, and clicks are routed by view id to
 * the presenter. The presenter reports back through getQRCodeSuccess, which starts a one-second
 * Handler countdown on the code button, and registerSuccess, which logs into chat, saves the
 * session through initAppData and closes every other activity. registerMap is reused by both
 * requests and cleared before each one.
 */
package com.example.lawyer_consult_android.module.login.register;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.bean.LoginBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.utils.MyActivityManager;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.NetUtils;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.view {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_qrcode)
    EditText etQrcode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_get_qrcode)
    TextView tvGetQrcode;

    /**
     * Seconds left on the resend countdown; the handler decrements it and resets it to 60 when the
     * countdown ends or restarts.
     */
    private int count = 60;

    /**
     * Created lazily on the first register click and reused afterwards; it is dismissed only by
     * the chat-login callbacks.
     */
    private Dialog dialog;

    /**
     * Static, so one listener outlives each activity instance, and it holds only the application
     * context; the remove-then-add in registerSuccess keeps it from being registered with the SDK
     * twice.
     */
    private static MyConnectionListener connectionListener;

    /**
     * One form map shared by both requests, so each click clears it first; the presenter's
     * register adds a device field to this same map.
     */
    private Map<String, Object> registerMap = new HashMap<>();

    /**
     * Message 0 shows the current count, decrements it and reschedules itself each second while
     * the count stays positive. With count at 60 the label shows 60, 59 and so on down to 1, and
     * after the tick that drops it to 0 message 1 follows a second later, re-enabling the button
     * and restoring 60.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("SetTextI18n")
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    tvGetQrcode.setText("请稍候(" + count + "s)");
                    count--;
                    if (count > 0) {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case 1:
                    tvGetQrcode.setEnabled(true);
                    tvGetQrcode.setText("获取验证码");
                    count = 60;
                    return true;
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so no delayed message updates the views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initListener() {
        // One watcher is attached to all three fields, so an edit in any field re-checks the whole
        // form.
        etPassword.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etQrcode.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initDataByCache() {
    }

    @Override
    protected void initDataByNet() {
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button is enabled and turned to the active background only when all three
            // trimmed values are non-empty; a space-only entry keeps it grey.
            String pass = etPassword.getText().toString().trim();
            String qr = etQrcode.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(pass) || TextUtils.isEmpty(qr) || TextUtils.isEmpty(phone)) {
                btnRegister.setEnabled(false);
                btnRegister.setBackgroundResource(R.drawable.btn_back_grey08_c25dp);
            } else {
                btnRegister.setEnabled(true);
                btnRegister.setBackgroundResource(R.drawable.btn_back_4faef9_c25dp);
            }
        }
    };

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }

    @Override
    protected void initConfig() {

    }


    @OnClick({R.id.btn_register, R.id.tv_get_qrcode})
    public void onViewClicked(View view) {
        // Both targets come from the binding class, which attaches a single debounced listener per
        // view.
        switch (view.getId()) {
            case R.id.btn_register:
                String phone = etPhone.getText().toString();
                String code = etQrcode.getText().toString();
                String pass = etPassword.getText().toString();
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(pass)) {
                    // Clearing removes the keys from an earlier code request or earlier attempt
                    // before the four register fields are added.
                    registerMap.clear();
                    registerMap.put("mobile", phone);
                    registerMap.put("password", pass);
                    registerMap.put("type", 1);
                    registerMap.put("code", code);
                    // createLoadingDialog already shows the new dialog, so only a dialog that
                    // already exists needs show() here.
                    if (dialog == null) dialog = createLoadingDialog(mContext);
                    else dialog.show();
                    mPresenter.register(registerMap);
                } else
                    ToastUtil.show("请输入正确格式的内容");
                break;
            case R.id.tv_get_qrcode:
                String phoneNumber = etPhone.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                // Clearing keeps an earlier attempt's password, code and device field out of the
                // code request, which sends only mobile and type.
                registerMap.clear();
                registerMap.put("mobile", phoneNumber);
                registerMap.put("type", 1);
                mPresenter.getQRCode(registerMap);
                break;
        }
    }

    @Override
    public void getQRCodeSuccess() {
        // Pending ticks are removed and count reset so that a second successful request restarts
        // the countdown at 60 instead of running two countdowns at once.
        handler.removeCallbacksAndMessages(null);
        count = 60;
        handler.sendEmptyMessage(0);
        tvGetQrcode.setEnabled(false);
    }

    @Override
    public void registerSuccess(LoginBean bean) {
        ToastUtil.show("注册成功");
        // The account's chat user name comes from the register response; an empty name stops the
        // flow after a toast and leaves the loading dialog open.
        final String loginName = bean.getUserinfo().getIm_username();
        if (loginName == null || loginName.equals("")) {
            ToastUtil.show("登录超时");
        } else {
            BaseApplication.talk_im_username = loginName;
            if (TextUtils.isEmpty(loginName)) {
                ToastUtil.show("聊天服务器登录失败");
            } else {
                // Registration only finishes after the chat login succeeds; the session is saved
                // and the screen changed only inside onSuccess.
                BaseApplication.initHuanxinChatRoom(loginName, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                        if (connectionListener == null)
                            connectionListener = new MyConnectionListener(getApplicationContext());
                        // Removing before adding means repeated registrations leave exactly one
                        // registration of the shared listener with the SDK.
                        EMClient.getInstance().removeConnectionListener(connectionListener);
                        EMClient.getInstance().addConnectionListener(connectionListener);
                        initAppData(bean);
                        // The home screen is told chat is already logged in, then every other
                        // activity, including this one, is finished so back does not return to
                        // sign-up.
                        startNewActivity(new Intent(mContext, HomeActivity.class)
                                .putExtra("NEED_LOGIN_HX", false));
                        MyActivityManager.get().finishActivitiesWithoutTarget(HomeActivity.class);
                    }

                    @Override
                    public void onError(int code, String error) {
                        // A chat login failure closes the dialog and finishes the screen without
                        // saving any session data.
                        ToastUtil.show("登录超时");
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
            }
        }
    }

    /**
     * 初始化app数据
     */
    private void initAppData(LoginBean bean) {
        // Sets the in-memory token used by the HTTP layer and persists the login flag, token and
        // profile fields through Hawk so a later launch can read them.
        Http.sToken = bean.getToken();
        BaseApplication.loginStatus = 1;
        Hawk.put("login_status", 1);
        Hawk.put("loginToken", bean.getToken());
        Hawk.put("user_push_id", bean.getUserinfo().getUser_id());
        Hawk.put("headImg", bean.getUserinfo().getHead_pic());
        Hawk.put("userName", bean.getUserinfo().getUsername());
        Hawk.put("userPhone", bean.getUserinfo().getMobile());
        Hawk.put("userEmail", bean.getUserinfo().getEmail());
        // Concatenating with an empty string stores the chat name as a String both in Hawk and in
        // the static application field.
        Hawk.put("im_username", "" + bean.getUserinfo().getIm_username());
        BaseApplication.talk_im_username = "" + bean.getUserinfo().getIm_username();
    }

    /**
     * 加载圈dialog
     */
    private Dialog createLoadingDialog(Context context) {
        // Only the inner dialog_loading_view layout becomes the dialog content, stretched to the
        // window width and wrapped in height.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);
        TextView tv = v.findViewById(R.id.tipTextView);
        tv.setText("正在登录...");
        Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle);
        // Back may cancel the dialog, but touches outside it are ignored.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        // The dialog is shown before it is returned, so the first caller needs no separate show().
        loadingDialog.show();
        return loadingDialog;
    }


    //环信监听
    private static class MyConnectionListener implements EMConnectionListener {
        /**
         * Application context supplied on creation, used for the network check after a disconnect.
         */
        private final Context appContext;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        MyConnectionListener(Context appContext) {
            this.appContext = appContext;
        }

        @Override
        public void onConnected() {
        }

        //在子线程中运行,断开连接
        @Override
        public void onDisconnected(final int errorCode) {
            // The SDK calls this off the main thread, so the handling is posted to the main looper
            // before any toast or activity work.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A removed account is ignored, a login from another device goes to the
                    // activity manager, and other errors show a toast only when the device has no
                    // network.
                    if (errorCode == EMError.USER_REMOVED) {
                    } else if (errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        MyActivityManager.get().loginSame();
                    } else {
                        if (NetUtils.hasNetwork(appContext)) {
                            //连接不到聊天服务器
                        } else {
                            ToastUtil.show("当前网络不可用，请检查网络设置");
                        }
                    }
                }
            });
        }
    }
}
