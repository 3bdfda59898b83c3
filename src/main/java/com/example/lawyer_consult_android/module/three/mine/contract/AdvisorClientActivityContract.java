/*
 * Contract for the advisor client list. The view exposes nothing, so initList receives the refresh
 * layout and RecyclerView directly as arguments.
 */
package com.example.lawyer_consult_android.module.three.mine.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface AdvisorClientActivityContract {

    interface IView extends BaseView {
    }

    interface IPresenter extends BasePresenter<IView> {
        void initList(SmartRefreshLayout srlRefresh, RecyclerView rcvList);
    }

}
