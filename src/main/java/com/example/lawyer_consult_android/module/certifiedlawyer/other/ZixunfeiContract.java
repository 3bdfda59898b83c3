/*
 * MVP contract for the consultation-fee payment screen. callAlipay and callWxPay are paired with
 * the view's callAliPaySuccess and callWxPaySuccess, which receive the order data for the matching
 * payment SDK. sendMsg posts the paid-amount chat message after a successful payment.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.other;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.WxPayBean;

import java.util.Map;

public interface ZixunfeiContract {
    interface IView extends BaseView{
        public void callAliPaySuccess(AliPayBean bean);
        public void callWxPaySuccess(WxPayBean bean);
    }
    interface IPresenter extends BasePresenter<IView>{
        public void callAlipay(Map<String,Object> params);
        public void callWxPay(Map<String,Object> params);
        public void sendMsg(Map<String,Object> params);
    }
}
