/*
 * Sends the lawyer search request with the caller's query map through LawyerApi and applies
 * HttpResultHandler.transformer(). Each decoded SearchLawyerBean goes to the view's
 * searchlawSuccess, and errors are left to HttpResultObserver.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.SearchLawyerBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.Map;

public class SearchLawyerPresenter extends RxPresenter<SearchLawyerContract.IView> implements SearchLawyerContract.IPresenter {
    @Override
    public void searchlaw(Map<String, Object> map) {
        // No progress dialog is set here. The search screen stops its own refresh spinner in
        // searchlawSuccess and showError.
        addSubscription(LawyerApi.mApi.searchLawyers(map)
                .compose(HttpResultHandler.transformer())
                , new HttpResultObserver<SearchLawyerBean>(mView, mContext) {
                    @Override
                    public void onNext(SearchLawyerBean searchLawyerBean) {
                        mView.searchlawSuccess(searchLawyerBean);
                    }
                });
    }
}
