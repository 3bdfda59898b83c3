/*
 * Declares the Retrofit POST endpoints used across these screens: lawyer profile and service
 * phone, package lists and payment, help-centre detail pages, account binding and wallet,
 * case-source browsing and posting, system announcements, evaluations, a two-level address list,
 * call statistics and the chat list. Each method returns an RxJava Observable of HttpResult
 * wrapping the response bean. Methods with parameters are @FormUrlEncoded, so each @Field, or each
 * @FieldMap entry in toBinding, goes into the request body as a form field. Methods without
 * parameters send an empty POST. Callers reach every endpoint through the shared mApi instance.
 */
package com.example.lawyer_consult_android.module.three;

import com.example.lawyer_consult_android.bean.ActivationPackageBean;
import com.example.lawyer_consult_android.bean.AddressListBean;
import com.example.lawyer_consult_android.bean.AddressListChildBean;
import com.example.lawyer_consult_android.bean.AdvisorClientBean;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.AnnouncementDetailsBean;
import com.example.lawyer_consult_android.bean.BindingDataBean;
import com.example.lawyer_consult_android.bean.CountretingCountBean;
import com.example.lawyer_consult_android.bean.DetailsBean;
import com.example.lawyer_consult_android.bean.IncomeLawyerItemBean;
import com.example.lawyer_consult_android.bean.LawTopBean;
import com.example.lawyer_consult_android.bean.MellitusDetailedBean;
import com.example.lawyer_consult_android.bean.MellitusListBean;
import com.example.lawyer_consult_android.bean.MyPurselawyerBean;
import com.example.lawyer_consult_android.bean.MyRetingItemBean;
import com.example.lawyer_consult_android.bean.SeekWriteChildBean;
import com.example.lawyer_consult_android.bean.SeekWriteListBean;
import com.example.lawyer_consult_android.bean.SerTelBean;
import com.example.lawyer_consult_android.bean.SysMsgLawyerBean;
import com.example.lawyer_consult_android.bean.VipPackageBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Argument order follows each signature, not a common pattern: getIncomeLawyerList takes maxSize,
 * page, purse_type; getMyReting takes type, maxSize, page; getAdvisorClientList takes page before
 * maxSize. payByWx and payByAli send the same body and tel_menu_id fields but return WxPayBean and
 * AliPayBean respectively. postMellitus wraps a single String, while toBinding, toCash and
 * mellitusPostSite wrap a List<String>. The category and address calls come in pairs: a list call
 * without arguments, then a child call keyed by cate_id or province_id. Those are the ids the
 * level-01 adapters compare for selection.
 */
public interface ThreeApi {

    /**
     * The instance is created once through Http.get().createApi when the interface is first used,
     * and every caller shares it. Base URL and client setup therefore come from Http. Every path
     * starts with "/", which in Retrofit resolves against the host of the base URL and drops any
     * path segment the base URL carries.
     */
    ThreeApi mApi = Http.get().createApi(ThreeApi.class);

    /**
     * 律师微官网接口
     */
    //获取律师头像,姓名,接单数
    @POST("/index.php/home/lawyer/lawTop")
    Observable<HttpResult<LawTopBean>> getUserInfo();

    //获取客服电话
    @POST("/index.php/app/personals/serTel")
    Observable<HttpResult<SerTelBean>> getSerTel();

    //获取有单就接套餐列表
    @POST("/index.php/app/Lawyerlisttwo/activation_package")
    Observable<HttpResult<ActivationPackageBean>> getActivationPackage();

    //获取会员套餐列表
    @POST("/index.php/app/Lawyerlisttwo/vip_package")
    Observable<HttpResult<List<VipPackageBean>>> getVipPackage();

    //购买线上产品-微信
    @FormUrlEncoded
    @POST("/index.php/wx/payment/pay")
    Observable<HttpResult<WxPayBean>> payByWx(@Field("body")int body,@Field("tel_menu_id")long tel_menu_id);
    //购买线上产品-支付宝
    @FormUrlEncoded
    @POST("/index.php/ali/payment/pay")
    Observable<HttpResult<AliPayBean>> payByAli(@Field("body")int body,@Field("tel_menu_id")long tel_menu_id);



    //获取帮助中心详情-有单就接
    @POST("/index.php/app/Lawyerlisttwo/activationDetail")
    Observable<HttpResult<DetailsBean>> getActivationDetail();
    //获取帮助中心详情-使用说明
    @POST("/index.php/app/Lawyerlisttwo/instructionsDetail")
    Observable<HttpResult<DetailsBean>> getInstructionsDetail();
    //获取帮助中心详情-评分
    @POST("/index.php/app/Lawyerlisttwo/scoringDetail")
    Observable<HttpResult<DetailsBean>> getScoringDetail();
    //获取帮助中心详情-币规则
    @POST("/index.php/app/Lawyerlisttwo/PurserulesDetail")
    Observable<HttpResult<DetailsBean>> getPurserulesDetail();
    //获取帮助中心详情-vip
    @POST("/index.php/app/Lawyerlisttwo/vipDetail")
    Observable<HttpResult<DetailsBean>> getVipDetail();


