/*
 * Turns the contract's two requests into calls on the shared LawyerApi instance. Each call is
 * passed through HttpResultHandler.transformer(), subscribed with an HttpResultObserver built from
 * mView and mContext, and handed to addSubscription. A successful result is forwarded unchanged to
 * the matching view callback. Only the count request turns on the observer's loading dialog, so
 * list pages load without one.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.CommentsCountBean;
import com.example.lawyer_consult_android.bean.LawyerCommentsBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.Map;

public class CommentListPresenter extends RxPresenter<CommentListContract.IView> implements CommentListContract.IPresenter {

    @Override
    public void getCommentList(Map<String, Object> params) {
        addSubscription(
                LawyerApi.mApi.getCommentList(params).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<LawyerCommentsBean>(mView, mContext) {
                    @Override
                    public void onNext(LawyerCommentsBean response) {
                        mView.getCommentListSuccess(response);
                    }
                });
    }

    @Override
    public void getRetingCount(Map<String, Object> params) {
        addSubscription(LawyerApi.mApi.getRetingCount(params)
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<CommentsCountBean>(mView, mContext) {
                    @Override
                    public void onNext(CommentsCountBean response) {
                        mView.getRetingCountSuccess(response);
                    }
                }.setShowDialog(true, "加载中..."));
    }
}
