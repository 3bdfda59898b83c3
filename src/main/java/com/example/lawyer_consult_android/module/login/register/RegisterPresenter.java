/*
 * Turns the view's form maps into Retrofit requests, passes each response through the shared
 * result transformer and subscribes with an observer that shows a progress dialog. Only successful
 * results reach the view, through getQRCodeSuccess or registerSuccess. Subscriptions are
 * registered with addSubscription on the base presenter.
 */
package com.example.lawyer_consult_android.module.login.register;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.LoginBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.utils.SystemUtil;

import java.util.List;
import java.util.Map;

public class RegisterPresenter extends RxPresenter<RegisterContract.view> implements RegisterContract.Presenter {

    @Override
    public void getQRCode(Map<String, Object> map) {
        // The returned list is not read; success alone triggers the view's countdown.
        addSubscription(RegisterApi.mApi.getQRCode(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<String>>(mView, mContext){
                    @Override
                    public void onNext(List<String> t) {
                        mView.getQRCodeSuccess();
                    }
                }.setShowDialog(true,"请稍后..."));
    }

    @Override
    public void register(Map<String, Object> map) {
        // Adds the device brand and model to the caller's map, so the activity's shared map
        // carries this field until it is cleared.
        map.put("phonemodels", SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel()); // 手机型号
        addSubscription(RegisterApi.mApi.register(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<LoginBean>(mView, mContext){
                    @Override
                    public void onNext(LoginBean t) {
                        // Hands the full login response to the view, which uses it for the chat
                        // login and for saving the session.
                        mView.registerSuccess(t);
                    }
                }.setShowDialog(true,"注册中..."));
    }
}
