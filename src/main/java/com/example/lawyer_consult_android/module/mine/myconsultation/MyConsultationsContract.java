/*
 * Defines the two sides of the consultation module's presenter-view pair. Each IPresenter request
 * takes a map of form fields, and each has a matching IView callback that the presenter calls when
 * that request succeeds.
 */
package com.example.lawyer_consult_android.module.mine.myconsultation;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.ConsultationDetailsBean;
import com.example.lawyer_consult_android.bean.MyConsultationsBean;
import com.example.lawyer_consult_android.bean.WxPayBean;

import java.util.Map;

public interface MyConsultationsContract {

    public interface IPresenter extends BasePresenter<IView> {
        void getMyConsultations(Map<String, Object> map);

        void getConsultationsInfo(Map<String, Object> map);

        void useSeek(Map<String, Object> map);

        void callAliPay(Map<String, Object> map);

        void callWxPay(Map<String, Object> map);
    }

    public interface IView extends BaseView {
        void getMyConsultationsSuccess(MyConsultationsBean myConsultationsBean);

        void getConsultationsInfoSuccess(ConsultationDetailsBean consultationDetailsBean);

        /**
         * Takes no argument because the presenter drops the list of strings that the server
         * returns.
         */
        void useSeekSuccess();

        void callApiPaySuccess(AliPayBean aliPayBean);

        void callWxPaySuccess(WxPayBean wxPayBean);
    }
}
