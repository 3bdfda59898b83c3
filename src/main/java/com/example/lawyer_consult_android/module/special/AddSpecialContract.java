/*
 * Pairs the request methods of the special-service presenter with the view callbacks that receive
 * its results. AddSpecialPresenter calls getPromenuSuccess, getClimenuSuccess, callPayByAliSuccess
 * and payByWxSuccess.
 */
package com.example.lawyer_consult_android.module.special;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.CliMenuBean;
import com.example.lawyer_consult_android.bean.ProPageBean;
import com.example.lawyer_consult_android.bean.SpecialMenuBean;
import com.example.lawyer_consult_android.bean.WxPayBean;

import java.util.List;
import java.util.Map;

/**
 * 专项服务：菜单（SpecialFragment）与下单支付（AddSpecialActivity）
 */
public interface AddSpecialContract {

    /**
     * SpecialFragment implements this and leaves every callback except getPromenuSuccess empty.
     */
    interface IView extends BaseView {
        void getPromenuSuccess(List<SpecialMenuBean> listBeans);

        void getClimenuSuccess(CliMenuBean bean);

        void getProPageSuccess(ProPageBean bean);

        void getProServerSuccess();

        void callPayByAliSuccess(AliPayBean bean);

        void payByWxSuccess(WxPayBean bean);

        void aliPaySuccess(Map<String, String> map);
    }

    interface IPresenter extends BasePresenter<IView> {
        void getPromenu();

        /**
         * The map entries are sent as form fields of the request.
         */
        void getClimenu(Map<String, Object> map);

        void payByAli(Map<String, Object> map);

        void payByWx(Map<String, Object> map);
    }
}
