/*
 * Static screen that shows the privacy page in a WebView under a title bar, both taken from
 * activity_privacy. The page load is started in initDataByNet; the other lifecycle hooks are left
 * empty.
 */
package com.example.lawyer_consult_android.module.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseStaticActivity;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class PrivacyActivity extends BaseStaticActivity {

    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.wv_privacy)
    WebView wvPrivacy;


    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected boolean isStatusFontWhite() {
        // False keeps the status bar text in its non-white style on this screen.
        return false;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initDataByNet() {
        // The web view is filled only by this network load, since initDataByCache does nothing.
        wvPrivacy.loadUrl("http://app.example/privacy/");
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initListener() {

    }

}
