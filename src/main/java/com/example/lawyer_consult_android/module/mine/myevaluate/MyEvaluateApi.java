/*
 * Declares the two Retrofit POST endpoints used for evaluations: a form-encoded, paged list
 * request built from a field map, and a count request with no fields. Both return RxJava
 * Observables wrapping HttpResult.
 */
package com.example.lawyer_consult_android.module.mine.myevaluate;

import com.example.lawyer_consult_android.bean.EvaluateCountBean;
import com.example.lawyer_consult_android.bean.MyEvaluatesBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyEvaluateApi {

    /**
     * A single service instance, created through Http.get().createApi when the interface is first
     * initialized.
     */
    MyEvaluateApi evaluateApi = Http.get().createApi(MyEvaluateApi.class);

    @FormUrlEncoded
    @POST("/index.php/app/personal/myreting")
    Observable<HttpResult<MyEvaluatesBean>> getEvaluateList(@FieldMap Map<String, Object> map);

    @POST("/index.php/app/personal/countreting")
    Observable<HttpResult<EvaluateCountBean>> getEvaluateCount();

}
