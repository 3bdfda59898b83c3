/*
 * Shows a confirmation screen with a titled header and one button, and tapping the button closes
 * the activity. The base class drives setup through the overridden hooks, and here they supply no
 * presenter, no decor view and no data loading. initView only sets the header text and its blue
 * theme, and the binding class connects the button's click to onViewClicked.
 */
package com.example.lawyer_consult_android.module.mine;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class FeedbackSuccessActivity extends BaseActivity {

    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.btn_sure)
    Button btnSure;


    @Override
    protected int bindLayoutId() {
        return R.layout.activity_feedback_success;
    }

    @Override
    protected BasePresenter createPresenter() {
        // A null presenter means nothing on this screen may call mPresenter, and no method here
        // does.
        return null;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected void initView() {
        initTitle();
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

    private void initTitle(){
        title.setTvTitle("投诉建议");
        title.setBlueTheme(true);
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        finish();
    }
}
