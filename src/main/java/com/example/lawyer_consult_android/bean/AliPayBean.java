package com.example.lawyer_consult_android.bean;

/**
 * Reply of ali/payment/pay: the signed order string handed to the Alipay SDK and the id of the
 * order it created.
 */
public class AliPayBean {

    private String orderInfo;
    private String order_id;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrder_id() {
        return order_id;
    }
}
