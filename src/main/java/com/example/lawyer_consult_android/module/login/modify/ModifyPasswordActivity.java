/*
 * Runs the change-password and forgot-password screen. A code request sends the phone to the
 * presenter, and getQRCodeSuccess starts a 60-second handler countdown on the get-code button. A
 * submit sends phone, code and new password; modifyPasswordSuccess shows a toast and closes the
 * page. onDestroy drops pending handler messages, so the countdown cannot touch views after the
 * activity ends.
 */
package com.example.lawyer_consult_android.module.login.modify;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码（MODIFY_PASSWORD=1，来自设置）/ 忘记密码（MODIFY_PASSWORD=2，来自登录）：
 * 手机号 + 短信验证码 + 新密码
 */
public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements ModifyPasswordContract.IView {
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_qrcode)
    EditText etQrcode;
    @BindView(R.id.tv_get_qrcode)
    TextView tvGetQrcode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Seconds left in the countdown; set back to 60 when a countdown starts or ends.
     */
    private int count = 60;

    /**
     * Same loop as the code-login page: after the start the label shows 60 down to 1, one second
     * apart, and the button comes back 60 seconds later.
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
                    return true;
                case 1:
                    tvGetQrcode.setEnabled(true);
                    tvGetQrcode.setText("获取验证码");
                    // Putting count back lets the next countdown start at 60.
                    count = 60;
                    return true;
            }
            return false;
        }
    });

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected ModifyPasswordPresenter createPresenter() {
        return new ModifyPasswordPresenter();
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initView() {
        // The extra only picks the title: 1 gives the change-password title; any other value,
        // including a missing extra (default 2), gives the forgot-password title. Both modes send
        // the same requests.
        int type = getIntent().getIntExtra("MODIFY_PASSWORD", 2);
        title.setTvTitle(type == 1 ? "修改密码" : "忘记密码");
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_get_qrcode, R.id.btn_submit})
    public void onViewClicked(View view) {
        // The phone is read once and used by both branches.
        String phone = etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_get_qrcode:
                // Only an empty phone is rejected; the format is not checked.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                Map<String, Object> codeMap = new HashMap<>();
                codeMap.put("mobile", phone);
                codeMap.put("type", 1);
                mPresenter.getQRCode(codeMap);
                break;
            case R.id.btn_submit:
                String code = etQrcode.getText().toString();
                String password = etPassword.getText().toString();
                // All three fields must be non-empty; length and format are not checked.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
                    ToastUtil.show("请输入正确格式的内容");
                    return;
                }
                // The keys match the form fields that ModifyPasswordApi.modifyPassword posts.
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("code", code);
                map.put("password", password);
                mPresenter.modifyPassword(map);
                break;
        }
    }

    @Override
    public void getQRCodeSuccess() {
        tvGetQrcode.setEnabled(false);
        // Clears any running countdown first, so a repeated success restarts from 60 instead of
        // running two loops.
        handler.removeCallbacksAndMessages(null);
        count = 60;
        handler.sendEmptyMessage(0);
    }

    @Override
    public void modifyPasswordSuccess() {
        ToastUtil.show("修改成功");
        // The page closes only after a success callback; errors leave it open with its input kept.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops delayed countdown messages before teardown, so none writes to a released view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
