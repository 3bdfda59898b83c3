/*
 * Retrofit interface with a single POST endpoint returning an HttpResult list of strings. mApi is
 * one shared instance built through Http.get().createApi.
 */
package com.example.lawyer_consult_android;

import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;

public interface HomeApi {
    HomeApi mApi = Http.get().createApi(HomeApi.class);
    @POST("/index.php/app/tell/seeBindInfo")
    Observable<HttpResult<List<String>>> seeBindInfo();
}
