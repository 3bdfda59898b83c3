/*
 * Pairs the order-details view with its presenter: each presenter method starts one server
 * request, four of them from a parameter map, and each view method is the callback the presenter
 * calls when that request succeeds.
 */
package com.example.lawyer_consult_android.module.mine.specialorder;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.KefuBean;
import com.example.lawyer_consult_android.bean.OrderDetailsBean;
import com.example.lawyer_consult_android.bean.WxPayBean;

import java.util.Map;

public interface OrderDetailsContract {

    interface IView extends BaseView{

        void getOrderDetailsSuccess(OrderDetailsBean bean);

        void cancelOrderSuccess();

        /**
         * Receives only the order-info string from the Alipay response, not the whole response
         * bean.
         */
        void callAliPaySuccess(String str);

        void wxPaySuccess(WxPayBean bean);

        void getKefuSuccess(KefuBean bean);

    }

    interface IPresenter extends BasePresenter<IView>{

        void getOrderDetails(Map<String, Object> map);

        void cancelOrder(Map<String, Object> map);

        void callAliPay(Map<String, Object> map);

        void callWxPay(Map<String, Object> map);

        /**
         * Takes no parameters, unlike the other requests here.
         */
        void getKefu();

    }
}
