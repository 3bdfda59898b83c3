/*
 * Pairs the view callbacks with the presenter requests of the consultation screen, so the
 * presenter and the fragment depend only on these two interfaces.
 */
package com.example.lawyer_consult_android.module.consult;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.FreeZixunTipsBean;
import com.example.lawyer_consult_android.bean.HomeConsultationBean;
import com.example.lawyer_consult_android.bean.LittleNewsBean;
import com.example.lawyer_consult_android.bean.WxPayBean;

import java.util.List;
import java.util.Map;

public interface ConsulationContract {
    /**
     * Six of these receive the decoded payload of one presenter request; aliPayResult instead
     * takes a map of string keys to string values.
     */
    interface IView extends BaseView {
        void seekWriteSuccess(HomeConsultationBean homeConsultationBean);

        void addSeekSuccess(String str);

        void callApiPaySuccess(AliPayBean aliPayBean);

        void aliPayResult(Map<String, String> result);

        void callWxPaySuccess(WxPayBean wxPayBean);

        void getTipsSuccess(FreeZixunTipsBean freeZixunTipsBean);

        void getLittleNewsSuccess(List<LittleNewsBean> littleNewsBeans);
    }

    /**
     * Each request method starts one asynchronous call and returns nothing; its result comes back
     * through the matching IView success method.
     */
    interface IPresenter extends BasePresenter<IView> {
        void seekwrite();

        void addSeek(Map<String, Object> params);

        void callAliPay(Map<String, Object> params);

        void callWxPay(Map<String, Object> params);

        void getTips();

        void getLittleNews();
    }
}
