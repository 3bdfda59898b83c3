/*
 * Sends each special-service request through SpecialApi and passes the response through
 * HttpResultHandler.transformer(). The result goes to an HttpResultObserver bound to the current
 * view and context, whose onNext forwards the payload to the matching view callback. Each call
 * starts its own request through addSubscription, and nothing is kept between calls.
 */
package com.example.lawyer_consult_android.module.special;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.CliMenuBean;
import com.example.lawyer_consult_android.bean.SpecialMenuBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.List;
import java.util.Map;

public class AddSpecialPresenter extends RxPresenter<AddSpecialContract.IView> implements AddSpecialContract.IPresenter {

    @Override
    public void getPromenu() {
        // The menu list is passed to getPromenuSuccess as received, with no dialog shown.
        addSubscription(SpecialApi.mApi.getPromenu().compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<SpecialMenuBean>>(mView, mContext) {
                    @Override
                    public void onNext(List<SpecialMenuBean> list) {
                        mView.getPromenuSuccess(list);
                    }
                });
    }

    @Override
    public void getClimenu(Map<String, Object> map) {
        // Of the requests here, only this one turns on the observer's waiting dialog, with the
        // text 请稍后...
        addSubscription(SpecialApi.mApi.getClimenu(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<CliMenuBean>(mView, mContext) {
                    @Override
                    public void onNext(CliMenuBean bean) {
                        mView.getClimenuSuccess(bean);
                    }
                }.setShowDialog(true, "请稍后..."));
    }

    @Override
    public void payByAli(Map<String, Object> map) {
        // The map is posted as form fields; the returned AliPayBean goes to callPayByAliSuccess,
        // and completing the payment is left to the view.
        addSubscription(SpecialApi.mApi.payByAli(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<AliPayBean>(mView, mContext) {
                    @Override
                    public void onNext(AliPayBean bean) {
                        mView.callPayByAliSuccess(bean);
                    }
                });
    }

    @Override
    public void payByWx(Map<String, Object> map) {
        // Same flow as payByAli but against the WeChat endpoint, delivering a WxPayBean to
        // payByWxSuccess.
        addSubscription(SpecialApi.mApi.payByWx(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<WxPayBean>(mView, mContext) {
                    @Override
                    public void onNext(WxPayBean bean) {
                        mView.payByWxSuccess(bean);
                    }
                });
    }
}
