/*
 * Fetches an evaluation list for given request fields, and the evaluation counts, over the
 * network. Each parsed result goes to the view's matching success callback.
 */
package com.example.lawyer_consult_android.module.mine.myevaluate;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.EvaluateCountBean;
import com.example.lawyer_consult_android.bean.MyEvaluatesBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.Map;

public class MyEvaluatePresenter extends RxPresenter<MyEvaluateContract.IView> implements MyEvaluateContract.IPresenter {

    @Override
    public void getEvaluateList(Map<String,Object> map) {
        // HttpResultHandler.transformer() turns the HttpResult-wrapped stream into one of
        // MyEvaluatesBean, as the observer's type requires, and addSubscription registers the pair
        // with RxPresenter. Unlike the count call, no setShowDialog is set here.
        addSubscription(MyEvaluateApi.evaluateApi.getEvaluateList(map).compose(HttpResultHandler.transformer()), new HttpResultObserver<MyEvaluatesBean>(mView, mContext) {
            @Override
            public void onNext(MyEvaluatesBean bean) {
                mView.getEvaluateListSuccess(bean);
            }
        });
    }

    @Override
    public void getEvaluateCount() {
        // The count request takes no fields and is configured with setShowDialog(true, ...) and a
        // loading text.
        addSubscription(MyEvaluateApi.evaluateApi.getEvaluateCount().compose(HttpResultHandler.transformer()), new HttpResultObserver<EvaluateCountBean>(mView, mContext) {
            @Override
            public void onNext(EvaluateCountBean bean) {
                mView.getEvaluateCountSuccess(bean);
            }
        }.setShowDialog(true,"加载中..."));
    }
}
