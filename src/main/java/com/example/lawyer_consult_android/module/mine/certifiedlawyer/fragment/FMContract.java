/*
 * Pairs a view and a presenter for loading the lawyer's areas of expertise and the address list:
 * each presenter request is answered by the matching view callback with the loaded list.
 */
package com.example.lawyer_consult_android.module.mine.certifiedlawyer.fragment;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.AddressBean;
import com.example.lawyer_consult_android.bean.GoodAtAreaBean;

import java.util.List;

public interface FMContract {

    interface IView extends BaseView {
        void getGoodAtArea(List<GoodAtAreaBean> data);

        void getAddressSuccess(List<AddressBean> provinces);
    }
    
    interface IPresenter extends BasePresenter<IView> {
        void getGoodAtArea();

        void getAddress();
    }
}
