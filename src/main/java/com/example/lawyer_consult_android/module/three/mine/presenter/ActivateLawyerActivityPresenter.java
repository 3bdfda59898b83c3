/*
 * Loads the lawyer activation package, opens its agreement text, and runs the payment flow for the
 * package. initActivationPackage fetches the package, keeps it in packageBean and passes it to the
 * view; payForActivation later reads that stored package to show its price in a bottom popup where
 * the user picks WeChat Pay or Alipay. The pay button calls callWxPay or callAliPay with the
 * package's tel_menu_id, and each result goes back to the view through its contract callback.
 * Every request is composed with HttpResultHandler.transformer() and registered through
 * addSubscription.
 */
package com.example.lawyer_consult_android.module.three.mine.presenter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.ActivationPackageBean;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.DetailsBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.three.ThreeApi;
import com.example.lawyer_consult_android.module.three.mine.activity.ProtocolActivity;
import com.example.lawyer_consult_android.module.three.mine.contract.ActivateLawyerActivityContract;
import com.example.lawyer_consult_android.utils.ScreenUtils;

public class ActivateLawyerActivityPresenter extends RxPresenter<ActivateLawyerActivityContract.IView> implements ActivateLawyerActivityContract.IPresenter {
    /**
     * Set only in initActivationPackage's success callback, and read by payForActivation for the
     * price and tel_menu_id, so the package must have loaded before the pay popup is opened.
     */
    private ActivationPackageBean packageBean;
    
    @Override
    public void getActivationDetails() {
        HttpResultObserver<DetailsBean> observer = new HttpResultObserver<DetailsBean>(mView, mContext) {
            @Override
            public void onNext(DetailsBean bean) {
                // The details are not stored; their content goes straight to ProtocolActivity for
                // display.
                ProtocolActivity.open(mContext, 2, bean.getContent());
            }
        };

        addSubscription(ThreeApi.mApi.getActivationDetail().compose(HttpResultHandler.transformer()),observer.setShowDialog(true, ""));
    }

    @Override
    public void initActivationPackage() {
        HttpResultObserver<ActivationPackageBean> observer = new HttpResultObserver<ActivationPackageBean>(mView, mContext) {
            @Override
            public void onNext(ActivationPackageBean activationPackageBean) {
                // Stored before the view is told, so a pay action started from the view's update
                // already finds the package.
                packageBean = activationPackageBean;
                mView.initActivationPackage(activationPackageBean);
            }
        };

        addSubscription(ThreeApi.mApi.getActivationPackage().compose(HttpResultHandler.transformer()),observer.setShowDialog(true, ""));
    }

    @Override
    public void payForActivation() {
        View payView = LayoutInflater.from(mContext).inflate(R.layout.popwin_pay_type, null, false);
        // A one-element array lets the anonymous listeners below change the selection, since a
        // plain local int captured by them would have to be effectively final.
        int[] sel_type = {0};//0表示微信支付，1表示支付宝，默认是微信支付
        final ImageView iv_sel_01 = payView.findViewById(R.id.iv_sel_01);
        final ImageView iv_sel_02 = payView.findViewById(R.id.iv_sel_02);
        TextView tv_cancel = payView.findViewById(R.id.tv_cancel);
        TextView tv_money = payView.findViewById(R.id.tv_money);
        LinearLayout ll_wechat_pay = payView.findViewById(R.id.ll_wechat_pay);
        LinearLayout ll_ali_pay = payView.findViewById(R.id.ll_ali_pay);
        Button btn_pay = payView.findViewById(R.id.btn_pay);

        // Full width, height of its content, and focusable; with the transparent background and
        // outside touch enabled, a tap outside the popup also dismisses it.
        final PopupWindow popupWindow = new PopupWindow(payView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.RightTopPopAnim);
        // Runs on every dismissal (cancel, pay, or an outside tap), so the dimming from lightoff
        // is always undone; the cast requires mContext to be an Activity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.lighton((Activity) mContext);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The price is shown as its plain string form, with no currency or decimal formatting
        // added.
        tv_money.setText(String.format("%s", packageBean.getPrice()));
        //微信支付
        ll_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected changes nothing; otherwise the
                // selection moves to WeChat Pay and the two check icons swap.
                if (sel_type[0] != 0) {
                    sel_type[0] = 0;
                    iv_sel_01.setImageResource(R.mipmap.ic_consultation_chose_sel);
                    iv_sel_02.setImageResource(R.mipmap.ic_paychose_nor);
                }
            }
        });
        //支付宝支付
        ll_ali_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the WeChat Pay row, but selects Alipay and swaps the icons the other
                // way.
                if (sel_type[0] != 1) {
                    sel_type[0] = 1;
                    iv_sel_01.setImageResource(R.mipmap.ic_paychose_nor);
                    iv_sel_02.setImageResource(R.mipmap.ic_consultation_chose_sel);
                }
            }
        });
        //按所选方式支付
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sel_type only ever holds 0 or 1, so exactly one request starts, and the popup
                // closes right after without waiting for the result.
                if (sel_type[0] == 0) {
                    callWxPay(packageBean.getTel_menu_id());
                } else if (sel_type[0] == 1) {
                    callAliPay(packageBean.getTel_menu_id());
                }
                popupWindow.dismiss();
            }
        });
        // The screen is dimmed just before showing, and the dismiss listener relights it.
        ScreenUtils.lightoff((Activity) mContext);
        popupWindow.showAtLocation(payView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Requests Alipay payment data for the given package id and hands it to the view through
     * callAliPaySuccess.
     */
    private void callAliPay(long id) {
        HttpResultObserver<AliPayBean> observer = new HttpResultObserver<AliPayBean>(mView, mContext) {
            @Override
            public void onNext(AliPayBean aliPayBean) {
                mView.callAliPaySuccess(aliPayBean);
            }
        };

        // The first argument is the fixed value 6, the same value callWxPay sends.
        addSubscription(ThreeApi.mApi.payByAli(6, id).compose(HttpResultHandler.transformer()),observer.setShowDialog(true, ""));
    }

    /**
     * Requests WeChat Pay payment data for the given package id and hands it to the view through
     * callWxPaySuccess.
     */
    private void callWxPay(long id) {
        HttpResultObserver<WxPayBean> observer = new HttpResultObserver<WxPayBean>(mView, mContext) {
            @Override
            public void onNext(WxPayBean wxPayBean) {
                mView.callWxPaySuccess(wxPayBean);
            }
        };

        addSubscription(ThreeApi.mApi.payByWx(6, id).compose(HttpResultHandler.transformer()),observer.setShowDialog(true, ""));
    }
}
