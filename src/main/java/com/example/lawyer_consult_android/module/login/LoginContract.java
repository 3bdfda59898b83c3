/*
 * Pairs the login screen with its presenter: the activity calls a presenter method with a filled
 * form map, and the presenter answers through toLoginSuccess, wechatLoginSuccess or the base
 * view's error callback.
 */
package com.example.lawyer_consult_android.module.login;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.LoginBean;

import java.util.Map;

/**
 * 类：LoginContract
 * 功能：登陆的定义接口
 */
public interface LoginContract {
    interface IView extends BaseView{
        void toLoginSuccess(LoginBean data);
        void getQRCodeSuccess();
        void wechatLoginSuccess(LoginBean bean);
    }

    interface IPresenter extends BasePresenter<IView>{
        void getQRCode(Map<String,Object> map);
        void qrCodeLogin(Map<String,Object> map);
        void passwordLogin(Map<String,Object> map);
        void wechatLogin(Map<String,Object> map);
    }
}
