/*
 * Screen that links a phone number to a WeChat profile passed in by the launching intent. A single
 * TextWatcher keeps the bind button enabled only while the phone, password and code fields all
 * hold text. Clicks send a code request or a registration request through the presenter. A
 * successful code request starts a 60-second countdown on the code button, driven by a Handler. A
 * successful bind stores the token and profile with Hawk, marks the user logged in, opens
 * HomeActivity and finishes the activities tracked by MyActivityManager.
 */
package com.example.lawyer_consult_android.module.login.bunding;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.example.weixinlib.bean.WeiXinInfo;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class BundingCellphoneActivity extends BaseActivity<BundingCellphonePresenter>
        implements BundingCellphoneContract.IView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_qrcode)
    EditText etQrcode;
    @BindView(R.id.tv_get_qrcode)
    TextView tvGetQrcode;
    @BindView(R.id.btn_bunding)
    Button btnBunding;

    /**
     * Seconds left in the code-button countdown. It is reset to 60 when a countdown starts and
     * again when one ends.
     */
    private int count = 60;
    /**
     * WeChat profile read in initConfig. The bind click reads its openid, avatar and nickname, so
     * it must be set before that button is used.
     */
    private WeiXinInfo info;

    /**
     * Message 0 is one countdown tick and message 1 restores the button. Trace from count 60: the
     * first tick shows 60s and leaves 59; each later tick is one second apart. The tick that shows
     * 1s leaves count at 0, so message 1 follows one second later and re-enables the button.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("SetTextI18n")
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    tvGetQrcode.setText("请稍候(" + count + "s)");
                    // Decrementing after the text is set is why the display runs from 60 down to 1
                    // rather than from 59 down to 0.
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
            // Tick messages fall through to here. Returning false leaves them unconsumed by this
            // callback, so the Handler's own handleMessage also runs.
            return false;
        }
    });

    @Override
    protected BundingCellphonePresenter createPresenter() {
        return new BundingCellphonePresenter();
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_login_bunding;
    }

    @Override
    protected void initConfig() {
        // getExtras() returns null when the intent carries no extras, and this line would then
        // throw. The intent must therefore carry a Parcelable under WX_INFO.
        info = getIntent().getExtras().getParcelable("WX_INFO");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void initListener() {
        // All three fields share one watcher, so an edit to any of them re-evaluates the button
        // state.
        etPhone.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etQrcode.addTextChangedListener(textWatcher);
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
            // Raw lengths are checked, so a field holding only spaces still counts as filled.
            if (etPhone.length() > 0 && etQrcode.length() > 0 && etPassword.length() > 0) {
                btnBunding.setEnabled(true);
                btnBunding.setBackgroundResource(R.drawable.btn_back_4faef9_c25dp);
            } else {
                btnBunding.setEnabled(false);
                btnBunding.setBackgroundResource(R.drawable.btn_back_grey08_c25dp);
            }
        }
    };

    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @OnClick({R.id.tv_get_qrcode, R.id.btn_bunding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_qrcode:
                // The phone number is trimmed and checked for emptiness only for the code request.
                String phoneNum = etPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNum)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("mobile", phoneNum);
                    params.put("type", 1);
                    mPresenter.getQRCode(params);
                } else {
                    ToastUtil.show("请输入手机号");
                }
                break;

            case R.id.btn_bunding:
                // The bind request sends the three field texts as typed. The button state
                // guarantees they are non-empty, but the code may never have been requested.
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", etPhone.getText().toString());
                params.put("password", etPassword.getText().toString());
                params.put("type", 3);
                params.put("code", etQrcode.getText().toString());
                // The WeChat identity and profile go along with the phone credentials; each call
                // here reads from info.
                params.put("openid", info.getOpenid());
                params.put("headimg", info.getHeadimgurl());
                params.put("nickname", info.getNickname());
                mPresenter.bundingPhoneNum(params);
                break;
        }
    }

    @Override
    public void getQRCodeSuccess() {
        // Clearing pending messages first means a second success restarts the countdown at 60.
        // Otherwise two message chains would run at once and count down twice as fast.
        handler.removeCallbacksAndMessages(null);
        count = 60;
        handler.sendEmptyMessage(0);
        // The button stays disabled until message 1 re-enables it at the end of the countdown.
        tvGetQrcode.setEnabled(false);
    }

    @Override
    public void bundingPhoneNum(LoginBean bean) {
        // The token is set in memory on Http for later requests and also written to Hawk,
        // alongside the login status, so it survives a restart.
        Http.sToken = bean.getToken();
        BaseApplication.loginStatus = 1;
        Hawk.put("login_status", 1);
        Hawk.put("loginToken", bean.getToken());
        //推送设备别名
        Hawk.put("user_push_id", bean.getUserinfo().getUser_id());

        // 登录成功后保存用户信息
        Hawk.put("headImg", bean.getUserinfo().getHead_pic());
        Hawk.put("userName", bean.getUserinfo().getUsername());
        Hawk.put("userPhone", bean.getUserinfo().getMobile());
        Hawk.put("userEmail", bean.getUserinfo().getEmail());

        // HomeActivity is started before the tracked activities are finished, so the app keeps a
        // screen open during the switch.
        startNewActivity(HomeActivity.class);
        MyActivityManager.get().finishActivities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops the countdown from touching views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
