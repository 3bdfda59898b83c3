/*
 * Screen where an amount is entered for the person shown by name and avatar, then handed back to
 * the calling activity. openForResult passes the name and picture as extras, and initView displays
 * them. A TextWatcher on the amount field enables the pay button only for values of 20 or more.
 * Pressing the button returns the trimmed text under "money" with result code PAY_ZIXUNFEI_RESULT.
 * No network request is made here.
 */
package com.example.lawyer_consult_android.module.twostage.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseStaticActivity;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.KeyboardUtils;
import com.example.lawyer_consult_android.weiget.PublicTitle;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AskZixunfeiActivity extends BaseStaticActivity {
    /**
     * Passed to setResult as the result code, next to whichever requestCode the caller chose in
     * openForResult.
     */
    public static int PAY_ZIXUNFEI_RESULT = 9510;
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.civ_lawyer_show)
    CircleImageView civLawyerShow;
    @BindView(R.id.tv_lawyer_name)
    TextView tvLawyerName;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * The caller picks requestCode; on return the result code is PAY_ZIXUNFEI_RESULT, not this
     * value.
     */
    public static void openForResult(Activity activity, String user_name, String user_pic, int requestCode) {
        Intent intent = new Intent(activity, AskZixunfeiActivity.class);
        intent.putExtra("user_name", user_name);
        intent.putExtra("user_pic", user_pic);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected int bindLayoutId() {
        return R.layout.two_activity_zixunfei;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initView() {
        title.setTvTitle("收咨询费");
        String user_name = getIntent().getStringExtra("user_name");
        String user_pic = getIntent().getStringExtra("user_pic");
        GlideUtils.setImageRes(mContext, user_pic, civLawyerShow, true);
        tvLawyerName.setText(user_name);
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
            String string = s.toString();
            // Empty text and a lone "." are read as 0, so parseDouble gets a number while typing
            // begins. For example "." gives 0 and "19.5" is below 20, and both disable pay, while
            // "20" enables it.
            String sting = string.length() == 0 || string.equals(".") ? "0" : s.toString();
            double v = Double.parseDouble(sting);
            if (v < 20) {
                btnPay.setBackgroundResource(R.drawable.btn_back_grey08_c25dp);
                btnPay.setEnabled(false);
            } else {
                btnPay.setBackgroundResource(R.drawable.btn_back_4faef9_c25dp);
                btnPay.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void initListener() {
        // The watcher is attached only here, so until the first edit the button keeps whatever
        // state the layout gives it.
        etMoney.addTextChangedListener(textWatcher);
    }

    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        // The amount goes back as trimmed text, not a number, so the receiver has to parse it. The
        // keyboard is hidden before finish so it doesn't stay over the caller's screen.
        String money = etMoney.getText().toString().trim();
        KeyboardUtils.hideKeyboard(this);
        setResult(PAY_ZIXUNFEI_RESULT, new Intent().putExtra("money", money));
        finish();
    }
}
