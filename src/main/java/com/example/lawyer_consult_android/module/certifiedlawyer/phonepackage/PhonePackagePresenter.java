/*
 * Presenter for the phone-package screen that sends three server requests and hands each decoded
 * result to the view. Each method builds an RxJava stream from an API interface and composes it
 * with HttpResultHandler.transformer(), so the HttpResult<T> wrapper becomes a plain T. It then
 * registers the stream and an observer through the inherited addSubscription. Lawyer info comes
 * from LawyerApi, while both payment calls go through OtherApi. Each observer's onNext forwards
 * only the success payload to the matching IView callback.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.LawyerInfoBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResult;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.certifiedlawyer.LawyerApi;
import com.example.lawyer_consult_android.module.certifiedlawyer.other.OtherApi;
import com.example.lawyer_consult_android.utils.LogUtils;

import io.reactivex.Observable;

import java.util.Map;

public class PhonePackagePresenter extends RxPresenter<PhonePackageContract.IView> implements PhonePackageContract.IPresenter {
    @Override
    public void getLawInfo(Map<String, Object> params) {
        // The raw stream still carries the HttpResult wrapper; the transformer on the next line
        // unwraps it so the observer receives a LawyerInfoBean.
        Observable<HttpResult<LawyerInfoBean>> lawyerInfo = LawyerApi.mApi.getLawyerInfo(params);
        addSubscription(lawyerInfo.compose(HttpResultHandler.transformer()), new HttpResultObserver<LawyerInfoBean>(mView, mContext) {
            @Override
            public void onNext(LawyerInfoBean lawyerInfoBean) {
                mView.getLawInfoSuccess(lawyerInfoBean);
            }
        }.setShowDialog(true, "加载中..."));

    }

    @Override
    public void callAliPay(Map<String, Object> params) {
        addSubscription(OtherApi.mApi.callAliPay(params).compose(HttpResultHandler.transformer()), new HttpResultObserver<AliPayBean>(mView, mContext) {
            @Override
            public void onNext(AliPayBean aliPayBean) {
                // Logs the returned order info at error level under the tag alipaysuccess before
                // the view receives the bean.
                LogUtils.e("alipaysuccess", aliPayBean.getOrderInfo());
                mView.callAliPaySuccess(aliPayBean);
            }
        }.setShowDialog(true, "请求支付..."));
    }

    @Override
    public void callWxPay(Map<String, Object> params) {
        addSubscription(OtherApi.mApi.payByWx(params).compose(HttpResultHandler.transformer()), new HttpResultObserver<WxPayBean>(mView, mContext) {
            @Override
            public void onNext(WxPayBean wxPayBean) {
                mView.callWxPaySuccess(wxPayBean);
            }
        }.setShowDialog(true, "请求支付..."));
    }
}
