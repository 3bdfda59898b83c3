/*
 * Declares the form-encoded POST endpoints of the chat room for Retrofit: sending a message,
 * reading the talk log, rating or complaining about a lawyer, and getting phone packages. Each
 * call takes its form fields as a map and returns an RxJava Observable of the server's HttpResult
 * wrapper around the typed result.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer;

import com.example.lawyer_consult_android.bean.ChatRecordsBean;
import com.example.lawyer_consult_android.bean.ComLawyerBean;
import com.example.lawyer_consult_android.bean.PhonePackageBean;
import com.example.lawyer_consult_android.bean.RetingLawyerBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChatApi {

    /**
     * Interface fields are implicitly static and final, so this one shared proxy is built by
     * Http.get().createApi when the interface is first initialized, and every caller uses it.
     */
    ChatApi mApi = Http.get().createApi(ChatApi.class);

    /**
     * 聊天间
     *
     * @return RxJava
     */
    @FormUrlEncoded
    @POST("/index.php/app/im/sendMsg")
    Observable<HttpResult<String>> sendMsg(@FieldMap Map<String, Object> map);

    /**
     * 聊天间
     *
     * @return RxJava
     */
    @FormUrlEncoded
    @POST("/index.php/app/im/readTalkLog")
    Observable<HttpResult<ChatRecordsBean>> readTalkLog(@FieldMap Map<String, Object> map);

    /**
     * 法律顾问-用户评价律师
     */
    @FormUrlEncoded
    @POST("/index.php/app/im/retingLawyer")
    Observable<HttpResult<RetingLawyerBean>> retingLawyer(@FieldMap Map<String, Object> map);

    /**
     * 法律顾问-投诉律师
     */
    @FormUrlEncoded
    @POST("/index.php/app/im/comLawyer")
    Observable<HttpResult<ComLawyerBean>> comLawyer(@FieldMap Map<String, Object> map);

    /**
     * 聊天间-电话套餐
     *
     * @return RxJava
     */
    @FormUrlEncoded
    @POST("/index.php/app/im/telMenu")
    Observable<HttpResult<PhonePackageBean>> getTelMenu(@FieldMap Map<String, Object> map);
}
