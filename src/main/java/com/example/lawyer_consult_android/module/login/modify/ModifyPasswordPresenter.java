/*
 * Sends the code and new-password requests through HttpResultHandler, so the calls run on the io
 * scheduler and results arrive on the main thread. It reports success to the view from onNext.
 * Both calls use a loading dialog with its own text.
 */
package com.example.lawyer_consult_android.module.login.modify;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.List;
import java.util.Map;

public class ModifyPasswordPresenter extends RxPresenter<ModifyPasswordContract.IView> implements ModifyPasswordContract.IPresenter {

    @Override
    public void getQRCode(Map<String, Object> map) {
        addSubscription(ModifyPasswordApi.mApi.getQRCode(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<String>>(mView, mContext) {
                    @Override
                    public void onNext(List<String> list) {
                        // onNext only runs for a success that carries data; a success with null
                        // data only completes, and this callback is not called.
                        mView.getQRCodeSuccess();
                    }
                }.setShowDialog(true, "请稍后..."));
    }

    @Override
    public void modifyPassword(Map<String, Object> map) {
        addSubscription(ModifyPasswordApi.mApi.modifyPassword(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<String>>(mView, mContext) {
                    @Override
                    public void onNext(List<String> list) {
                        // As with the code request, modifyPasswordSuccess depends on a success
                        // response that carries data.
                        mView.modifyPasswordSuccess();
                    }
                }.setShowDialog(true, "正在提交..."));
    }
}
