/*
 * Sends a lawyer's written answer to a question. submit passes the question's user, seek and
 * category ids with the answer text to toanswer. It tells the view the answer was sent once a
 * result arrives.
 */
package com.example.lawyer_consult_android.module.twostage.presenter;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.twostage.TwoStageApi;
import com.example.lawyer_consult_android.module.twostage.activity.moudle.QuestionInfoBean;
import com.example.lawyer_consult_android.module.twostage.contract.ReplyQuestionActivityContract;

import java.util.List;

public class ReplyQuestionActivityPresenter extends RxPresenter<ReplyQuestionActivityContract.IView>
        implements ReplyQuestionActivityContract.IPresenter {

    @Override
    public void submit(QuestionInfoBean questionInfoBean, String explain) {

        // The observer is set up with setShowDialog(true, "") inline, and the result of that call
        // is what addSubscription receives.
        addSubscription(TwoStageApi.mApi.toanswer(questionInfoBean.getUser_id(),
                questionInfoBean.getSeek_id(),
                explain,questionInfoBean.getCate_id()).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<String>>(mView,mContext) {
                    // The returned list is never read; any result that reaches onNext counts as
                    // success. Errors go to the base observer because onError is not overridden.
                    @Override
                    public void onNext(List<String> list) {
                        mView.submitSuccess();
                    }
                }.setShowDialog(true,""));
    }
}
