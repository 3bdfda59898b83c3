/*
 * Retrofit interface listing the app's POST endpoints for phone calls, complaints, ratings, lawyer
 * status, chat ids and WeChat and Alipay payments. Each endpoint returns an RxJava Observable of
 * HttpResult that wraps the response data. mApi holds one shared instance built by
 * Http.get().createApi, and callers such as ComplainPresenter use that instance. Most methods send
 * a form-encoded map of fields; untyingBind sends no fields and getJumpStatus sends a single
 * lawyer_id field.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.other;

import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.CallPageBean;
import com.example.lawyer_consult_android.bean.JumpstatusBean;
import com.example.lawyer_consult_android.bean.PhonePackageBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OtherApi {
    /**
     * Fields of an interface are static constants, so every caller shares the one proxy created
     * here.
     */
    OtherApi mApi = Http.get().createApi(OtherApi.class);

    @FormUrlEncoded
    @POST("/index.php/app/tell/toCall")
    Observable<HttpResult<String>> toCall(@FieldMap Map<String,Object> params);//拨打电话

    @FormUrlEncoded
    @POST("/index.php/app/tell/callPage")
    Observable<HttpResult<CallPageBean>> callPage(@FieldMap Map<String,Object> params);//获取拨打电话页面

    @POST("/index.php/app/tell/untyingBind")
    Observable<HttpResult<List<String>>> untyingBind();//解绑

    @FormUrlEncoded
    @POST("/index.php/app/im/telMenu")
    Observable<HttpResult<PhonePackageBean>> getImTelMenu(@FieldMap Map<String,Object> parames);//获取电话通信套餐信息

    @FormUrlEncoded
    @POST("/index.php/app/im/compDoing")
    Observable<HttpResult<List<String>>> compDoing(@FieldMap Map<String,Object> params);//投诉

    @FormUrlEncoded
    @POST("/index.php/app/userreting/toReting")
    Observable<HttpResult<String>> toReting(@FieldMap Map<String,Object> params);//评论

    @FormUrlEncoded
    @POST("/index.php/app/lawyerlist/jumpstatus")
    Observable<HttpResult<JumpstatusBean>> getJumpStatus(@Field("lawyer_id") String lawyer_id);//律师状态

    @FormUrlEncoded
    @POST("/index.php/app/im/getTalkId")
    Observable<HttpResult<String>> getTalkId(@FieldMap Map<String,Object> params);//获取talk_id

    @FormUrlEncoded
    @POST("/index.php/wx/payment/pay")
    Observable<HttpResult<WxPayBean>> payByWx(@FieldMap Map<String,Object> params);//微信支付接口

    @FormUrlEncoded
    @POST("/index.php/ali/payment/pay")
    Observable<HttpResult<AliPayBean>> callAliPay(@FieldMap Map<String,Object> params);//支付宝支付接口

    /**
     * Same path and types as callAliPay, so the server can tell the two calls apart only by the
     * fields the caller puts in params.
     */
    @FormUrlEncoded
    @POST("/index.php/ali/payment/pay")
    Observable<HttpResult<AliPayBean>> callAliPayForRed(@FieldMap Map<String,Object> params);//红包支付宝支付接口
}
