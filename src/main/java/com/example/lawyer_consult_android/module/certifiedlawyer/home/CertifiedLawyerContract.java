/*
 * Pairs the lawyer home screen's view callbacks with the presenter requests that feed them.
 * getPopularLawyers and getGoldLawyers each take a map of form parameters, and a view
 * implementation receives the loaded HomeCertifiedLawyersBean through its success methods.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.home;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.HomeCertifiedLawyersBean;

import java.util.Map;

public interface CertifiedLawyerContract {

    interface view extends BaseView {

        void getPopularLawyersSuccess(HomeCertifiedLawyersBean bean);

        void getGoldLawyersSuccess(HomeCertifiedLawyersBean bean);

        void searchLawyersSuccess();
    }

    interface Presenter extends BasePresenter<view> {

        void getPopularLawyers(Map<String, Object> paramsMap);

        void getGoldLawyers(Map<String, Object> paramsMap);

        void searchLawyers(Map<String, Object> paramsMap);
    }
}
