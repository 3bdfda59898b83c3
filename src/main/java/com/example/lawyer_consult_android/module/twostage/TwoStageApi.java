/*
 * Retrofit declaration of the consultation-stage endpoints: reward lists, recommended and asked
 * questions, answering a question, a phone menu and opening a question. Each call returns an
 * RxJava Observable of HttpResult. Every paged call sends maxSize and page as form fields, so a
 * caller loads more by raising page.
 */
package com.example.lawyer_consult_android.module.twostage;

import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;
import com.example.lawyer_consult_android.module.twostage.bean.HerConsultationBean;
import com.example.lawyer_consult_android.module.twostage.bean.OpenSeekBean;
import com.example.lawyer_consult_android.module.twostage.bean.RecomSeekBean;
import com.example.lawyer_consult_android.module.twostage.bean.RecomSeekRecommendBean;
import com.example.lawyer_consult_android.module.twostage.bean.RewardBean;
import com.example.lawyer_consult_android.module.twostage.bean.TelmenuTwoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TwoStageApi {
    /**
     * Shared instance built once through Http when the interface is initialized, and used by every
     * caller.
     */
    TwoStageApi mApi = Http.get().createApi(TwoStageApi.class);

    //热门悬赏
    @FormUrlEncoded
    @POST("/index.php/home/seek/reward")
    Observable<HttpResult<List<RewardBean>>> reward(@Field("maxSize") int maxSize,
                                                    @Field("page") int page);

    //上线名律师狂接单
    @FormUrlEncoded
    @POST("/index.php/home/seek/recomSeek")
    Observable<HttpResult<List<RecomSeekRecommendBean>>> recomSeek(@Field("maxSize") int maxSize,
                                                                   @Field("page") int page);

    //大家都在问
    @FormUrlEncoded
    @POST("/index.php/home/seek/recomSeek")
    Observable<HttpResult<List<RecomSeekBean>>> recomSeek(@Field("seek_content") String seek_content,
                                                          @Field("maxSize") int maxSize,
                                                          @Field("page") int page);

    //大家都在问 推荐
    @FormUrlEncoded
    @POST("/index.php/home/seek/recomSeek")
    Observable<HttpResult<List<HerConsultationBean>>> herConsultation(@Field("user_id") String user_id,
                                                                      @Field("maxSize") int maxSize,
                                                                      @Field("page") int page);

    //    回答问题
    @FormUrlEncoded
    @POST("/index.php/home/answer/toanswer")
    Observable<HttpResult<List<String>>> toanswer(@Field("user_id") long user_id,
                                                  @Field("seek_id") long seek_id,
                                                  @Field("content") String content,
                                                  @Field("cate_id") long cate_id);

    //常用电话
    @POST("/index.php/app/im/telMenu_two")
    Observable<HttpResult<TelmenuTwoBean>> getTelMenuTwo();

    /**
     * Sends the user and seek ids together with the paging fields; the reply parses into one
     * OpenSeekBean rather than a list.
     */
    @FormUrlEncoded
    @POST("/index.php/home/seek/openSeek")
    Observable<HttpResult<OpenSeekBean>> openSeek(@Field("user_id") long user_id,
                                                  @Field("seek_id") long seek_id,
                                                  @Field("maxSize") int maxSize,
                                                  @Field("page") int page);
}
