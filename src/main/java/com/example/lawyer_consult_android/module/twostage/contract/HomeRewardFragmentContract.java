/*
 * Mirrors HomeRecommendFragmentContract for the reward list. The presenter gets the no-data
 * layout, RecyclerView and refresh control and fills them itself from initLayout.
 */
package com.example.lawyer_consult_android.module.twostage.contract;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface HomeRewardFragmentContract {
    interface IView extends BaseView {
        LinearLayout getlNoData();

        RecyclerView getRv();

        SmartRefreshLayout getRefresh();
    }
    interface IPresenter extends BasePresenter<IView> {
        void initLayout();
    }
}
