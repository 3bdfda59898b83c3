/*
 * Retrofit endpoints for the lawyer ranking screens, both using the shared Http client.
 * getLawyerRank sends law_status and page as form fields and returns one page of rankings.
 * getRules fetches the ranking rules article.
 */
package com.example.lawyer_consult_android.module.mine.lawyerrank;

import com.example.lawyer_consult_android.bean.LawyerRankBean;
import com.example.lawyer_consult_android.bean.RankRulesBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LawyerRankApi {
    /**
     * Created once from Http.get() and shared by every caller, including the ranking presenters.
     */
    LawyerRankApi mApi = Http.get().createApi(LawyerRankApi.class);


    // 获取排行榜列表
    @FormUrlEncoded
    @POST("/index.php/app/Lawyerlisttwo/features")
    Observable<HttpResult<LawyerRankBean>> getLawyerRank(@Field("law_status") int type, @Field("page") int page);


    /**
     * The request takes no parameters, so it is sent as a plain POST without form encoding.
     */
    @POST("/index.php/app/Lawyerlisttwo/articleDetail")
    Observable<HttpResult<RankRulesBean>> getRules();
}
