/*
 * Submits a complaint through OtherApi.compDoing and tells the view when the server accepts it.
 * The request passes through HttpResultHandler.transformer and is registered with addSubscription.
 * onNext calls compDoingSuccess without reading the returned list.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.other;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.List;
import java.util.Map;

public class ComplainPresenter extends RxPresenter<ComplainContract.IView> implements ComplainContract.IPresenter {
    @Override
    public void compDoing(Map<String, Object> params) {
        this.addSubscription(OtherApi.mApi.compDoing(params).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<String>>(mView, mContext) {
            @Override
            public void onNext(List<String> list) {
                mView.compDoingSuccess();
            }
        });
    }
}
