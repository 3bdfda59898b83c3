/*
 * Loads lawyer lists for CertifiedLawyerContract.view through CertifiedLawyerApi. Each request is
 * passed through HttpResultHandler.transformer and registered with addSubscription, together with
 * an HttpResultObserver built from mView and mContext. That observer's onNext hands the loaded
 * bean to the view.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.home;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.HomeCertifiedLawyersBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.orhanobut.hawk.Hawk;

import java.util.Map;

public class CertifiedLawyerPresenter extends RxPresenter<CertifiedLawyerContract.view> implements CertifiedLawyerContract.Presenter {

    @Override
    public void getPopularLawyers(Map<String, Object> paramsMap) {
        addSubscription(CertifiedLawyerApi.mApi.getLawyers(paramsMap).compose(HttpResultHandler.transformer()), new HttpResultObserver<HomeCertifiedLawyersBean>(mView, mContext) {
            @Override
            public void onNext(HomeCertifiedLawyersBean homeCertifiedLawyersBean) {
                mView.getGoldLawyersSuccess(homeCertifiedLawyersBean);
            }
        });
    }

    @Override
    public void getGoldLawyers(Map<String, Object> paramsMap) {
        // Adds user_id only when a user_push_id is stored in Hawk, and writes it into the caller's
        // own map in place. The contains check keeps longValue from running on an absent entry.
        if (Hawk.contains("user_push_id")) {
            paramsMap.put("user_id", Hawk.<Long>get("user_push_id").longValue());
        }
        addSubscription(CertifiedLawyerApi.mApi.getLawyersList02(paramsMap).compose(HttpResultHandler.transformer()), new HttpResultObserver<HomeCertifiedLawyersBean>(mView, mContext) {
            @Override
            public void onNext(HomeCertifiedLawyersBean homeCertifiedLawyersBean) {
                LogUtils.e("执行了", "getGoldLawyers_01");
                mView.getGoldLawyersSuccess(homeCertifiedLawyersBean);
            }
        });
    }


    @Override
    public void searchLawyers(Map<String, Object> paramsMap) {
    }
}
