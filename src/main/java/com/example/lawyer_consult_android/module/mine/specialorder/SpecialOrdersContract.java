/*
 * Pairs the special-orders list view with its presenter. Presenter methods start requests: the
 * list, one order's details, cancellation, the two payment kinds and the kefu lookup. View methods
 * are the callbacks for those results; payByAli and payByWx on the view take an OrderDetailsBean
 * rather than a raw request map.
 */
package com.example.lawyer_consult_android.module.mine.specialorder;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.KefuBean;
import com.example.lawyer_consult_android.bean.OrderDetailsBean;
import com.example.lawyer_consult_android.bean.SpecialOrdersBean;
import com.example.lawyer_consult_android.bean.WxPayBean;

import java.util.Map;

public interface SpecialOrdersContract {

    interface IView extends BaseView {
        void getOrderListSuccess(SpecialOrdersBean bean);

        void cancelOrderSuccess();

        /**
         * Takes only the order-info string, unlike payByAli and payByWx, which take the full
         * details bean.
         */
        void callAliPay(String orderInfo);

        void payByAli(OrderDetailsBean bean);

        void payByWx(OrderDetailsBean bean);

        void payByWxSuccess(WxPayBean bean);

        void getKefuSuccess(KefuBean bean);

    }

    interface IPresenter extends BasePresenter<IView> {
        /**
         * Alongside the form fields, the isLoadMore flag distinguishes a load-more request from a
         * plain one.
         */
        void getOrderList(Map<String, Object> map, boolean isLoadMore);

        /**
         * Carries an int position alongside the request map.
         */
        void getOrderDetails(Map<String, Object> map, int position);

        void cancelOrder(Map<String, Object> map);

        void payByAli(Map<String, Object> map);

        void payByWx(Map<String, Object> map);

        void getKefu();
    }
}
