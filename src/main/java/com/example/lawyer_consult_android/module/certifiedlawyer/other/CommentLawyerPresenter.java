/*
 * Sends the rating map through OtherApi.mApi.toReting, runs the result through
 * HttpResultHandler.transformer(), and subscribes with an HttpResultObserver built on the current
 * view and context.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.other;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.Map;

public class CommentLawyerPresenter extends RxPresenter<CommentLawyerContract.IView> implements CommentLawyerContract.IPresenter {

    @Override
    public void toReting(Map<String, Object> map) {
        addSubscription(OtherApi.mApi.toReting(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<String>(mView, mContext) {
                    @Override
                    public void onNext(String msg) {
                        // Only the success path is overridden; any other outcome is left to
                        // HttpResultObserver.
                        mView.toRetingSuccess(msg);
                    }
                });
    }

}
