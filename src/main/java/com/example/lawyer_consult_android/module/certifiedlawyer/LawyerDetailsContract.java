/*
 * Pairs the lawyer-details presenter requests with the view callbacks that receive their results.
 * getLawyerInfo answers through getLawyerInfoSuccess, getTalkid through getTalkIdSuccess,
 * getMenuTel through getMenuTelSuccess and getJumpStatus through getJumpStatusSuccess. Failures
 * come back through the view's showError.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.JumpstatusBean;
import com.example.lawyer_consult_android.bean.LawyerInfoBean;
import com.example.lawyer_consult_android.bean.PhonePackageBean;

import java.util.Map;

/**
 * @描述 律师详情Ｃｏｎｔｒａｃ
 */
public interface LawyerDetailsContract {

    /**
     * The presenter is typed on IView, so each request's reply can only reach these four callbacks
     * or showError.
     */
    interface IPresenter extends BasePresenter<IView> {
        void getLawyerInfo(Map<String, Object> map);

        void getTalkid(String law_id);

        void getMenuTel(Map<String, Object> map);

        void getJumpStatus(String lawId);
    }

    interface IView extends BaseView {
        void getLawyerInfoSuccess(LawyerInfoBean bean);

        void getTalkIdSuccess(String talkId);

        void getMenuTelSuccess(PhonePackageBean packageBean);

        void getJumpStatusSuccess(JumpstatusBean bean);
    }
}
