/*
 * Sends the unbind request with no parameters and, when it succeeds, calls the view's
 * untyingBindSuccess, which closes the calling screen. A progress dialog is requested while it
 * runs.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.certifiedlawyer.other.OtherApi;

import java.util.List;

public class CallingPresenter extends RxPresenter<CallingConstract.IView> implements CallingConstract.IPresenter {
    @Override
    public void untyingBind() {
        addSubscription(OtherApi.mApi.untyingBind()
                .compose(HttpResultHandler.<List<String>>transformer()),
                new HttpResultObserver<List<String>>(mView, mContext) {
                    // The returned list is not read; only the arrival of a successful result
                    // matters.
                    @Override
                    public void onNext(List<String> string) {
                        mView.untyingBindSuccess();
                    }
                }.setShowDialog(true, "正在解除绑定..."));
    }
}
