/*
 * Shows phone and SMS-code fields for code login and runs the 60-second wait on the get-code
 * button. A click checks the phone and asks LoginPresenter for a code. getQRCodeSuccess then
 * disables the button and starts the handler loop. The loop rewrites the label once a second and
 * re-enables the button at the end. Pending handler messages are dropped in clearHandlerMsg and
 * onDestroyView, so none fire without views.
 */
package com.example.lawyer_consult_android.module.login.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.bean.LoginBean;
import com.example.lawyer_consult_android.module.login.LoginContract;
import com.example.lawyer_consult_android.module.login.LoginPresenter;
import com.example.lawyer_consult_android.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码登录的输入页：手机号 + 验证码，获取验证码后 60 秒倒计时。登录本身由 LoginActivity 发起
 */
public class QRCodeInputFragment extends BaseFragment<LoginPresenter> implements LoginContract.IView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_qrcode)
    EditText etQrcode;
    @BindView(R.id.tv_get_qrcode)
    TextView tvGetQrcode;

    /**
     * Seconds left to show; set back to 60 each time a countdown starts or ends.
     */
    private int count = 60;

    /**
     * 0：显示剩余秒数并每秒减一；1：倒计时结束，恢复按钮
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("SetTextI18n")
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    tvGetQrcode.setText("请稍候(" + count + "s)");
                    // Trace: the label shows 60 at the start, then 59 … 1 one second apart; after
                    // showing 1, count is 0, so message 1 is sent and the button resets 60 seconds
                    // after the start.
                    count--;
                    if (count > 0) {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    return true;
                case 1:
                    resetQrcodeButton();
                    return true;
            }
            // Any other what value is left unhandled.
            return false;
        }
    });

    public static QRCodeInputFragment newInstance() {
        Bundle args = new Bundle();
        QRCodeInputFragment fragment = new QRCodeInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qrcode_input;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByNet() {

    }

    /**
     * @return [0] 手机号，[1] 验证码
     */
    public String[] getContent() {
        // Reads live field text, so the view must be bound.
        return new String[]{etPhone.getText().toString(), etQrcode.getText().toString()};
    }

    /**
     * 取消倒计时并恢复获取验证码按钮
     */
    public void clearHandlerMsg() {
        // Passing null removes every pending message, which stops the countdown at whatever second
        // it reached.
        handler.removeCallbacksAndMessages(null);
        // tvGetQrcode is null before the view is bound or after unbind; then only the messages are
        // dropped.
        if (tvGetQrcode != null) {
            resetQrcodeButton();
        }
    }

    private void resetQrcodeButton() {
        tvGetQrcode.setEnabled(true);
        tvGetQrcode.setText("获取验证码");
        // Puts count back so the next countdown starts from 60 again.
        count = 60;
    }

    @OnClick(R.id.tv_get_qrcode)
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString();
        // Only an empty phone is rejected; the number's format is not checked.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // type 1 is sent with the mobile number; ModifyPasswordActivity sends the same value.
        map.put("type", 1);
        // The countdown starts only in getQRCodeSuccess, so a failed request leaves the button
        // enabled.
        mPresenter.getQRCode(map);
    }

    @Override
    public void getQRCodeSuccess() {
        tvGetQrcode.setEnabled(false);
        // Drops any running countdown first, so a repeated success cannot run two loops at once.
        handler.removeCallbacksAndMessages(null);
        count = 60;
        handler.sendEmptyMessage(0);
    }

    @Override
    public void toLoginSuccess(LoginBean data) {

    }

    @Override
    public void wechatLoginSuccess(LoginBean bean) {

    }

    @Override
    public void onDestroyView() {
        // Drops pending messages before the views are unbound, so no delayed message writes to a
        // null tvGetQrcode.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
