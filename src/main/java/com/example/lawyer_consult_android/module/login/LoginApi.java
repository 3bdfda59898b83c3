/*
 * Retrofit declaration of the login endpoints, each taking a form-encoded field map and returning
 * an RxJava Observable whose request runs when it is subscribed. The three login methods post to
 * the same path; the activity tells them apart only by the "type" field it puts in the map: 1
 * password, 2 code, 3 WeChat.
 */
package com.example.lawyer_consult_android.module.login;

import com.example.lawyer_consult_android.bean.LoginBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {
    /**
     * Interface fields are static, so this one proxy is created when LoginApi is first initialized
     * and shared by every caller.
     */
    LoginApi api = Http.get().createApi(LoginApi.class);

    /**
     * 获取验证码
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/index.php/app/user/send_validate_code_backup")
    Observable<HttpResult<List<String>>> getQRCode(@FieldMap Map<String, Object> map);


    /**
     * 验证码登陆
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/index.php/app/user/login")
    Observable<HttpResult<LoginBean>> toLoginByQRCode(@FieldMap Map<String, Object> map);

    /**
     * 密码登陆
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/index.php/app/user/login")
    Observable<HttpResult<LoginBean>> toLoginByPassword(@FieldMap Map<String,Object> map);

    /**
     * 微信登陆
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/index.php/app/user/login")
    Observable<HttpResult<LoginBean>> toLoginByWechat(@FieldMap Map<String,Object> map);
}
