/*
 * Lets the presenter build the question tabs by reaching into the view's fragment manager, sliding
 * tab bar and pager. initLayout has no parameters and returns nothing.
 */
package com.example.lawyer_consult_android.module.twostage.contract;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.flyco.tablayout.SlidingTabLayout;

public interface HomeQuestionFragmentContract {
    interface IView extends BaseView {
        FragmentManager getFm();

        SlidingTabLayout getTab();

        ViewPager getVp();
    }
    interface IPresenter extends BasePresenter<IView> {
        void initLayout();
    }
}
