/*
 * Starts three server requests for the view, each built from a caller-supplied parameter map: an
 * Alipay order, a WeChat Pay order and a chat message. Each call runs the API observable through
 * HttpResultHandler's transformer, which hands onNext the unwrapped payload, and registers the
 * pair with addSubscription from RxPresenter. The observers are built on mView and mContext and
 * ask for a progress dialog while the request runs.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.other;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.ChatApi;

import java.util.Map;

public class ZixunfeiPresenter extends RxPresenter<ZixunfeiContract.IView> implements ZixunfeiContract.IPresenter {

    @Override
    public void callAlipay(Map<String, Object> params) {
        // No onError is overridden here, so failures go through HttpResultObserver's own handling
        // and only a successful AliPayBean reaches the view.
        addSubscription(OtherApi.mApi.callAliPayForRed(params)
                .compose(HttpResultHandler.<AliPayBean>transformer())
                ,new HttpResultObserver<AliPayBean>(mView,mContext){
                    @Override
                    public void onNext(AliPayBean bean) {
                        mView.callAliPaySuccess(bean);
                    }
                }.setShowDialog(true, "请求支付..."));
    }

    @Override
    public void sendMsg(Map<String, Object> params) {
        addSubscription(ChatApi.mApi.sendMsg(params)
                        .compose(HttpResultHandler.<String>transformer()),
                new HttpResultObserver<String>(mView, mContext) {
                    // The reply string is dropped, so no view method is called when a message is
                    // sent.
                    @Override
                    public void onNext(String string) {
                    }
                }.setShowDialog(true,"正在处理..."));
    }

    @Override
    public void callWxPay(Map<String, Object> params) {
        addSubscription(OtherApi.mApi.payByWx(params)
                .compose(HttpResultHandler.<WxPayBean>transformer())
                ,new HttpResultObserver<WxPayBean>(mView,mContext){
                    @Override
                    public void onNext(WxPayBean bean) {
                        mView.callWxPaySuccess(bean);
                    }
                }.setShowDialog(true, "请求支付..."));
    }
}
