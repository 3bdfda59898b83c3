/*
 * Retrofit interface for the phone-binding screen. Both endpoints are form-encoded POSTs whose
 * fields come from the caller's map. Each returns an Observable of the server's HttpResult
 * wrapper, which the presenter unwraps.
 */
package com.example.lawyer_consult_android.module.login.bunding;

import com.example.lawyer_consult_android.bean.LoginBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BundingCellphoneApi {

    /**
     * Interface fields are static and final, so this single instance is created when the interface
     * is first initialized and shared by every caller.
     */
    BundingCellphoneApi mApi = Http.get().createApi(BundingCellphoneApi.class);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("/index.php/app/user/send_validate_code_backup")
    Observable<HttpResult<List<String>>> getQRCode(@FieldMap Map<String, Object> params);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("/index.php/app/user/register")
    Observable<HttpResult<LoginBean>> bundingPhoneNum(@FieldMap Map<String, Object> params);
}
