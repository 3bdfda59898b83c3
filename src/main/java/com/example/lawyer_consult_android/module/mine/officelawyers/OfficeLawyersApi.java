/*
 * Declares the Retrofit endpoint that posts form fields and returns the office lawyer list wrapped
 * in HttpResult.
 */
package com.example.lawyer_consult_android.module.mine.officelawyers;

import com.example.lawyer_consult_android.bean.OfficeLawyerBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OfficeLawyersApi {
    /**
     * Interface fields are static and final, so this proxy is built once, when the interface is
     * first used, and all callers share it.
     */
    OfficeLawyersApi mApi = Http.get().createApi(OfficeLawyersApi.class);

    /**
     * Each map entry is sent as a form-encoded field, such as page=1.
     */
    @FormUrlEncoded
    @POST("/index.php/app/friendlist/frilist")
    Observable<HttpResult<OfficeLawyerBean>> getOfficeLawyers(@FieldMap Map<String, Object> map);
}
