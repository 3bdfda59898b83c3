/*
 * Loads the ranking rules through the lawyer rank API and renders the returned content as HTML in
 * the view's rich-text web view. The observer is built with setShowDialog enabled and a loading
 * message.
 */
package com.example.lawyer_consult_android.module.mine.lawyerrank.presenter;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.RankRulesBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.mine.lawyerrank.LawyerRankApi;
import com.example.lawyer_consult_android.module.mine.lawyerrank.contract.RankRulesActivityContract;

public class RankRulesActivityPresenter extends RxPresenter<RankRulesActivityContract.IView> implements RankRulesActivityContract.IPresenter {
    @Override
    public void getRules() {
        addSubscription(LawyerRankApi.mApi.getRules()
                .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<RankRulesBean>(mView,mContext){
                    @Override
                    public void onNext(RankRulesBean rankRulesBean) {
                        // Nothing else is done with the response. onError is not overridden, so
                        // failures get only HttpResultObserver's own handling.
                        mView.getWv().setHtml(rankRulesBean.getContent());
                    }
                }.setShowDialog(true,"加载中..."));
    }
}
