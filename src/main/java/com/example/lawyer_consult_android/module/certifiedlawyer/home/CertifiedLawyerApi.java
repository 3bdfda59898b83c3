/*
 * Retrofit endpoints that load certified-lawyer lists. Both are sent as form-encoded POSTs, where
 * each map entry becomes a form field, and the replies arrive as an RxJava Observable of
 * HttpResult. mApi is an implicitly static field, built from Http.get() once, when the interface
 * is first initialized.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.home;

import com.example.lawyer_consult_android.bean.HomeCertifiedLawyersBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CertifiedLawyerApi {

    CertifiedLawyerApi mApi = Http.get().createApi(CertifiedLawyerApi.class);

    @FormUrlEncoded
    @POST("/index.php/app/lawyerlist/index")
    Observable<HttpResult<HomeCertifiedLawyersBean>> getLawyers(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/index.php/app/Lawyerlisttwo/index")
    Observable<HttpResult<HomeCertifiedLawyersBean>> getLawyersList02(@FieldMap Map<String, Object> paramsMap);

}
