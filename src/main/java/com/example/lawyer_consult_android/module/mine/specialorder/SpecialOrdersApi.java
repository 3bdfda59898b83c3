/*
 * Declares the form-encoded POST endpoints of the special-orders list screen: the paged order
 * list, plus the same details, Alipay and WeChat payment paths that OrderDetailsApi also declares.
 * Each call sends the map as form fields and returns an Observable of the HttpResult wrapper,
 * which requests nothing until subscribed.
 */
package com.example.lawyer_consult_android.module.mine.specialorder;

import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.OrderDetailsBean;
import com.example.lawyer_consult_android.bean.SpecialOrdersBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SpecialOrdersApi {

    /**
     * A static final interface constant, so the client is created once on first use of this
     * interface and shared by all callers.
     */
    SpecialOrdersApi mApi = Http.get().createApi(SpecialOrdersApi.class);

    //专项订单列表
    @FormUrlEncoded
    @POST("/index.php/app/prolist/specialList")
    Observable<HttpResult<SpecialOrdersBean>> getSpecialOrders(@FieldMap Map<String, Object> map);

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
