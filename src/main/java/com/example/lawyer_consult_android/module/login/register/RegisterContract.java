/*
 * Defines the split between the sign-up screen and its presenter: the presenter sends form maps to
 * the server and calls back into the view only on success.
 */
package com.example.lawyer_consult_android.module.login.register;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.LoginBean;

import java.util.Map;

public interface RegisterContract {
    interface view extends BaseView {
        /**
         * Called once the code request succeeds; the view starts its resend countdown here.
         */
        void getQRCodeSuccess();
        void registerSuccess(LoginBean bean);
    }

    interface Presenter extends BasePresenter<view> {
        void getQRCode(Map<String, Object> map);
        void register(Map<String, Object> map);
    }


}
