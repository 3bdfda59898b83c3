/*
 * Presenter for the lawyer details screen. Each of its four methods sends one network request
 * through an API holder (LawyerApi, OtherApi or ChatApi), passes it through
 * HttpResultHandler.transformer(), and hands the decoded value to the matching success callback on
 * mView. Each request goes to addSubscription from RxPresenter together with an HttpResultObserver
 * built from mView and mContext. Only onNext is overridden here, so failure handling stays in that
 * observer class.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.JumpstatusBean;
import com.example.lawyer_consult_android.bean.LawyerInfoBean;
import com.example.lawyer_consult_android.bean.PhonePackageBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.ChatApi;
import com.example.lawyer_consult_android.module.certifiedlawyer.other.OtherApi;

import java.util.HashMap;
import java.util.Map;

public class LawyerDetailsPresenter extends RxPresenter<LawyerDetailsContract.IView> implements LawyerDetailsContract.IPresenter {
    @Override
    public void getLawyerInfo(Map<String, Object> map) {
        // The caller builds the query map. setShowDialog(true, ...) asks the observer to show a
        // progress dialog with the given text while this request runs.
        addSubscription(LawyerApi.mApi.getLawyerInfo(map)
                        .compose(HttpResultHandler.transformer())
                , new HttpResultObserver<LawyerInfoBean>(mView, mContext) {
                    @Override
                    public void onNext(LawyerInfoBean lawyerInfoBean) {
                        mView.getLawyerInfoSuccess(lawyerInfoBean);
                    }
                }.setShowDialog(true, "加载中..."));
    }

    @Override
    public void getTalkid(String lawyerId) {
        // Wraps the single lawyer id under the key lawyer_id, so callers pass a plain id here
        // rather than building the map themselves as getLawyerInfo and getMenuTel require.
        Map<String, Object> map = new HashMap<>();
        map.put("lawyer_id", lawyerId);
        addSubscription(OtherApi.mApi.getTalkId(map)
                .compose(HttpResultHandler.transformer())
                , new HttpResultObserver<String>(mView, mContext) {
                    @Override
                    public void onNext(String s) {
                        mView.getTalkIdSuccess(s);
                    }
                }.setShowDialog(true, "请稍候..."));
    }

    @Override
    public void getMenuTel(Map<String, Object> map) {
        // Unlike the first two requests, no progress dialog is requested for the phone package
        // menu or for the jump status lookup below.
        addSubscription(ChatApi.mApi.getTelMenu(map)
                        .compose(HttpResultHandler.transformer())
                , new HttpResultObserver<PhonePackageBean>(mView, mContext) {
                    @Override
                    public void onNext(PhonePackageBean telMenuBean) {
                        mView.getMenuTelSuccess(telMenuBean);
                    }
                });
    }

    @Override
    public void getJumpStatus(String lawyerId) {
        // The lawyer id goes to getJumpStatus directly rather than inside a map.
        addSubscription(OtherApi.mApi.getJumpStatus(lawyerId)
                        .compose(HttpResultHandler.transformer())
                , new HttpResultObserver<JumpstatusBean>(mView, mContext) {
                    @Override
                    public void onNext(JumpstatusBean jumpstatusBean) {
                        mView.getJumpStatusSuccess(jumpstatusBean);
                    }
                });
    }
}
