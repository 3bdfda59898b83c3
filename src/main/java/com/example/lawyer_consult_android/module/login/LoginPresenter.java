/*
 * Sends each login request to a LoginApi endpoint and reports success back to the view. Every
 * method passes the caller's parameter map to the endpoint, unwraps the reply with
 * HttpResultHandler.transformer(), and registers an HttpResultObserver through addSubscription.
 * The observers are built from the RxPresenter fields mView and mContext, so those must be
 * attached before any method is called. Only the success callback is overridden here; the
 * observer's other callbacks are inherited unchanged.
 */
package com.example.lawyer_consult_android.module.login;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.LoginBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.List;
import java.util.Map;

public class LoginPresenter extends RxPresenter<LoginContract.IView> implements LoginContract.IPresenter {

    @Override
    public void qrCodeLogin(Map<String, Object> params) {
        addSubscription(LoginApi.api.toLoginByQRCode(params)
                .compose(HttpResultHandler.transformer()), new HttpResultObserver<LoginBean>(mView, mContext) {
            @Override
            public void onNext(LoginBean bean) {
                mView.toLoginSuccess(bean);
            }
        });
    }

    @Override
    public void passwordLogin(Map<String, Object> params) {
        addSubscription(LoginApi.api.toLoginByPassword(params)
                .compose(HttpResultHandler.transformer()), new HttpResultObserver<LoginBean>(mView, mContext) {
            @Override
            public void onNext(LoginBean bean) {
                mView.toLoginSuccess(bean);
            }
        });
    }

    @Override
    public void getQRCode(Map<String, Object> params) {
        // The returned list of strings is ignored, and the view is only told that the request
        // succeeded. Unlike the login calls in this class, this observer enables its dialog, with
        // a "please wait" message.
        addSubscription(LoginApi.api.getQRCode(params)
                .compose(HttpResultHandler.transformer()), new HttpResultObserver<List<String>>(mView, mContext) {
            @Override
            public void onNext(List<String> strings) {
                mView.getQRCodeSuccess();
            }
        }.setShowDialog(true, "请稍后..."));
    }


    @Override
    public void wechatLogin(Map<String, Object> params) {
        // Success goes to wechatLoginSuccess rather than toLoginSuccess, so the view can handle a
        // WeChat login differently from password or QR-code login.
        addSubscription(LoginApi.api.toLoginByWechat(params)
                .compose(HttpResultHandler.transformer()), new HttpResultObserver<LoginBean>(mView, mContext) {
            @Override
            public void onNext(LoginBean bean) {
                mView.wechatLoginSuccess(bean);
            }
        });
    }
}
