/*
 * Base for screens backed by a presenter. onCreate runs a fixed setup order: register with
 * MyActivityManager, inflate the subclass layout, bind ButterKnife views, apply the status bar,
 * then create and attach the presenter and run the init hooks. onDestroy undoes each registration.
 * Subclasses must supply the layout, presenter, views and listeners, and the other hooks default
 * to doing nothing. Every permission request shares one request code, and its answer comes back to
 * onRequestPermissionsResultSuccess as a map from permission name to granted.
 */
package com.example.lawyer_consult_android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.example.lawyer_consult_android.utils.MyActivityManager;
import com.example.lawyer_consult_android.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：布局、ButterKnife 绑定、Presenter 绑定与初始化流程
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Shared by every request made through checkSelfPermission; onRequestPermissionsResult does
     * not compare the code it receives against it.
     */
    private static final int REQUEST_PERMISSIONS = 1000;
    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Paired with removeActivity in onDestroy, so the manager tracks this screen for its whole
        // life.
        MyActivityManager.get().addActivity(this);
        setContentView(bindLayoutId());
        // Must come after setContentView, because ButterKnife looks up views in the inflated
        // layout and setViewDecor on the next line may return one of those bound views.
        mUnbinder = ButterKnife.bind(this);
        StatusBar.apply(this, setViewDecor(), isStatusFontWhite());
        // createPresenter may return null for a screen without one, so each use of mPresenter
        // below and in onDestroy is null-checked.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // initConfig runs after the presenter is attached and before initView, so configuration
        // can already call mPresenter.
        initConfig();
        // isUseEventBus is asked again in onDestroy, so it must return the same value both times
        // for unregister to match register.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();
        // The cache hook runs before the network hook, so cached content is set before any network
        // call starts.
        initDataByCache();
        initDataByNet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Detaching before unbinding lets the presenter drop its pending work while the bound
        // views still exist.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        MyActivityManager.get().removeActivity(this);
    }

    protected abstract int bindLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * 状态栏占位 View，可为 null
     */
    protected abstract View setViewDecor();

    /**
     * Defaults to false, which adds the light-status-bar flag (dark icons) on Android 6.0 and
     * later.
     */
    protected boolean isStatusFontWhite() {
        return false;
    }

    protected void initConfig() {
    }

    protected void initDataByCache() {
    }

    protected void initDataByNet() {
    }

    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void showError(String code, String msg) {
        // Only the message is shown, and the error code is dropped.
        ToastUtil.show(msg);
    }

    public void startNewActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startNewActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * @param isFinish 启动后是否关闭当前页面
     */
    public void startNewActivity(Intent intent, boolean isFinish) {
        // finish runs after startActivity, so the next screen has already been requested when this
        // one closes.
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    /**
     * 申请权限，结果由 onRequestPermissionsResultSuccess 返回
     */
    public void checkSelfPermission(String[] permissions) {
        requestPermissions(permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Map<String, Boolean> result = new HashMap<>();
        // Stops at the shorter array, and 0 is PackageManager.PERMISSION_GRANTED. For example,
        // permissions {CAMERA, RECORD_AUDIO} with results {0, -1} give {CAMERA=true,
        // RECORD_AUDIO=false}. If a name appears twice, its last result wins.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            result.put(permissions[i], grantResults[i] == 0);
        }
        // Called for every requestCode, including a cancelled request, where both arrays are empty
        // and the map is too.
        onRequestPermissionsResultSuccess(result);
    }

    /**
     * 权限申请结果，key 为权限名，value 为是否授予
     */
    public void onRequestPermissionsResultSuccess(Map<String, Boolean> result) {
    }
}
