/*
 * Shows the confirmation screen after a certification submission; its only behaviour is closing
 * itself when the finish button is tapped.
 */
package com.example.lawyer_consult_android.module.mine.certifiedlawyer;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.weiget.PublicTitle;

/**
 * Extends BaseActivity as a raw type because this screen has no presenter.
 */
public class SubmitSuccessActivity extends BaseActivity {


    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * Status bar text stays dark here, while the certification form asks for white.
     */
    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_submint_success;
    }

    /**
     * No requests are made on this screen, so the base class receives null as its presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {

    }

    /**
     * Wired by the generated binding, which wraps it in a debouncing click listener.
     */
    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        finish();
    }
}
