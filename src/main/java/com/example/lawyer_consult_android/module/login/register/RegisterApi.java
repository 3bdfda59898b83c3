/*
 * Declares the two form-encoded POST calls used by sign-up: one asks the server to send a
 * verification code and one creates the account and returns login data.
 */
package com.example.lawyer_consult_android.module.login.register;

import com.example.lawyer_consult_android.bean.LoginBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegisterApi {
    /**
     * Built once through the shared Http client when the interface is first used; every map entry
     * is sent as a form field.
     */
    RegisterApi mApi = Http.get().createApi(RegisterApi.class);
    //获取验证码
    @FormUrlEncoded
    @POST("/index.php/app/user/send_validate_code_backup")
    Observable<HttpResult<List<String>>> getQRCode(@FieldMap Map<String, Object> map);
   //注册
    @FormUrlEncoded
    @POST("/index.php/app/user/register")
    Observable<HttpResult<LoginBean>> register(@FieldMap Map<String, Object> map);
}
