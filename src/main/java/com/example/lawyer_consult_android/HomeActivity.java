/*
 * Main screen: hosts five fragments in a pager driven by a bottom tab bar, and optionally logs in
 * to the Hyphenate chat client so incoming messages are stored through HelperLitepal. The
 * unbingHandler keeps a bind-info request repeating. initDataByNet fires the first request, and
 * each result, seeBindInfoSuccess or showError, queues the next one 10 seconds later. EventBus
 * events set the tab red point and message count, switch pages or finish the activity. onDestroy
 * undoes the EventBus, chat-listener and handler registrations that the init methods made.
 */
package com.example.lawyer_consult_android;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.event.FinishHomeActivityEvent;
import com.example.lawyer_consult_android.event.MessageBubbleEvent;
import com.example.lawyer_consult_android.module.certifiedlawyer.home.CertifiedLawyerFragment;
import com.example.lawyer_consult_android.module.consult.ConsulationFragment;
import com.example.lawyer_consult_android.module.message.NewsFragment;
import com.example.lawyer_consult_android.module.mine.MineFragment;
import com.example.lawyer_consult_android.module.special.SpecialFragment;
import com.example.lawyer_consult_android.utils.CheckService;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.MyActivityManager;
import com.example.lawyer_consult_android.utils.ServiceUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.utils.huanxin.HelperLitepal;
import com.example.lawyer_consult_android.weiget.MyTabBottom;
import com.example.lawyer_consult_android.weiget.NoScrollViewPager;
import com.example.weixinlib.WeixinUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.NetUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HomeActivity extends BaseActivity<HomePresenter> implements HomeConstract.IView, WeixinUtils.OnResultListener {
    /**
     * When false, the message listener below only logs and stores nothing.
     */
    public static boolean isHomeListenerHxMsg = true;
    /**
     * Request code sent with the overlay settings intent.
     */
    private static final int REQUEST_OVERLAY = 5004;
    @BindView(R.id.vp_viewpager)
    NoScrollViewPager vpViewpager;
    @BindView(R.id.mtb_home)
    MyTabBottom mtbHome;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private ConsulationFragment consulationFragment;
    private NewsFragment newsFragment;
    private MineFragment mineFragment;
    private CertifiedLawyerFragment lawyerFragment;
    private SpecialFragment specialFragment;
    /**
     * Maps page position to fragment; keys 0 to 4 are filled in initView, and the adapter uses its
     * size as the page count.
     */
    private SparseArray<Fragment> mFragment = new SparseArray<>();
    private WeixinUtils weixinUtils;
    /**
     * Order id of the payment most recently started through wxPay.
     */
    private String seekId;
    /**
     * Only created after a successful chat login, so it can still be null in onDestroy.
     */
    private MyConnectionListener connectionListener;

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void showError(String errorMsg, String errorCode) {
        // A failed bind-info request still queues another one 10 s (10*1000 ms) later, so the
        // repeating requests survive errors.
        unbingHandler.sendEmptyMessageDelayed(0,10*1000);
    }

    @Override
    protected void initConfig() {
        EventBus.getDefault().register(this);
        // Without this extra (default false) no chat login is attempted and no chat listeners are
        // added.
        boolean needLoginHx = getIntent().getBooleanExtra("NEED_LOGIN_HX", false);
        LogUtils.e("homehxlogin","needLoginHx = "+needLoginHx);
        if (needLoginHx) {
            // With no chat username there is nothing to log in with, so the session is treated as
            // expired.
            if(TextUtils.isEmpty(BaseApplication.talk_im_username)) {
                MyActivityManager.get().loginExpiration();
                return;
            }
            // On success, conversations and groups are loaded before the listeners are attached.
            // Then a sticky EMessage of type 10 is posted, so subscribers that register later
            // still receive it.
            BaseApplication.initHuanxinChatRoom(BaseApplication.talk_im_username, new EMCallBack() {
                @Override
                public void onSuccess() {
                    EMClient.getInstance().chatManager().loadAllConversations();
                    EMClient.getInstance().groupManager().loadAllGroups();
                    // 设置连接监听
                    connectionListener = new MyConnectionListener();
                    EMClient.getInstance().addConnectionListener(connectionListener);
                    EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
                    EMessage emessage = new EMessage(10);
                    EventBus.getDefault().postSticky(emessage);
                }

                @Override
                public void onError(int i, String s) {
                    // Any login error is handled as an expired session.
                    MyActivityManager.get().loginExpiration();
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }

    /**
     * Disconnect callbacks are moved onto the UI thread with runOnUiThread before they log, show a
     * toast or call MyActivityManager.
     */
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int errorCode) {
            HomeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A removed user is only logged. A login on another device calls loginSame.
                    // Any other code shows a toast, and only when there is no network.
                    if (errorCode == EMError.USER_REMOVED) {
                        LogUtils.e("homehxlogin", "显示帐号已经被移除");
                    } else if (errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        LogUtils.e("homehxlogin", "显示帐号在其他设备登录");
                        MyActivityManager.get().loginSame();
                    } else {
                        if (!NetUtils.hasNetwork(mContext)) {
                                ToastUtil.show("当前网络不可用，请检查网络设置");
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // removeCallbacksAndMessages(null) drops every queued what-0 message, so no bind-info
        // request fires after the activity is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (connectionListener != null) {
            EMClient.getInstance().removeConnectionListener(connectionListener);
        }
        EMClient.getInstance().chatManager().removeMessageListener(emMessageListener);
        unbingHandler.removeCallbacksAndMessages(null);
        LogUtils.e("退出登录","111");
    }

    /**
     * Message what 0 starts presenter.seeBindInfo. Other values return false and are not handled
     * here.
     */
    private Handler unbingHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if(msg.what == 0){
                mPresenter.seeBindInfo();
                return true;
            }
            return false;
        }
    });


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The null checks keep the existing fragment instances if initView runs again.
        if (newsFragment == null) {
            newsFragment = NewsFragment.newInstance();
        }
        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance();
        }
        if (consulationFragment == null) {
            consulationFragment = ConsulationFragment.newInstance(this);
        }
        if (specialFragment == null) {
            specialFragment = SpecialFragment.newInstance();
        }
        if (lawyerFragment == null) {
            lawyerFragment = CertifiedLawyerFragment.newInstance(this);
        }
        // Page order is 0 lawyer, 1 news, 2 consultation, 3 special, 4 mine. onPageSelected, the
        // type-400 event (page 2) and consulationOk (page 1) depend on it.
        mFragment.append(0, lawyerFragment);
        mFragment.append(1, newsFragment);
        mFragment.append(2, consulationFragment);
        mFragment.append(3, specialFragment);
        mFragment.append(4, mineFragment);
        initViewPager();
        initMyTab();
        initInputInfo();
    }

    private void initMyTab() {
        mtbHome.setViewPager(vpViewpager);
        // Measuring with UNSPECIFIED specs of size 0 gives the tab bar's natural height, which is
        // then set as its fixed height.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mtbHome.measure(w,h);
        int ph = mtbHome.getMeasuredHeight();
        mtbHome.setHeight(ph);
    }

    /**
     * Switches page without the scroll animation.
     */
    public void vpToFragment(int i) {
        vpViewpager.setCurrentItem(i, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViewPager() {
        // getItem returns the held fragment instances from mFragment rather than creating new
        // ones. destroyItem only delegates to the base class.
        FragmentStatePagerAdapter mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        };
        vpViewpager.setAdapter(mAdapter);
        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int position) {
                // Page 1 re-initialises the news fragment, and page 4 refreshes the mine
                // fragment's bells. Every selection moves the tab bar to the same position.
                if(position == 1){
                    newsFragment.initFragmentPosition();
                }else if(position == 4){
                    mineFragment.getMsgBells();
                }
                mtbHome.setCurrentTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Returning false leaves every touch event to the pager's own handling.
        vpViewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        vpViewpager.setCurrentItem(0, false);
        // With five pages, a limit of 5 keeps each page attached once created, whichever page is
        // current.
        vpViewpager.setOffscreenPageLimit(5);
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initDataByCache() {
        weixinUtils = new WeixinUtils(mContext, this);
        // The check is by the class-name string, which must match CheckService's full name. The
        // service is started only when it is not already running.
        if (!ServiceUtils.isServiceRunning(mContext, "com.example.lawyer_consult_android.utils.CheckService")) {
            startService(new Intent(mContext, CheckService.class));
        }
    }


    @Override
    protected void initDataByNet() {
        // Sends what 0 at once, which makes the first bind-info request and starts the repeating
        // cycle.
        unbingHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BaseApplication.isAppForeground = true;
        LogUtils.e("Home","onStart()");

    }
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }
    /**
     * 消息的监听
     */
    private EMMessageListener emMessageListener = new EMMessageListener() {
        // Each received message is saved twice, as a news item and as a chat record, both with the
        // argument 1.
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            if(HomeActivity.isHomeListenerHxMsg) {
                LogUtils.e("Home","收到消息数"+list.size());
                for (EMMessage message :list) {
                    HelperLitepal.saveOneNews(message, 1);
                    HelperLitepal.saveOneChatRecords(message, 1);
                }
            }else{
                LogUtils.e("Home","取消HomeActivity中的监听");
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
            //收到透传消息

        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
            //收到已读回执

        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
            //收到已送达回执

        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
            //消息被撤回
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }
    };

    /*
     * 重写回退键功能
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing, so this activity and
        // its repeating requests stay alive. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set by EMessage types 201, 202 and 203. hideRedPoint gets true when any of the three is set,
     * and false only when all are clear.
     */
    private boolean hasNews01 = false;
    private boolean hasNews02 = false;
    private boolean hasNews03 = false;

    private void isHideRedPoint() {
        if (hasNews01 || hasNews02 || hasNews03) {
            mtbHome.hideRedPoint(true);
        } else {
            mtbHome.hideRedPoint(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EMessage event) {
        // Other types leave the flags unchanged but still re-apply the red point. onEventBus also
        // subscribes to EMessage, so each event reaches both methods.
        switch (event.getType()) {
            case 201:
                hasNews01 = event.isFlag();
                break;
            case 202:
                hasNews02 = event.isFlag();
                break;
            case 203:
                hasNews03 = event.isFlag();
                break;
        }
        isHideRedPoint();
    }


    //输入框弹出时。隐藏底部tab
    private int screenHeight;
    private void initInputInfo() {
        // Example: with screenHeight 1920 the threshold is 640. If the root's bottom drops from
        // 1800 to 1000 (800 > 640), the tab bar is hidden. A rise of more than 640 shows it again,
        // and layouts where either bottom is 0 are ignored.
        screenHeight = this.getWindow().getDecorView().getRootView().getHeight();
        View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int
                    oldRight, int oldBottom) {
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > (screenHeight / 3)) {
                    LogUtils.e("监听到软键盘","监听到软键盘弹起");
                    mtbHome.setGone(true);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > (screenHeight / 3)) {
                    LogUtils.e("监听到软键盘","监听到软键盘收回");
                    mtbHome.setGone(false);
                }
            }
        };
        llRoot.addOnLayoutChangeListener(layoutListener);
    }



    @Override
    public void seeBindInfoSuccess() {
        LogUtils.e("绑定刷新","seeBindInfoSuccess()");
        // Queues the next bind-info request 10 s later.
        unbingHandler.sendEmptyMessageDelayed(0,10*1000);
    }

    /**
     * weixinUtils is created in initDataByCache, which must have run first. The result comes back
     * to this activity through onSuccess or onFailure.
     */
    public void wxPay(WxPayBean bean) {
        seekId = bean.getOrder_id();
        weixinUtils.pay(bean.pareseBean());
    }

    @Override
    public void onSuccess(int num, Object value) {
        // Any successful payment moves to page 1 via consulationOk.
        consulationOk();
    }

    @Override
    public void onFailure(int num, String value) {
        ToastUtil.show("支付失败");
    }

    private void requestOverlayPermission() {
        // The settings screen is opened only on API 23 and above, and only while overlay drawing
        // is not yet allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M  && !Settings.canDrawOverlays(mContext)) {
            Intent overlay = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(overlay, REQUEST_OVERLAY);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EMessage message) {
        switch (message.getType()) {
            // Type 400 opens the consultation page at position 2.
            case 400:
                vpToFragment(2);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMessageNumberBubbleEvent(MessageBubbleEvent m) {
        mtbHome.setMsgCount(m.getNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessFinishEvent(FinishHomeActivityEvent m) {
// Closes this screen when a FinishHomeActivityEvent arrives.
finish();
    }


    public void consulationOk() {
        // Unlike vpToFragment, this switch is animated. Position 1 is the news page.
        vpViewpager.setCurrentItem(1);
    }
}
