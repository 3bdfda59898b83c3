/*
 * Splash screen that waits three seconds and then routes the user according to the login state
 * kept in Hawk storage. initConfig posts message 0 with a delay. The handler callback then reads
 * "login_status" and opens the client home for status 1 or the lawyer home for status 2. For any
 * other status it opens the guide on first launch, or otherwise the client home without chat
 * login, and then finishes itself. onDestroy drops the pending message, so leaving early launches
 * nothing.
 */
package com.example.lawyer_consult_android.module.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.module.twostage.activity.HomeLawyerActivity;
import com.orhanobut.hawk.Hawk;

/**
 * @packageName com.example.lawyer_consult_android.module.login
 */
public class FirstPageActivity extends BaseActivity {

    /**
     * Built with no Looper argument, so it posts to the thread that constructs the activity, which
     * is the main thread; messages with any other what value are ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                int loginStatus = 0;
                // A missing key yields null, which cannot unbox to int, so it is mapped to 0
                // first.
                if (Hawk.get("login_status") == null)
                    loginStatus = 0;
                else
                    loginStatus = Hawk.get("login_status");
                switch (loginStatus) {
                    case 1:
                        startNewActivity(new Intent(mContext, HomeActivity.class).putExtra("NEED_LOGIN_HX", true));
                        break;
                    case 2:
                        startNewActivity(new Intent(mContext, HomeLawyerActivity.class).putExtra("NEED_LOGIN_HX", true));
                        break;
                    case 0:
                    case 3:
                    default:
                        //首次打开app时进入引导页，否则进入用户首页
                        if (Hawk.get("first_open_app") == null) {
                            Hawk.put("first_open_app", 1);
                            startNewActivity(GuideActivity.class);
                        } else {
                            startNewActivity(new Intent(mContext, HomeActivity.class).putExtra("NEED_LOGIN_HX", false));
                        }
                        break;
                }
                // Removes the splash screen from the back stack, so Back from the next screen does
                // not return here.
                finish();
            }
            return false;
        }
    });

    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void initConfig() {
        // Delay of 3000 ms, that is three seconds; message 0 is the only what value the callback
        // acts on.
        mHandler.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    protected void onDestroy() {
        // Without this, a message still queued after Back would start a new screen from a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_first_page;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected View setViewDecor() {
        return null;
    }
}
