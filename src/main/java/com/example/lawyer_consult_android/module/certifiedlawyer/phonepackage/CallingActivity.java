/*
 * Places a phone call to the number in BaseApplication.callingPhone as soon as the screen is
 * built, and ends the session when the user leaves. initView dials directly when CALL_PHONE is
 * held; otherwise it marks the call as pending and requests the permission, and onResume dials
 * once the grant is visible. The title bar's back action and the finish button both ask
 * CallingPresenter to unbind. The screen closes only when that request succeeds and
 * untyingBindSuccess runs, so a failed request leaves it open.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class CallingActivity extends BaseActivity<CallingPresenter> implements CallingConstract.IView, PublicTitle.FinishListener {

    @BindView(R.id.title)
    PublicTitle title;

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_txt_01)
    TextView tvTxt01;
    @BindView(R.id.tv_txt_02)
    TextView tvTxt02;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * True from a permission request in initView until the first onResume that finds CALL_PHONE
     * granted, so the call is placed at most once through this path.
     */
    private boolean callPending;


    @Override
    protected int bindLayoutId() {
        return R.layout.activity_calling;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initConfig() {
    }

    @Override
    protected CallingPresenter createPresenter() {
        return new CallingPresenter();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + BaseApplication.callingPhone));
        // The call is started only if CALL_PHONE is granted at this point; otherwise it is started
        // from onResume once the permission has been granted.
        if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            callPending = true;
            // Passes the permission as an array to a different overload than the check above; the
            // call is not placed here but left for onResume.
            checkSelfPermission(new String[]{Manifest.permission.CALL_PHONE});
            return;
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (callPending && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // Cleared before dialing because returning from the dialer resumes this activity
            // again, which would otherwise dial a second time.
            callPending = false;
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + BaseApplication.callingPhone)));
        }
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
    public void untyingBindSuccess() {
        finish();
    }

    // 返回键
    @Override
    public void back() {
        mPresenter.untyingBind();
    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        mPresenter.untyingBind();
    }
}