    //绑定提交信息
    @FormUrlEncoded
    @POST("/index.php/home/lawyer/toBinding")
    Observable<HttpResult<List<String>>> toBinding(@FieldMap Map<String,Object> maps);
    //获取绑定信息
    @POST("/index.php/home/lawyer/bindingData")
    Observable<HttpResult<BindingDataBean>> bindingData();

    //获取币账户
    @POST("/index.php/home/lawyer/myPurselawyer")
    Observable<HttpResult<MyPurselawyerBean>> getMyPurselawyer();
    //币转现金
    @FormUrlEncoded
    @POST("/index.php/home/lawyer/toCash")
    Observable<HttpResult<List<String>>> toCash(@Field("type") int type, @Field("cash_money") double cash_money);
    //获取收入律币记录
    @FormUrlEncoded
    @POST("/index.php/home/lawyer/inComelawyer")
    Observable<HttpResult<List<IncomeLawyerItemBean>>> getIncomeLawyerList(@Field("maxSize") int maxSize, @Field("page") int page, @Field("purse_type") int purse_type);




    /**
     * 案源管理
     */
    //获取案源管理页面接口
    @POST("/index.php/app/Downloadpages/seekWriteList")
    Observable<HttpResult<SeekWriteListBean>> getSeekWriteList();
    //获取案源管理二级接口
    @FormUrlEncoded
    @POST("/index.php/app/Downloadpages/seekWrite_child")
    Observable<HttpResult<SeekWriteChildBean>> getSeekWriteChild(@Field("cate_id") long cate_id);
    //获取案源列表
    @FormUrlEncoded
    @POST("/index.php/app/Downloadpages/mellitus_list")
    Observable<HttpResult<List<MellitusListBean>>> getMellitusList(@Field("maxSize") int maxSize, @Field("page") int page, @Field("city_id") long city_id, @Field("cate_level_id") long cate_level_id);
    //查看案源接口
    @FormUrlEncoded
    @POST("/index.php/app/Downloadpages/mellitus_Detailed")
    Observable<HttpResult<MellitusDetailedBean>> getMellitusDetailed(@Field("id") long id);
    //招徕委托提交
    @FormUrlEncoded
    @POST("/index.php/home/Lawyer/mellitus_post_site")
    Observable<HttpResult<List<String>>> mellitusPostSite(@Field("desc") String desc, @Field("city_id") long city_id, @Field("cate_level_id") long cate_level_id);
    //招徕预提交
    @FormUrlEncoded
    @POST("/index.php/home/Lawyer/mellitus_post")
    Observable<HttpResult<String>> postMellitus(@Field("id") long id);





    /**
     * 消息-系统公告接口
     */
    //系统公告列表
    @FormUrlEncoded
    @POST("/index.php/app/personals/sysMsglawyer")
    Observable<HttpResult<SysMsgLawyerBean>> getSysMsgLawyerList(@Field("page") int page);

    //系统公告详情
    @FormUrlEncoded
    @POST("/index.php/app/personals/msgRead")
    Observable<HttpResult<AnnouncementDetailsBean>> getMsgRead(@Field("sys_id") long sys_id);



    /**
     * 我的评价
     */
    //获取我的评价列表
    @FormUrlEncoded
    @POST("/index.php/home/lawyer/myReting")
    Observable<HttpResult<List<MyRetingItemBean>>> getMyReting(@Field("type") int type, @Field("maxSize") int maxSize , @Field("page") int page);






    /**
     * 二级通讯录
     */

    //获取地址列表
    @POST("/index.php/app/Downloadpages/adress_list")
    Observable<HttpResult<AddressListBean>> getAddressList();

    //二级通讯录接口
    @FormUrlEncoded
    @POST("/index.php/app/Downloadpages/adress_list_child")
    Observable<HttpResult<AddressListChildBean>> getAddressListChild(@Field("province_id") long province_id);



    /**
     * 获取咨询通话统计
     */
    @FormUrlEncoded
    @POST("/index.php/app/personals/countreting")
    Observable<HttpResult<CountretingCountBean>> getCountreting(@Field("lawyer_id") long lawyer_id);


    /**
     * 聊天列表
     */
    @FormUrlEncoded
    @POST("/index.php/home/im/friends")
    Observable<HttpResult<AdvisorClientBean>> getAdvisorClientList(@Field("page") int page, @Field("maxSize") int maxSize);


}
