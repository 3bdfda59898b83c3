/*
 * Settings screen that shows the current cache size and app version when its views are set up. A
 * single onViewClicked dispatch handles four targets: clearing the cache, opening password change,
 * showing the version, and logging out after a confirmation. Its widget fields are filled by the
 * @BindView binding before initView reads them. The cache field is shared between initView and the
 * clear handler. No presenter is created.
 */
package com.example.lawyer_consult_android.module.mine.settingbell;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.module.login.modify.ModifyPasswordActivity;
import com.example.lawyer_consult_android.utils.APKVersionCodeUtils;
import com.example.lawyer_consult_android.utils.DateCleanManager;
import com.example.lawyer_consult_android.utils.MyActivityManager;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {


    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.ll_modify_password)
    LinearLayout llModifyPassword;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.ll_clear_data)
    LinearLayout llClearData;
    @BindView(R.id.tv_quit_login)
    TextView tvQuitLogin;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_data)
    TextView tvData;
    /**
     * Holds the last size string read from DateCleanManager. It stays null if the first read in
     * initView throws, and it keeps its older value if a later read throws.
     */
    private String cache;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initView() {
        // The size read is wrapped so that a failure is only logged and the screen still opens
        // with the version and title set.
        try {
        cache = DateCleanManager.getTotalCacheSize(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvData.setText(cache);
        tvVersion.setText(APKVersionCodeUtils.getVerName());
        title.setTvTitle("设置");
        title.setBlueTheme(true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void initDataByCache() {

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
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen calls utility classes such as DateCleanManager,
        // ToastUtil and MyActivityManager directly.
        return null;
    }

    /**
     * The lint suppression covers the literal "0M" set on tvData below. That text is not taken
     * from a resource.
     */
    @SuppressLint("SetTextI18n")
    @OnClick({R.id.ll_clear_data, R.id.ll_modify_password, R.id.ll_version, R.id.tv_quit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clear_data:
                // The size is read again just before clearing, so the toast reports the current
                // figure.
                try {
                    // If this read throws, cache still holds the value from initView or from an
                    // earlier clear, and the toast reports that value.
                    cache = DateCleanManager.getTotalCacheSize(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The label is set to a fixed "0M" after clearing rather than being re-measured,
                // so it does not reflect anything written to the cache afterwards.
                DateCleanManager.clearAllCache(mContext);
                ToastUtil.show("清理成功,已成功清理" + cache);
                tvData.setText("0M");
                break;
            case R.id.ll_modify_password:
                // The target activity is opened with the MODIFY_PASSWORD extra set to 1, which
                // ModifyPasswordActivity can read to tell how it was started.
                startNewActivity(new Intent(SettingActivity.this, ModifyPasswordActivity.class).putExtra("MODIFY_PASSWORD", 1));
                break;
            case R.id.ll_version:
                ToastUtil.show("当前版本号为：" + APKVersionCodeUtils.getVerName());
                break;
            case R.id.tv_quit_login:

                // Logout runs only from the positive button. The negative button has a null
                // listener, so AlertDialog just dismisses the dialog.
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("是否退出登录？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The activity is passed to the MyActivityManager singleton, which
                                // performs the logout.
                                MyActivityManager.get().loginOut(SettingActivity.this);
                            }
                        }).show();
                break;
        }
    }

}
