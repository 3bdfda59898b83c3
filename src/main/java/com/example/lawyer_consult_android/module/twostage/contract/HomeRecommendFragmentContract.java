/*
 * Exposes the recommend list's widgets to the presenter. initLayout then loads data into the
 * RecyclerView, shows the no-data layout when nothing arrives, and drives the refresh control.
 */
package com.example.lawyer_consult_android.module.twostage.contract;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface HomeRecommendFragmentContract {
    interface IView extends BaseView {
        LinearLayout getlNoData();
        RecyclerView getRv();
        SmartRefreshLayout getRefresh();
    }
    interface IPresenter extends BasePresenter<IView> {
        void initLayout();
    }
}
