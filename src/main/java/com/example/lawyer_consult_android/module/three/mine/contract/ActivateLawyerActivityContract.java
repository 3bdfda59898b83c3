/*
 * Pairs the lawyer activation screen with its presenter. The presenter loads activation details
 * and packages and starts payment. Results come back through initActivationPackage, or through the
 * AliPayBean or WxPayBean success callback.
 */
package com.example.lawyer_consult_android.module.three.mine.contract;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.ActivationPackageBean;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.WxPayBean;

public interface ActivateLawyerActivityContract {

    interface IView extends BaseView {
        void initActivationPackage(ActivationPackageBean bean);
        void callAliPaySuccess(AliPayBean bean);
        void callWxPaySuccess(WxPayBean bean);
    }

    interface IPresenter extends BasePresenter<IView> {
        void getActivationDetails();
        void initActivationPackage();
        void payForActivation();
    }

}
