/*
 * Retrofit service for the consultation module, declaring POST endpoints whose replies arrive as
 * RxJava Observables of HttpResult wrappers; presenters call it through the single shared instance
 * mApi.
 */
package com.example.lawyer_consult_android.module.consult;

import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.FreeZixunTipsBean;
import com.example.lawyer_consult_android.bean.HomeConsultationBean;
import com.example.lawyer_consult_android.bean.LittleNewsBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ConsulationApi {

    /**
     * Interface fields are implicitly static and final, so this proxy is created once, when the
     * interface is first initialized, through Http.get().createApi.
     */
    ConsulationApi mApi = Http.get().createApi(ConsulationApi.class);

    @POST("/index.php/app/seek/seekwrite")
    Observable<HttpResult<HomeConsultationBean>> seekWrite();

    /**
     * FormUrlEncoded with FieldMap sends every map entry as a form field; the endpoints declared
     * without them take no parameters.
     */
    @FormUrlEncoded
    @POST("/index.php/app/seek/addSeek")
    Observable<HttpResult<String>> addSeek(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/index.php/ali/payment/pay")
    Observable<HttpResult<AliPayBean>> callAliPay(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/index.php/wx/payment/pay")
    Observable<HttpResult<WxPayBean>> payByWx(@FieldMap Map<String, Object> params);

    @POST("/index.php/app/freeproblem/freeindex")
    Observable<HttpResult<FreeZixunTipsBean>> getTip();

    @POST("/index.php/app/rollbroadcast/index")
    Observable<HttpResult<List<LittleNewsBean>>> getLittleNews();
}
