/*
 * Defines the presenter and view contract for the phone package screen. The presenter takes
 * parameter maps for the lawyer-info request and the WeChat or Alipay order requests, and each
 * reply reaches the view through the matching success callback.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.LawyerInfoBean;
import com.example.lawyer_consult_android.bean.WxPayBean;

import java.util.Map;

public interface PhonePackageContract {

    interface IView extends BaseView{


        /**
         * Each callback receives the parsed reply bean for its request; failures arrive through
         * BaseView's own callbacks.
         */
        void getLawInfoSuccess(LawyerInfoBean bean);
        void callAliPaySuccess(AliPayBean bean);
        void callWxPaySuccess(WxPayBean bean);
    }

    interface IPresenter extends BasePresenter<IView> {


        void getLawInfo(Map<String,Object> param);

        //支付宝
        void callAliPay(Map<String, Object> param);
        //微信
        void callWxPay(Map<String, Object> param);


    }
}
