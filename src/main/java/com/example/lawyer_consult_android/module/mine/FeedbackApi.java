/*
 * Declares the feedback endpoint. The shared mApi instance is built once from Http.get(), and
 * submitFeedback posts each map entry as a form-encoded field to addSug.
 */
package com.example.lawyer_consult_android.module.mine;

import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedbackApi {
    FeedbackApi mApi = Http.get().createApi(FeedbackApi.class);

    @FormUrlEncoded
    @POST("/index.php/app/personal/addSug")
    Observable<HttpResult<List<String>>> submitFeedback(@FieldMap Map<String, Object> map);
}
