/*
 * Presenter for the consultation screen. Each of its six methods sends one ConsulationApi request
 * and unwraps the HttpResult with HttpResultHandler.transformer(). The observer's onNext then
 * passes the payload to one IView callback. Streams are registered through the inherited
 * addSubscription, and each observer is given the inherited mView and mContext. Every request
 * except getLittleNews also calls setShowDialog with true and a message before the observer is
 * registered.
 */
package com.example.lawyer_consult_android.module.consult;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.FreeZixunTipsBean;
import com.example.lawyer_consult_android.bean.HomeConsultationBean;
import com.example.lawyer_consult_android.bean.LittleNewsBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.List;
import java.util.Map;

public class ConsulationPresenter extends RxPresenter<ConsulationContract.IView> implements ConsulationContract.IPresenter {


    @Override
    public void getTips() {
        // The observer's type argument must match the payload left after the transformer removes
        // the HttpResult wrapper, here FreeZixunTipsBean.
        addSubscription(ConsulationApi.mApi.getTip().compose(HttpResultHandler.transformer()), new HttpResultObserver<FreeZixunTipsBean>(mView, mContext) {
            @Override
            public void onNext(FreeZixunTipsBean freeZixunTipsBean) {
                mView.getTipsSuccess(freeZixunTipsBean);
            }
        }.setShowDialog(true, "请稍候..."));
    }

    @Override
    public void seekwrite() {
        addSubscription(ConsulationApi.mApi.seekWrite().compose(HttpResultHandler.transformer()), new HttpResultObserver<HomeConsultationBean>(mView, mContext) {
            @Override
            public void onNext(HomeConsultationBean s) {
                mView.seekWriteSuccess(s);
            }
        }.setShowDialog(true, "加载中..."));
    }

    @Override
    public void addSeek(Map<String, Object> params) {
        // The params map is posted as form fields to addSeek, and the server's string reply goes
        // to addSeekSuccess unchanged.
        addSubscription(ConsulationApi.mApi.addSeek(params).compose(HttpResultHandler.transformer()), new HttpResultObserver<String>(mView, mContext) {
            @Override
            public void onNext(String s) {
                mView.addSeekSuccess(s);
            }
        }.setShowDialog(true, "正在提交..."));
    }

    @Override
    public void callAliPay(Map<String, Object> params) {
        addSubscription(ConsulationApi.mApi.callAliPay(params).compose(HttpResultHandler.transformer()), new HttpResultObserver<AliPayBean>(mView, mContext) {
            @Override
            public void onNext(AliPayBean aliPayBean) {
                // The Alipay reply is delivered through callApiPaySuccess, the view method the
                // contract declares for it.
                mView.callApiPaySuccess(aliPayBean);
            }
        }.setShowDialog(true, "请求支付..."));
    }


    @Override
    public void getLittleNews() {
        // No setShowDialog call here, so the observer is registered just as it was constructed.
        addSubscription(ConsulationApi.mApi.getLittleNews().compose(HttpResultHandler.transformer()), new HttpResultObserver<List<LittleNewsBean>>(mView, mContext) {
            @Override
            public void onNext(List<LittleNewsBean> s) {
                mView.getLittleNewsSuccess(s);
            }
        });

    }

    @Override
    public void callWxPay(Map<String, Object> params) {

        // Follows the same pattern as callAliPay but on the WeChat pay endpoint, sending its
        // result to callWxPaySuccess.
        addSubscription(ConsulationApi.mApi.payByWx(params).compose(HttpResultHandler.transformer()), new HttpResultObserver<WxPayBean>(mView, mContext) {
            @Override
            public void onNext(WxPayBean wxPayBean) {
                mView.callWxPaySuccess(wxPayBean);
            }
        }.setShowDialog(true, "请求支付..."));
    }
}
