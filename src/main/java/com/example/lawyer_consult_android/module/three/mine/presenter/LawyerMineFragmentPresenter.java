/*
 * Loads data for a lawyer's profile screen and forwards each result to the view. User info and the
 * service phone number are stored in the DataUtils singleton before the view is updated. The
 * instructions text is opened in ProtocolActivity.
 */
package com.example.lawyer_consult_android.module.three.mine.presenter;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.DetailsBean;
import com.example.lawyer_consult_android.bean.LawTopBean;
import com.example.lawyer_consult_android.bean.SerTelBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.three.DataUtils;
import com.example.lawyer_consult_android.module.three.ThreeApi;
import com.example.lawyer_consult_android.module.three.mine.activity.ProtocolActivity;
import com.example.lawyer_consult_android.module.three.mine.contract.LawyerMineFragmentContract;

public class LawyerMineFragmentPresenter extends RxPresenter<LawyerMineFragmentContract.IView> implements LawyerMineFragmentContract.IPresenter {
    @Override
    public void initUserInfo() {
        // Stores the fetched user info in DataUtils before passing it to the view.
        // MyEvaluateActivityPresenter later reads getUserInfo() from the same singleton to get the
        // law id.
        addSubscription(ThreeApi.mApi.getUserInfo().compose(HttpResultHandler.transformer()), new HttpResultObserver<LawTopBean>(mView, mContext) {
            @Override
            public void onNext(LawTopBean lawTopBean) {
                DataUtils.getInstance().updateUserInfo(lawTopBean);
                mView.initUserInfo(lawTopBean);
            }
        });
    }

    @Override
    public void getSerTel() {
        // getSerTel and showSerTel make the same request and cache the result the same way. They
        // differ only in which view callback receives it, initSerTel or showSerTel.
        addSubscription(ThreeApi.mApi.getSerTel().compose(HttpResultHandler.transformer()), new HttpResultObserver<SerTelBean>(mView, mContext) {
            @Override
            public void onNext(SerTelBean serTelBean) {
                DataUtils.getInstance().updateSerTel(serTelBean);
                mView.initSerTel(serTelBean);
            }
        });
    }

    @Override
    public void showSerTel() {
        addSubscription(ThreeApi.mApi.getSerTel().compose(HttpResultHandler.transformer()), new HttpResultObserver<SerTelBean>(mView, mContext) {
            @Override
            public void onNext(SerTelBean serTelBean) {
                DataUtils.getInstance().updateSerTel(serTelBean);
                mView.showSerTel(serTelBean);
            }
        });
    }

    @Override
    public void getLawersNote() {
        // Opens ProtocolActivity with the fetched instructions content, passing the fixed value 3.
        addSubscription(ThreeApi.mApi.getInstructionsDetail().compose(HttpResultHandler.transformer()), new HttpResultObserver<DetailsBean>(mView, mContext) {
            @Override
            public void onNext(DetailsBean DetailsBean) {
                ProtocolActivity.open(mContext, 3, DetailsBean.getContent());
            }
        }.setShowDialog(true, ""));
    }
}
