/*
 * Pairs the view and presenter sides of the phone-binding screen. The presenter takes request
 * parameters as maps, and the view receives the results. getQRCode is answered by
 * getQRCodeSuccess, and bundingPhoneNum(Map) by bundingPhoneNum(LoginBean).
 */
package com.example.lawyer_consult_android.module.login.bunding;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.LoginBean;

import java.util.Map;

public interface BundingCellphoneContract {

    interface IView extends BaseView {
        void getQRCodeSuccess();

        void bundingPhoneNum(LoginBean bean);
    }

    interface IPresenter extends BasePresenter<IView> {

        void getQRCode(Map<String, Object> params);

        void bundingPhoneNum(Map<String, Object> params);
    }

}
