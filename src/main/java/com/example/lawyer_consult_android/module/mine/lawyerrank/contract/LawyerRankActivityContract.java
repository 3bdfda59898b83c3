/*
 * Declares the view and presenter pair for the ranking screen: the view exposes its pager,
 * fragment manager and sliding tab bar, and the presenter wires them together in initLayout.
 */
package com.example.lawyer_consult_android.module.mine.lawyerrank.contract;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.flyco.tablayout.SlidingTabLayout;

public interface LawyerRankActivityContract {
    interface IView extends BaseView{
        ViewPager getVp();
        FragmentManager getFm();
        SlidingTabLayout getTab();
    }
    interface IPresenter extends BasePresenter<IView>{
        void initLayout();

    }
}
