/*
 * Contract for the announcement list. Here initList takes no arguments; instead, the view exposes
 * its RecyclerView and refresh layout through getters.
 */
package com.example.lawyer_consult_android.module.three.mine.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface AnnouncementActivityContract {

    interface IView extends BaseView {
        RecyclerView getRecyclerView();
        SmartRefreshLayout getSrlRefresh();
    }

    interface IPresenter extends BasePresenter<IView> {
        void initList();
    }

}
