/*
 * Runs the VIP purchase screen. initDataByNet has the presenter set up the package list on rvVip,
 * and EventBus events make the presenter start a payment or load details. The presenter answers
 * with an Alipay or a WeChat order. Alipay's PayTask runs on a new thread and posts its result map
 * to mHandler, which shows a toast on the main thread; WeChat payment goes through one WeixinUtils
 * reused across purchases.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.event.SubmitPurchasingPackageEvent;
import com.example.lawyer_consult_android.event.VipDetailsEvent;
import com.example.lawyer_consult_android.module.three.mine.contract.VipActivityContract;
import com.example.lawyer_consult_android.module.three.mine.presenter.VipActivityPresenter;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.weixinlib.WeixinUtils;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 律师 VIP 购买：套餐列表由 VipActiAdapter 显示，购买按钮和协议链接通过 EventBus 通知本页
 */
public final class VipActivity extends BaseActivity<VipActivityPresenter> implements VipActivityContract.IView {
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.rv_vip)
    RecyclerView rvVip;

    private WeixinUtils weixinUtils;

    public static void open(Context context) {
        context.startActivity(new Intent(context, VipActivity.class));
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.three_activity_vip;
    }

    @Override
    protected VipActivityPresenter createPresenter() {
        return new VipActivityPresenter();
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
    protected boolean isUseEventBus() {
        // Returns true to go with the @Subscribe handlers below, which rely on this activity
        // receiving EventBus events.
        return true;
    }

    @Override
    protected void initView() {
        title.setTvTitle("开通VIP");
        title.setBlueTheme(true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByNet() {
        mPresenter.initRv(rvVip);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitPurchasingPackage(SubmitPurchasingPackageEvent event) {
        mPresenter.payForPackage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipDetails(VipDetailsEvent event) {
        mPresenter.getVipDetails();
    }

    @Override
    public void callAliPaySuccess(AliPayBean bean) {
        // payV2 returns its result map only when the payment flow ends, so it runs off the main
        // thread; the map is then sent to mHandler with what = 0, so the toast and finish() happen
        // on the main thread.
        new Thread(() -> {
            PayTask alipay = new PayTask(VipActivity.this);
            Map<String, String> result = alipay.payV2(bean.getOrderInfo(), true);
            Message msg = new Message();
            msg.what = 0;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }).start();
    }

    @Override
    public void callWxPaySuccess(WxPayBean bean) {
        // Created once on first use and reused for later payments, so the listener below handles
        // every WeChat result of this activity.
        if (weixinUtils == null) {
            weixinUtils = new WeixinUtils(mContext, new WeixinUtils.OnResultListener() {
                @Override
                public void onSuccess(int code, Object result) {
                    ToastUtil.show("购买成功");
                    finish();
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtil.show("支付失败");
                }
            });
        }
        weixinUtils.pay(bean.pareseBean());
    }

    /**
     * Built as a field initializer while the activity is constructed on the main thread, so it
     * exists before any payment callback and handles messages on the main looper.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what != 0) {
                // Messages other than the Alipay result are left to the handler's default
                // handling.
                return false;
            }
            LogUtils.e("alipayResult", msg.obj);
            Map<String, String> resultInfo = (Map<String, String>) msg.obj;
            String resultStatus = resultInfo.get("resultStatus");
            // 9000 shows the success toast and closes the screen, 4000 and 6002 show their own
            // toasts, and any other status shows nothing and leaves the screen open.
            if ("9000".equals(resultStatus)) {
                ToastUtil.show("购买成功");
                finish();
            } else if ("4000".equals(resultStatus)) {
                ToastUtil.show("系统异常");
            } else if ("6002".equals(resultStatus)) {
                ToastUtil.show("网络连接出错");
            }
            return true;
        }
    });
}
