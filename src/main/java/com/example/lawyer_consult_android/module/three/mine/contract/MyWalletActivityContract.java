/*
 * Contract for the wallet screen. The presenter builds the tab pager from the given
 * SlidingTabLayout and ViewPager, fetches the wallet protocol, loads wallet data and starts Alipay
 * or bank-card binding. The view exposes its FragmentManager and receives wallet data as a
 * MyPurselawyerBean.
 */
package com.example.lawyer_consult_android.module.three.mine.contract;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.MyPurselawyerBean;
import com.flyco.tablayout.SlidingTabLayout;

public interface MyWalletActivityContract {

    interface IView extends BaseView {
        FragmentManager getFm();
        void initWalletData(MyPurselawyerBean purselawyerBean);
    }

    interface IPresenter extends BasePresenter<IView> {
        void initViewPager(SlidingTabLayout mTablayout, ViewPager mVp);
        void getWalletProtocol();
        void initWalletData(boolean isNext);
        void toBindAli();
        void toBindBankcard();
    }

}
