/*
 * Contract for one evaluation list page. initDataList takes an int type, while the view exposes
 * its refresh layout, its no-data container and its list through getters.
 */
package com.example.lawyer_consult_android.module.three.mine.contract;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface MyEvaluateFragmentContract {

    interface IView extends BaseView {
        SmartRefreshLayout getRefresh();
        LinearLayout getLlNodataShow();
        RecyclerView getRvFragment();
    }

    interface IPresenter extends BasePresenter<IView> {
        void initDataList(int type);
    }

}
