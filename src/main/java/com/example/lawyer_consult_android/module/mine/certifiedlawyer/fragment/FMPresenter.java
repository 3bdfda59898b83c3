/*
 * Runs the two certification lookups through the shared API, each piped through
 * HttpResultHandler's transformer and registered with addSubscription. Only onNext is overridden,
 * so a successful list goes straight to the matching view callback, while other outcomes are left
 * to HttpResultObserver.
 */
package com.example.lawyer_consult_android.module.mine.certifiedlawyer.fragment;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.AddressBean;
import com.example.lawyer_consult_android.bean.GoodAtAreaBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.mine.certifiedlawyer.CertifiedLawyerApi;

import java.util.List;

public class FMPresenter extends RxPresenter<FMContract.IView> implements FMContract.IPresenter {

    @Override
    public void getGoodAtArea() {
        // mView and mContext are inherited from RxPresenter and are read when this method runs,
        // both for the observer and for the callback.
        addSubscription(CertifiedLawyerApi.mApi.getGoodAtArea()
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<GoodAtAreaBean>>(mView, mContext) {
                    @Override
                    public void onNext(List<GoodAtAreaBean> data) {
                        mView.getGoodAtArea(data);
                    }
                });
    }

    @Override
    public void getAddress() {
        addSubscription(CertifiedLawyerApi.mApi.getAddress()
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<AddressBean>>(mView, mContext) {
                    @Override
                    public void onNext(List<AddressBean> provinces) {
                        // The list, named provinces here, is passed on unchanged.
                        mView.getAddressSuccess(provinces);
                    }
                });
    }
}
