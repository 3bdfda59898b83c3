/*
 * Runs the lawyer list request for the activity and forwards each parsed OfficeLawyerBean to the
 * view's success callback.
 */
package com.example.lawyer_consult_android.module.mine.officelawyers;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.OfficeLawyerBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.Map;

public class OfficeLawyersPresenter extends RxPresenter<OfficeLawyersContract.IView> implements OfficeLawyersContract.IPresenter {
    @Override
    public void getOfficeLawyers(Map<String, Object> map) {
        // The transformer unwraps HttpResult to OfficeLawyerBean to match the observer. Only
        // onNext is overridden, so failures are left to HttpResultObserver's own handling.
        addSubscription(OfficeLawyersApi.mApi.getOfficeLawyers(map).compose(HttpResultHandler.transformer()), new HttpResultObserver<OfficeLawyerBean>(mView, mContext) {
            @Override
            public void onNext(OfficeLawyerBean t) {
                mView.getOfficeLawyersSuccess(t);
            }
        }.setShowDialog(true, "加载中..."));
    }
}
