/*
 * Defines the phone-package purchase flow. Each presenter call has a view callback of matching
 * name: loading the package yields a TelmenuTwoBean, and the Alipay or WeChat request yields that
 * provider's pay bean.
 */
package com.example.lawyer_consult_android.module.twostage.contract;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.module.twostage.bean.TelmenuTwoBean;

import java.util.Map;

public interface PhonePackage02Contract {
    interface IView extends BaseView {
        void getPhonePackageSuccess(TelmenuTwoBean telmenuTwoBean);

        void callAliPaySuccess(AliPayBean aliPayBean);

        void callWxPaySuccess(WxPayBean wxPayBean);
    }

    interface IPresenter extends BasePresenter<IView> {
        void getPhonePackage();

        /**
         * Parameters go in a loose Map, so key names are checked only by whoever builds and reads
         * it.
         */
        void callAliPay(Map<String, Object> map);

        void callWxPay(Map<String, Object> map);
    }
}
