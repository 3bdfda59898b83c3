/*
 * Declares the form-encoded Retrofit calls for requesting an SMS code and setting a new password.
 * The mApi field is implicitly public static final and is built when the interface is first used,
 * so Http.get() must work by then.
 */
package com.example.lawyer_consult_android.module.login.modify;

import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ModifyPasswordApi {
    ModifyPasswordApi mApi = Http.get().createApi(ModifyPasswordApi.class);

    //获取验证码 {mobile, type}
    @FormUrlEncoded
    @POST("/index.php/app/user/send_validate_code_backup")
    Observable<HttpResult<List<String>>> getQRCode(@FieldMap Map<String, Object> map);

    //设置新密码 {mobile, code, password}
    @FormUrlEncoded
    @POST("/index.php/app/user/forgetPassword")
    Observable<HttpResult<List<String>>> modifyPassword(@FieldMap Map<String, Object> map);
}
