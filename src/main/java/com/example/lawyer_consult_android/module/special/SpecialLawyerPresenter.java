/*
 * Sends the caller's map through SpecialApi.mApi.submitProLawyer and unwraps the reply with
 * HttpResultHandler's transformer. When a value arrives, it calls the view's
 * submitProLawyerSuccess.
 */
package com.example.lawyer_consult_android.module.special;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.List;
import java.util.Map;

public class SpecialLawyerPresenter extends RxPresenter<SpecialLawyerContract.IView> implements SpecialLawyerContract.IPresenter {

    @Override
    public void submitProLawyer(Map<String, Object> infoData) {

        // The List<String> payload in onNext is never read, because only its arrival signals
        // success. setShowDialog(true, ...) asks the observer to show a progress message while the
        // request runs.
        addSubscription(SpecialApi.mApi.submitProLawyer(infoData).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<String>>(mView, mContext) {
            @Override
            public void onNext(List<String> strings) {
                mView.submitProLawyerSuccess();
            }
        }.setShowDialog(true,"正在提交..."));

    }
}
