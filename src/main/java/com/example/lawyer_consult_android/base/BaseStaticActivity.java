/*
 * Base for screens without a presenter. onCreate follows the same order as BaseActivity (manager
 * registration, layout, ButterKnife, status bar, init hooks), and onDestroy does the matching
 * cleanup. There is no presenter or EventBus handling. Unlike BaseActivity, each subclass must
 * state the status bar font color and implement the network load.
 */
package com.example.lawyer_consult_android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.lawyer_consult_android.utils.MyActivityManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 无 Presenter 的静态页面基类
 */
public abstract class BaseStaticActivity extends AppCompatActivity {
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        MyActivityManager.get().addActivity(this);
        // Must come before ButterKnife.bind, which looks up views in this layout.
        setContentView(bindLayoutId());
        mUnbinder = ButterKnife.bind(this);
        StatusBar.apply(this, setViewDecor(), isStatusFontWhite());
        initConfig();
        initView();
        initListener();
        initDataByCache();
        initDataByNet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding before removeActivity releases the view references while the screen is still
        // tracked.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        MyActivityManager.get().removeActivity(this);
    }

    protected abstract View setViewDecor();

    /**
     * Abstract here, so each screen states it; true leaves the light-status-bar flag off.
     */
    protected abstract boolean isStatusFontWhite();

    protected abstract int bindLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initDataByNet();

    protected void initConfig() {
    }

    protected void initDataByCache() {
    }
}
