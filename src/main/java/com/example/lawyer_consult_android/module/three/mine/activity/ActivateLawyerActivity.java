/*
 * Shows an activation package's name, duration and prices, and takes payment for it through Alipay
 * or WeChat. initDataByNet asks ActivateLawyerActivityPresenter for the package, and as the
 * contract's IView the activity fills the card in initActivationPackage and starts a payment in
 * callAliPaySuccess or callWxPaySuccess. The buy button reaches the presenter only while the
 * agreement image is selected. Alipay runs on a worker thread and reports back through mHandler,
 * and both payment paths show a toast and close the screen on success.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.ActivationPackageBean;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.module.three.mine.contract.ActivateLawyerActivityContract;
import com.example.lawyer_consult_android.module.three.mine.presenter.ActivateLawyerActivityPresenter;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.weixinlib.WeixinUtils;

import java.util.Map;

public final class ActivateLawyerActivity extends BaseActivity<ActivateLawyerActivityPresenter> implements ActivateLawyerActivityContract.IView {
    @BindView(R.id.tv_meal_title)
    TextView tvMealTitle;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_meal_duration)
    TextView tvMealDuration;
    @BindView(R.id.tv_meal_current_price)
    TextView tvMealCurrentPrice;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.l_protocol)
    LinearLayout lProtocol;
    @BindView(R.id.btn_vip_buy)
    Button btnVipBuy;

    /**
     * Starts the screen with no extras, because the package data is fetched by the presenter after
     * launch rather than passed in.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, ActivateLawyerActivity.class));
    }

    //================================================BaseActivity================================================

    @Override
    protected int bindLayoutId() {
        return R.layout.three_activity_activate_lawyer;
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
    protected void initDataByNet() {
        // Requests the package to display; initActivationPackage is the IView entry that puts the
        // result on screen.
        mPresenter.initActivationPackage();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected ActivateLawyerActivityPresenter createPresenter() {
        return new ActivateLawyerActivityPresenter();
    }

    @Override
    protected void initView() {
        initBuyAgreement();
    }

    //================================================View================================================

    private void initBuyAgreement() {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append("我已阅读并同意《云律师激活律师购买协议》");
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the agreement title asks the presenter for the activation details.
                mPresenter.getActivationDetails();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Paints the title in the paint's link colour and turns off the underline that
                // link text gets by default.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 7, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spanBuilder);
        // Overlays a fixed colour resource on the same 7..20 range, so the title's colour comes
        // from resources rather than only from the theme's link colour.
        spanBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color._4faef9)), 7, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers touches to ClickableSpan; without it the title would
        // not respond to taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // This second setText runs after the colour span and the movement method are in place, and
        // it leaves the label showing both spans and clickable.
        tvAgreement.setText(spanBuilder);
    }

    //================================================ClickListener================================================

    @OnClick({R.id.iv_agreement, R.id.btn_vip_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_agreement:
                // The image's selected state serves as the agreement checkbox, and each tap flips
                // it.
                ivAgreement.setSelected(!ivAgreement.isSelected());
                break;
            case R.id.btn_vip_buy:
                // Payment is requested only when the agreement is selected; otherwise a toast asks
                // the user to agree to the purchase agreement first.
                if (ivAgreement.isSelected()) {
                    mPresenter.payForActivation();
                } else {
                    ToastUtil.show("请先同意《云律师激活律师购买协议》");
                }
                break;
        }
    }

    //================================================IView================================================

    @Override
    public void initActivationPackage(ActivationPackageBean bean) {
        // Reveals the price card, the agreement row and the buy button once package data is
        // available.
        rlParent.setVisibility(View.VISIBLE);
        lProtocol.setVisibility(View.VISIBLE);
        btnVipBuy.setVisibility(View.VISIBLE);
        tvMealTitle.setText(bean.getName());
        tvMealDuration.setText(bean.getTel_time());
        tvMealCurrentPrice.setText(bean.getPrice());
        // The original price is wrapped as "原价%s元", so an original value of "199" shows as 原价199元.
        tvOriginalPrice.setText(String.format("原价%s元", bean.getOriginal()));
    }

    @Override
    public void callAliPaySuccess(AliPayBean bean) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
        // map is passed back to mHandler, because the toast and finish() must run on the main
        // thread.
        new Thread(() -> {
            PayTask alipay = new PayTask(ActivateLawyerActivity.this);
            String orderInfo = bean.getOrderInfo();
            LogUtils.e("payByAli", "orderInfo = " + orderInfo);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            // what = 0 is the only code mHandler handles; any other value falls through
            // unconsumed.
            Message msg = new Message();
            msg.what = 0;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }).start();
    }

    @Override
    public void callWxPaySuccess(WxPayBean bean) {
        // The WeixinUtils instance is created on the first WeChat payment and reused after that,
        // so the listener below is registered only once.
        if (weixinUtils == null) {
            weixinUtils = new WeixinUtils(mContext, new WeixinUtils.OnResultListener() {
                @Override
                public void onSuccess(int requsetCode, Object result) {
                    ToastUtil.show("激活成功");
                    // A successful WeChat payment shows the activation-success toast and closes
                    // the screen, just as Alipay's success status does.
                    finish();
                }

                @Override
                public void onFailure(int requsetCode, String resultCode) {

                }

            });
        }
        weixinUtils.pay(bean.pareseBean());
    }

    //================================================Alipay================================================
    private Handler mHandler = new Handler(new Handler.Callback() {
        // The Handler is built during field initialisation with no explicit Looper, so it is tied
        // to the looper of the thread that constructs the activity, and the Alipay results are
        // handled there.
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            switch (msg.what) {
                case 0:
                    LogUtils.e("alipayResult", msg.obj);
                    Map<String, String> resultInfo = (Map<String, String>) msg.obj;
                    // Reads the status code that Alipay put in the payV2 result map.
                    String resultStatus = resultInfo.get("resultStatus");
                    // 9000 shows the success toast and closes the screen. 4000 and 6002 show the
                    // system-error and network-error toasts and keep the screen open. 6001 and any
                    // other status change nothing.
                    switch (resultStatus) {
                        case "9000":
                            ToastUtil.show("激活成功");
                            finish();
                            break;
                        case "4000":
                            ToastUtil.show("系统异常");
                            break;
                        case "6001":

                            break;
                        case "6002":
                            ToastUtil.show("网络连接出错");
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    // Returning false leaves messages with an unknown what to any other handling.
                    return false;
            }

            return true;
        }
    });

    //================================================Wechat================================================
    private WeixinUtils weixinUtils;
}
