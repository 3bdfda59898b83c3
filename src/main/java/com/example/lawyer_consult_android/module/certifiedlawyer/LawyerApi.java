/*
 * Declares the lawyer module's server calls as Retrofit methods. Each is a form-encoded POST whose
 * map entries are sent as form fields, and each returns an Observable of an HttpResult wrapping
 * that endpoint's bean. Besides the review list and review counts used by the comment screens, it
 * covers payment requests, lawyer search and lawyer details.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer;

import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.CommentsCountBean;
import com.example.lawyer_consult_android.bean.LawyerCommentsBean;
import com.example.lawyer_consult_android.bean.LawyerInfoBean;
import com.example.lawyer_consult_android.bean.SearchLawyerBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//===========================================================================================
//功    能：信息获取
//
//===========================================================================================

public interface LawyerApi {
    /**
     * One shared implementation, created by Http.get().createApi when the interface is first
     * initialised; callers such as CommentListPresenter use it through LawyerApi.mApi.
     */
    LawyerApi mApi = Http.get().createApi(LawyerApi.class);
    //微信支付
    @FormUrlEncoded
    @POST("/index.php/wx/payment/pay")
    Observable<HttpResult<WxPayBean>> payByWx(@FieldMap Map<String, Object> params);

    //支付宝支付
    @FormUrlEncoded
    @POST("/index.php/ali/payment/pay")
    Observable<HttpResult<AliPayBean>> callAliPay(@FieldMap Map<String, Object> params);

    //搜索律师或者顾问
    @FormUrlEncoded
    @POST("/index.php/app/lawyerlist/searchlaw")
    Observable<HttpResult<SearchLawyerBean>> searchLawyers(@FieldMap Map<String, Object> params);

    //获取评价列表
    @FormUrlEncoded
    @POST("/index.php/app/lawyerlist/seeReting")
    Observable<HttpResult<LawyerCommentsBean>> getCommentList(@FieldMap Map<String, Object> params);

    //获取评价统计
    @FormUrlEncoded
    @POST("/index.php/app/lawyerlist/countReting")
    Observable<HttpResult<CommentsCountBean>> getRetingCount(@FieldMap Map<String, Object> params);

    //获取律师/顾问详情
    @FormUrlEncoded
    @POST("/index.php/app/lawyerlist/lawinfo")
    Observable<HttpResult<LawyerInfoBean>> getLawyerInfo(@FieldMap Map<String, Object> params);
}
