/*
 * Declares two POST endpoints for the profile screen, each returning an RxJava Observable of a
 * wrapped result, and builds one shared implementation in mApi through Http.get().createApi.
 */
package com.example.lawyer_consult_android.module.mine;

import com.example.lawyer_consult_android.bean.KefuBean;
import com.example.lawyer_consult_android.bean.MineBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface MineApi {

    MineApi mApi = Http.get().createApi(MineApi.class);
    /**
     * 我的
     */
    @POST("/index.php/app/personal/index")
    Observable<HttpResult<MineBean>> getMineData();

    /**
     * 获取平台客服电话
     */
    @POST("/index.php/app/personal/serTel")
    Observable<HttpResult<KefuBean>> getKefu();
}
