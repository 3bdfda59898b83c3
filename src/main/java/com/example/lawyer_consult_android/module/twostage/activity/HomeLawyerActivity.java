package com.example.lawyer_consult_android.module.twostage.activity;

import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.event.TwoMessageBubbleEvent;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.module.twostage.contract.HomeLawyerActivityContract;
import com.example.lawyer_consult_android.module.twostage.presenter.HomeLawyerActivityPresenter;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.MyActivityManager;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.utils.huanxin.HelperLitepal;
import com.example.lawyer_consult_android.weiget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.NetUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HomeLawyerActivity extends BaseActivity<HomeLawyerActivityPresenter>
        implements HomeLawyerActivityContract.IView {


    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;

    /**
     * 为false时，本页面不处理收到的环信消息
     */
    public static boolean isHomeListenerHxMsg = true;
    private MyConnectionListener connectionListener;

    @Override
    protected HomeLawyerActivityPresenter createPresenter() {
        return new HomeLawyerActivityPresenter();
    }

    @Override
    protected void initConfig() {
        // Only a launch that sets NEED_LOGIN_HX to true signs in to chat here. Every other launch
        // skips this block.
        boolean needLogin = getIntent().getBooleanExtra("NEED_LOGIN_HX", false);
        LogUtils.e("homehxlogin", "needLoginHx = " + needLogin);
        if (needLogin) {
            // With no IM username there is nothing to sign in with, so the session is treated as
            // expired and the SDK is never called.
            if (TextUtils.isEmpty(BaseApplication.talk_im_username)) {
                LogUtils.e("登录状态", "im为空");
                MyActivityManager.get().loginExpiration();
            } else {
                BaseApplication.initHuanxinChatRoom(
                        BaseApplication.talk_im_username,
                        new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                // Conversations and groups are loaded, and both listeners added,
                                // only after a successful login on a launch that asked for it.
                                EMClient.getInstance().chatManager().loadAllConversations();
                                EMClient.getInstance().groupManager().loadAllGroups();
                                // 添加链接监听
                                connectionListener = new MyConnectionListener();
                                EMClient.getInstance().addConnectionListener(connectionListener);
                                // 消息监听
                                EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
                                // The event is posted sticky, so subscribers that register after
                                // this post still receive it.
                                EventBus.getDefault().postSticky(new EMessage(10));
                                LogUtils.e("登录状态", "成功");

                            }

                            @Override
                            public void onError(int i, String s) {
                                // The callback thread gets a Looper here, and prepare() throws if
                                // that thread already has one. loop() keeps the thread blocked
                                // until that Looper is quit.
                                Looper.prepare();
                                MyActivityManager.get().loginExpiration();
                                Looper.loop();
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    protected void initView() {
        // initView is marked as requiring API level Q (29).
        mPresenter.initTabLayoutAndViewPager();
    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void initDataByCache() {

        LogUtils.d("token", Http.sToken);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never finishes this activity. The whole task moves to the background and the
        // activity stays alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 这里把moveTaskToBack设为true， 然后 return true 就相当于捕获了back按键
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connectionListener != null) {
            EMClient.getInstance().removeConnectionListener(connectionListener);
        }
        EMClient.getInstance().chatManager().removeMessageListener(emMessageListener);
    }

    @Override
    public CommonTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public NoScrollViewPager getVp() {
        return vpMain;
    }

    @Override
    public FragmentManager getMainFragmentManager() {
        return getSupportFragmentManager();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNoReadMsgCountEvent(TwoMessageBubbleEvent event) {

        int num = event.getNum();
        // Tab index 1 carries the unread badge. A count of zero hides the badge instead of showing
        // 0.
        if (num == 0) {
            tabLayout.hideMsg(1);
        } else {
            tabLayout.showMsg(1, event.getNum());
        }

    }

    @Override
    protected boolean isUseEventBus() {
        return true;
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
    protected int bindLayoutId() {
        return R.layout.two_activity_home_lawyer;
    }

    /**
     * The static isHomeListenerHxMsg is read at delivery time. Being static, it is shared by every
     * instance and outlives this activity.
     */
    private EMMessageListener emMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            if (isHomeListenerHxMsg) {
                LogUtils.e("Home", "收到消息数" + messages.size());
                // Each message is stored twice, once by saveOneNews and once by
                // saveOneChatRecords, both with the flag 1.
                for (EMMessage message : messages) {
                    HelperLitepal.saveOneNews(message,
                            1);
                    //存数据

                    HelperLitepal.saveOneChatRecords(message,
                            1);

                }

            } else {
                LogUtils.e("Home", "取消HomeActivity中的监听");
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object change) {
        }

    };


    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int error) {
            // Connection callbacks may arrive off the main thread, so the checks and the toast are
            // moved to the UI thread.
            HomeLawyerActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 207：帐号被移除；206：帐号在其他设备登录
                    if (error == 207) {
                        LogUtils.e("homehxlogin", "显示帐号已经被移除");
                    } else if (error == 206) {
                        LogUtils.e("homehxlogin", "显示帐号在其他设备登录");
                        MyActivityManager.get().loginSame();
                    } else {
                        // For any other error code, a toast appears only when the device has no
                        // network. Otherwise the disconnect passes silently.
                        if (!NetUtils.hasNetwork(HomeLawyerActivity.this.mContext))
                            ToastUtil.show("当前网络不可用，请检查网络设置");
                    }
                }
            });
        }
    }
}
