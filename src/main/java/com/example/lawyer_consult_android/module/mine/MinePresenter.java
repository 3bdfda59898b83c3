/*
 * Fetches the data for the mine screen and hands each result to the view. Each method sends one
 * request through HttpResultHandler.transformer, registers it with addSubscription and, in onNext,
 * calls the matching success method on mView. Failures are left to HttpResultObserver, which is
 * given mView and mContext.
 */
package com.example.lawyer_consult_android.module.mine;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.BellMsgListBean;
import com.example.lawyer_consult_android.bean.KefuBean;
import com.example.lawyer_consult_android.bean.MineBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.mine.settingbell.BellApi;

import java.util.Map;

public class MinePresenter extends RxPresenter<MineContract.IView> implements MineContract.IPresenter {
    @Override
    public void getMineData() {
        addSubscription(MineApi.mApi.getMineData().compose(HttpResultHandler.transformer()), new HttpResultObserver<MineBean>(mView, mContext) {
            @Override
            public void onNext(MineBean mineBean) {
                mView.getUserDataSuccess(mineBean);
            }
        });
    }

    @Override
    public void getKefu() {
        addSubscription(MineApi.mApi.getKefu().compose(HttpResultHandler.transformer()), new HttpResultObserver<KefuBean>(mView, mContext) {
            @Override
            public void onNext(KefuBean bean) {
                mView.getKefuSuccess(bean);
            }
        });
    }

    /**
     * Requests the same endpoint as getKefu; the only difference is that it reports to
     * getKefu02Success.
     */
    @Override
    public void getKefu02() {
        addSubscription(MineApi.mApi.getKefu().compose(HttpResultHandler.transformer()), new HttpResultObserver<KefuBean>(mView, mContext) {
            @Override
            public void onNext(KefuBean bean) {
                mView.getKefu02Success(bean);
            }
        });
    }

    @Override
    public void getBellMsgs(Map<String, Object> params) {
        // Passes params unchanged to the bell message request, which goes through BellApi rather
        // than MineApi.
        addSubscription(BellApi.mApi.getBellMsgs(params).compose(HttpResultHandler.transformer()), new HttpResultObserver<BellMsgListBean>(mView, mContext) {
            @Override
            public void onNext(BellMsgListBean bean) {
                mView.getBellMsgsSuccess(bean);
            }
        });
    }
}
