/*
 * Gives the presenter the fragment manager, tab bar and pager from the view, so
 * initTabLayoutAndViewPager can wire tabs to pages itself. It needs all three getters to return
 * live widgets.
 */
package com.example.lawyer_consult_android.module.twostage.contract;

import androidx.fragment.app.FragmentManager;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.weiget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;

public interface HomeLawyerActivityContract {
    interface IView extends BaseView {
        FragmentManager getMainFragmentManager();
        CommonTabLayout getTabLayout();
        NoScrollViewPager getVp();
    }
    interface IPresenter extends BasePresenter<IView> {
        /**
         * 初始化碎片
         */
        void initTabLayoutAndViewPager();
    }
}
