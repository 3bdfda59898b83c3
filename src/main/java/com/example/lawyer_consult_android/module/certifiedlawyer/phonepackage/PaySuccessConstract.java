/*
 * Declares the payment-success screen's contract: callPage loads call details for a tel_id and
 * reports them through callPageSuccess, and toCall sends the connection request and passes the
 * returned number to toCallSuccess.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.CallPageBean;

import java.util.Map;

public interface PaySuccessConstract {

    interface IView extends BaseView {
        void toCallSuccess(String phone);

        void callPageSuccess(CallPageBean callPageBean);
    }

    interface IPresenter extends BasePresenter<PaySuccessConstract.IView> {
        void toCall(Map<String, Object> params);

        void callPage(String tel_id);
    }
}
