/*
 * Declares the view and presenter pair for one ranking list page: the view supplies its
 * RecyclerView and refresh layout, and the presenter sets them up for a given ranking type.
 */
package com.example.lawyer_consult_android.module.mine.lawyerrank.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface LawyerRankChildFragmentContract {
    interface IView extends BaseView {
        RecyclerView getRv();
        SmartRefreshLayout getRefresh();
    }

    interface IPresenter extends BasePresenter<IView> {
        void initLayout(int type);

    }
}
