/*
 * Declares the Retrofit endpoints for special services, each returning an RxJava Observable of
 * HttpResult that wraps its payload. The mApi constant is built once through Http.get().createApi
 * and shared by every caller.
 */
package com.example.lawyer_consult_android.module.special;

import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.CliMenuBean;
import com.example.lawyer_consult_android.bean.SpecialMenuBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SpecialApi {

    /**
     * Interface fields are implicitly static and final, so this instance is created when the
     * interface is first initialized.
     */
    SpecialApi mApi = Http.get().createApi(SpecialApi.class);

    //专项服务菜单
    @POST("/index.php/app/prolist/proMenu")
    Observable<HttpResult<List<SpecialMenuBean>>> getPromenu();

    //专栏的委托方和分类 {pro_id, pro_name}
    @FormUrlEncoded
    @POST("/index.php/app/prolist/climenu")
    Observable<HttpResult<CliMenuBean>> getClimenu(@FieldMap Map<String, Object> map);

    //提交专项律师信息
    @FormUrlEncoded
    @POST("/index.php/app/prolist/proLawyer")
    Observable<HttpResult<List<String>>> submitProLawyer(@FieldMap Map<String, Object> map);

    //支付宝支付
    @FormUrlEncoded
    @POST("/index.php/ali/payment/pay")
    Observable<HttpResult<AliPayBean>> payByAli(@FieldMap Map<String, Object> map);

    //微信支付
    @FormUrlEncoded
    @POST("/index.php/wx/payment/pay")
    Observable<HttpResult<WxPayBean>> payByWx(@FieldMap Map<String, Object> map);
}
