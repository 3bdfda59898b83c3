/*
 * Contract for the evaluation screen, which pages between fragments. The view exposes its
 * FragmentManager and shows counts from a CountretingCountBean.DataBean. The presenter sets up the
 * given ViewPager and loads the counts, and the view switches tabs by position.
 */
package com.example.lawyer_consult_android.module.three.mine.contract;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.CountretingCountBean;

public interface MyEvaluateActivityContract {

    interface IView extends BaseView {
        void changeEvaluateTab(int position);
        FragmentManager getFM();
        void initEvaluateCount(CountretingCountBean.DataBean dataBean);
    }

    interface IPresenter extends BasePresenter<IView> {
        void initVpList(ViewPager vpFragment);
        void initEvaluateCount();
    }

}
