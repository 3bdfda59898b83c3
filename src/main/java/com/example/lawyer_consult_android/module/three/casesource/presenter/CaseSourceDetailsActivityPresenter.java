/*
 * Presenter for the details screen. initData fetches the bean for an id and passes it to the
 * view's initData, and postMellitus sends the same id to the server. Both register their request
 * through addSubscription, with the shared HttpResultHandler transformer and setShowDialog(true,
 * "") on the observer.
 */
package com.example.lawyer_consult_android.module.three.casesource.presenter;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.MellitusDetailedBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.three.ThreeApi;
import com.example.lawyer_consult_android.module.three.casesource.contract.CaseSourceDetailsActivityContract;

public class CaseSourceDetailsActivityPresenter extends RxPresenter<CaseSourceDetailsActivityContract.IView> implements CaseSourceDetailsActivityContract.IPresenter {


    @Override
    public void initData(long id) {
        // The transformer is composed before subscribing, so the observer is typed to the bean
        // itself and onNext can hand it straight to the view.
        addSubscription(ThreeApi.mApi.getMellitusDetailed(id).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<MellitusDetailedBean>(mView, mContext) {
                    @Override
                    public void onNext(MellitusDetailedBean bean) {
                        mView.initData(bean);
                    }
                }.setShowDialog(true, ""));

    }

    @Override
    public void postMellitus(long id) {
        addSubscription(ThreeApi.mApi.postMellitus(id).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<String>(mView, mContext) {
                    @Override
                    public void onNext(String obj) {

                    }
                }.setShowDialog(true, ""));
    }
}
