/*
 * Loads the phone package data and requests Alipay or WeChat Pay orders from the server, passing
 * each result straight to a matching view callback. The three methods are independent of one
 * another and share no state. Each subscribes one request through addSubscription, calls
 * setShowDialog(true, ...) with its own message, and in onNext only forwards the bean, with
 * callAliPay also logging it first.
 */
package com.example.lawyer_consult_android.module.twostage.presenter;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.certifiedlawyer.other.OtherApi;
import com.example.lawyer_consult_android.module.twostage.TwoStageApi;
import com.example.lawyer_consult_android.module.twostage.bean.TelmenuTwoBean;
import com.example.lawyer_consult_android.module.twostage.contract.PhonePackage02Contract;
import com.example.lawyer_consult_android.utils.LogUtils;

import java.util.Map;

public class PhonePackage02Presenter extends RxPresenter<PhonePackage02Contract.IView> implements PhonePackage02Contract.IPresenter {


    @Override
    public void getPhonePackage() {
        // Fetched from TwoStageApi, while both payment calls go to OtherApi.
        addSubscription(TwoStageApi.mApi
                        .getTelMenuTwo()
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<TelmenuTwoBean>(mView, mContext) {
                    @Override
                    public void onNext(TelmenuTwoBean telmenuTwoBean) {
                        mView.getPhonePackageSuccess(telmenuTwoBean);
                    }
                }.setShowDialog(true, "加载中..."));
    }

    @Override
    public void callAliPay(Map<String, Object> map) {
        // The map is sent unchanged; its keys come from the caller.
        addSubscription(OtherApi.mApi
                        .callAliPay(map)
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<AliPayBean>(mView, mContext) {
                    @Override
                    public void onNext(AliPayBean aliPayBean) {
                        // Logs the order info under the alipaysuccess tag before handing the bean
                        // to the view.
                        LogUtils.e("alipaysuccess", aliPayBean.getOrderInfo());
                        mView.callAliPaySuccess(aliPayBean);
                    }
                }.setShowDialog(true, "请求支付..."));
    }

    @Override
    public void callWxPay(Map<String, Object> map) {
        // Same flow as callAliPay, but through payByWx with a WxPayBean result and without
        // logging.
        addSubscription(OtherApi.mApi
                        .payByWx(map)
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<WxPayBean>(mView, mContext) {
                    @Override
                    public void onNext(WxPayBean wxPayBean) {
                        mView.callWxPaySuccess(wxPayBean);
                    }
                }.setShowDialog(true, "请求支付..."));
    }
}
