/*
 * Declares three paged, form-encoded Retrofit calls for the message page, each taking the page
 * number as the page field. The mApi field is implicitly static and built when the interface is
 * first used.
 */
package com.example.lawyer_consult_android.module.message;

import com.example.lawyer_consult_android.bean.LawyerNewsBean;
import com.example.lawyer_consult_android.bean.PlatformListBean;
import com.example.lawyer_consult_android.bean.TelListBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewsApi {
    NewsApi mApi = Http.get().createApi(NewsApi.class);

    //通话记录
    @FormUrlEncoded
    @POST("/index.php/app/tell/telList")
    Observable<HttpResult<TelListBean>> getTelList(@Field("page") int page);

    //律师会话列表
    @FormUrlEncoded
    @POST("/index.php/app/im/msgList")
    Observable<HttpResult<LawyerNewsBean>> getMsgList(@Field("page") int page);

    //平台咨询通知（我的咨询）
    @FormUrlEncoded
    @POST("/index.php/app/seek/myseek")
    Observable<HttpResult<PlatformListBean>> getPlatformList(@Field("page") int page);
}
