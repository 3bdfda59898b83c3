/*
 * Declares Retrofit endpoints for loading the current user's profile, saving profile edits and
 * binding a WeChat account. Each returns an RxJava Observable of the server's HttpResult wrapper.
 * The two write calls send a caller-built map as form fields.
 */
package com.example.lawyer_consult_android.module.mine.editperson;

import com.example.lawyer_consult_android.bean.UserInfoBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EditPersonApi {
    /**
     * Built once when the interface is first used, from the shared Http client, and used by every
     * caller of these endpoints.
     */
    EditPersonApi mApi = Http.get().createApi(EditPersonApi.class);

    // 获取用户个人信息
    @POST("/index.php/app/personal/userData")
    Observable<HttpResult<UserInfoBean>> getUserData();

    // 个人信息编辑
    @FormUrlEncoded
    @POST("/index.php/app/personal/userDataEdit")
    Observable<HttpResult<List<String>>> editMine(@FieldMap Map<String, Object> map);

    // 绑定微信账号
    @FormUrlEncoded
    @POST("/index.php/app/personal/bingwechat")
    Observable<HttpResult<List<String>>> bindWxchat(@FieldMap Map<String, Object> map);
}
