/*
 * Submits a withdrawal of the given type and amount; on success it opens
 * WithdrawalSuccessActivity, posts RefreshMyWalletDataEvent so wallet screens reload, and closes
 * the current Activity.
 */
package com.example.lawyer_consult_android.module.three.mine.presenter;

import android.app.Activity;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.event.RefreshMyWalletDataEvent;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.three.ThreeApi;
import com.example.lawyer_consult_android.module.three.mine.activity.WithdrawalSuccessActivity;
import com.example.lawyer_consult_android.module.three.mine.contract.ApplyForWithdrawalActivityContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyForWithdrawalActivityPresenter extends RxPresenter<ApplyForWithdrawalActivityContract.IView> implements ApplyForWithdrawalActivityContract.IPresenter {
    @Override
    public void submit(int type, double cash) {
        HttpResultObserver<List<String>> observer = new HttpResultObserver<List<String>>(mView, mContext) {
            @Override
            public void onNext(List<String> list) {
                // The returned list is not used; a successful response alone triggers these steps.
                WithdrawalSuccessActivity.open(mContext);
                // The event is posted before finish so that screens subscribed to it can reload
                // the balance after the withdrawal.
                EventBus.getDefault().post(new RefreshMyWalletDataEvent());
                ((Activity) mContext).finish();
            }
        };

        addSubscription(ThreeApi.mApi.toCash(type,cash).compose(HttpResultHandler.transformer()),observer.setShowDialog(true, "正在提现..."));
    }
}
