/*
 * Declares what the call records presenter needs from its view, namely the refresh layout, the
 * empty-state view and the list, and the single setup call the presenter offers.
 */
package com.example.lawyer_consult_android.module.mine.callrecords;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface CallRecordsActivityContract {
    interface IView extends BaseView {
        SmartRefreshLayout getRefresh();

        LinearLayout getLNodata();

        RecyclerView getRv();

    }

    interface IPresenter extends BasePresenter<IView> {
       void initRecords();
    }
}
