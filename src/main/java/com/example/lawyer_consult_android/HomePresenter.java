/*
 * Presenter for HomeActivity: runs the bind-info request from HomeApi and tells the view when it
 * succeeds.
 */
package com.example.lawyer_consult_android;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.List;

public class HomePresenter extends RxPresenter<HomeConstract.IView> implements HomeConstract.IPresenter {

    @Override
    public void seeBindInfo() {
        // The response passes through HttpResultHandler.transformer, and the subscription is kept
        // by addSubscription. onNext ignores the returned list and only notifies the view.
        addSubscription(HomeApi.mApi.seeBindInfo().compose(HttpResultHandler.transformer()),new HttpResultObserver<List<String>>(mView,mContext){
            @Override
            public void onNext(List<String> lawMore) {
                mView.seeBindInfoSuccess();
            }
        });
    }

}
