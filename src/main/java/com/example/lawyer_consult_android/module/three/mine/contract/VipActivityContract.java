/*
 * Contract for the VIP screen. The presenter fills the package list, loads VIP details and starts
 * payment, and the view receives an AliPayBean or WxPayBean when the matching payment call
 * succeeds.
 */
package com.example.lawyer_consult_android.module.three.mine.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.WxPayBean;

public interface VipActivityContract {

    interface IView extends BaseView {
        void callAliPaySuccess(AliPayBean bean);
        void callWxPaySuccess(WxPayBean bean);
    }

    interface IPresenter extends BasePresenter<IView> {
        void initRv(RecyclerView rv);
        void getVipDetails();
        void payForPackage();
    }

}
