/*
 * Declares the Retrofit endpoints for lawyer certification: a form-encoded submission of the
 * collected fields, plus parameterless POST lookups for good-at areas and addresses, each
 * returning an RxJava Observable wrapping an HttpResult.
 */
package com.example.lawyer_consult_android.module.mine.certifiedlawyer;

import com.example.lawyer_consult_android.bean.AddressBean;
import com.example.lawyer_consult_android.bean.GoodAtAreaBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CertifiedLawyerApi {

    /**
     * Created once through Http.get().createApi when the interface is initialised, and shared by
     * every caller.
     */
    CertifiedLawyerApi mApi = Http.get().createApi(CertifiedLawyerApi.class);

    /**
     * Each map entry becomes one form field; the presenter passes the map built in the activity's
     * submitAll.
     */
    @FormUrlEncoded
    @POST("/index.php/app/lawconfirm/goconfirm")
    Observable<HttpResult<List<String>>> submitAll(@FieldMap() Map<String, Object> params);


    @POST("/index.php/app/consult/consultindex")
    Observable<HttpResult<List<GoodAtAreaBean>>> getGoodAtArea();

    @POST("/index.php/app/personal/addresssel")
    Observable<HttpResult<List<AddressBean>>> getAddress();
}
