/*
 * Payment-success screen using the activity_pay_success layout, with a title and a finish button.
 * Every init hook is empty and createPresenter returns null, so the button is the screen's only
 * behaviour.
 */
package com.example.lawyer_consult_android;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class PaySuccess02Activity extends BaseActivity {


    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_pay_success;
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

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }


    /**
     * Wired up by PaySuccess02Activity_ViewBinding. Finishing closes this screen.
     */
    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        finish();
    }
}
