/*
 * Shows the confirmation screen after a withdrawal request has been submitted, with a blue title
 * bar and a single finish button that closes the screen. No presenter is created, and the
 * BaseActivity hooks below supply the layout, status bar style and title setup.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.weiget.PublicTitle;

/**
 * 提现申请已提交
 */
public final class WithdrawalSuccessActivity extends BaseActivity {
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    public static void open(Context context) {
        context.startActivity(new Intent(context, WithdrawalSuccessActivity.class));
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.three_activity_withdrawal_success;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created here, and nothing in this screen calls one.
        return null;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initView() {
        title.setTvTitle("申请提现");
        title.setBlueTheme(true);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Bound to btn_finish; finishing pops this screen and returns to the activity below it on the
     * back stack.
     */
    @OnClick(R.id.btn_finish)
    public void onViewClicked(View view) {
        finish();
    }
}
