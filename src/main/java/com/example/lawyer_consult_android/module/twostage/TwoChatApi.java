/*
 * Retrofit declaration of the two chat calls: fetching message history and sending a message. Both
 * post form fields taken from a caller-supplied map and return the parsed HttpResult inside an
 * RxJava Observable.
 */
package com.example.lawyer_consult_android.module.twostage;

import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;
import com.example.lawyer_consult_android.module.twostage.bean.MsgListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TwoChatApi {
    /**
     * One shared instance, created when the interface is initialized; callers use mApi instead of
     * building their own.
     */
    TwoChatApi mApi = Http.get().createApi(TwoChatApi.class);

    //消息记录
    @FormUrlEncoded
    @POST("/index.php/home/im/msgList")
    Observable<HttpResult<MsgListBean>> getMsgList(@FieldMap Map<String, Object> map);

    //发送消息
    @FormUrlEncoded
    @POST("/index.php/home/im/sendMsg")
    Observable<HttpResult<Long>> sendMsg(@FieldMap Map<String, Object> map);

}
