/*
 * Declares the form-encoded POST endpoints the order-details screen uses: cancel an order, fetch
 * one special order's details, and start an Alipay or WeChat payment. Each method sends the given
 * map as form fields and returns an Observable of the server's HttpResult wrapper, so no request
 * goes out until something subscribes.
 */
package com.example.lawyer_consult_android.module.mine.specialorder;

import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.OrderDetailsBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderDetailsApi {

    /**
     * Interface fields are static and final, so this client is built once when the interface is
     * first loaded and is shared by every caller.
     */
    OrderDetailsApi mApi = Http.get().createApi(OrderDetailsApi.class);

    //取消订单
    @FormUrlEncoded
    @POST("/index.php/app/prolist/cancelOrder")
    Observable<HttpResult<List<String>>> cancelOrder(@FieldMap Map<String, Object> map);

    //专项订单详情
    @FormUrlEncoded
    @POST("/index.php/app/prolist/specialListinfo")
    Observable<HttpResult<OrderDetailsBean>> getOrderDetails(@FieldMap Map<String, Object> map);

    //支付宝支付
    @FormUrlEncoded
    @POST("/index.php/ali/payment/pay")
    Observable<HttpResult<AliPayBean>> payByAli(@FieldMap Map<String, Object> map);

    //微信支付
    @FormUrlEncoded
    @POST("/index.php/wx/payment/pay")
    Observable<HttpResult<WxPayBean>> payByWx(@FieldMap Map<String, Object> map);

}
