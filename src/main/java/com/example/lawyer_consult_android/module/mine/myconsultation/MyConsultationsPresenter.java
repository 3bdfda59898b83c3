/*
 * Runs the consultation module's network requests and hands each unwrapped result to the view.
 * Every method follows the same path. It takes the shared endpoint from MyConsultationsApi and
 * composes HttpResultHandler's transformer to turn the HttpResult wrapper into its payload. It
 * then registers an HttpResultObserver through addSubscription, and the observer's onNext forwards
 * the payload to the matching IView callback. Each observer is built with the presenter's mView
 * and mContext as they stand when the request starts.
 */
package com.example.lawyer_consult_android.module.mine.myconsultation;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.ConsultationDetailsBean;
import com.example.lawyer_consult_android.bean.MyConsultationsBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.List;
import java.util.Map;

public class MyConsultationsPresenter extends RxPresenter<MyConsultationsContract.IView> implements MyConsultationsContract.IPresenter {
    @Override
    public void getMyConsultations(Map<String, Object> map) {
        // Unlike the other four requests, the list request shows no progress dialog; the list
        // screen shows its progress through the pull-down and the footer.
        addSubscription(MyConsultationsApi.mApi.getMyConsultations(map).compose(HttpResultHandler.transformer()), new HttpResultObserver<MyConsultationsBean>(this.mView, this.mContext) {
            @Override
            public void onNext(MyConsultationsBean stringHttpResult) {
                ((MyConsultationsContract.IView) MyConsultationsPresenter.this.mView).getMyConsultationsSuccess(stringHttpResult);
            }
        });
    }

    @Override
    public void getConsultationsInfo(Map<String, Object> map) {
        // setShowDialog(true, text) turns on a progress dialog with the given text for this
        // request, here "Loading...".
        addSubscription(MyConsultationsApi.mApi.getConsultationInfo(map).compose(HttpResultHandler.transformer()), new HttpResultObserver<ConsultationDetailsBean>(this.mView, this.mContext) {
            @Override
            public void onNext(ConsultationDetailsBean stringHttpResult) {
                ((MyConsultationsContract.IView) MyConsultationsPresenter.this.mView).getConsultationsInfoSuccess(stringHttpResult);
            }
        }.setShowDialog(true, "加载中..."));
    }

    @Override
    public void useSeek(Map<String, Object> map) {
        // The returned list is ignored and only the success is reported to the view, under a
        // "Processing..." dialog.
        addSubscription(MyConsultationsApi.mApi.useSeek(map).compose(HttpResultHandler.transformer()), new HttpResultObserver<List<String>>(this.mView, this.mContext) {
            @Override
            public void onNext(List<String> stringHttpResult) {
                ((MyConsultationsContract.IView) MyConsultationsPresenter.this.mView).useSeekSuccess();
            }
        }.setShowDialog(true, "处理中..."));
    }

    @Override
    public void callAliPay(Map<String, Object> map) {
        // Both payment requests show the same "Requesting payment..." dialog and pass the payment
        // bean to the view as received.
        addSubscription(MyConsultationsApi.mApi.callAliPay(map).compose(HttpResultHandler.transformer()), new HttpResultObserver<AliPayBean>(this.mView, this.mContext) {
            @Override
            public void onNext(AliPayBean stringHttpResult) {
                ((MyConsultationsContract.IView) MyConsultationsPresenter.this.mView).callApiPaySuccess(stringHttpResult);
            }
        }.setShowDialog(true, "请求支付..."));
    }

    @Override
    public void callWxPay(Map<String, Object> map) {
        addSubscription(MyConsultationsApi.mApi.payByWx(map).compose(HttpResultHandler.transformer()), new HttpResultObserver<WxPayBean>(this.mView, this.mContext) {
            @Override
            public void onNext(WxPayBean stringHttpResult) {
                ((MyConsultationsContract.IView) MyConsultationsPresenter.this.mView).callWxPaySuccess(stringHttpResult);
            }
        }.setShowDialog(true, "请求支付..."));
    }
}
