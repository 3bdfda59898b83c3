/*
 * Declares what the case-source list fragment and its presenter exchange. The view hands over its
 * refresh layout, its RecyclerView and the anchor view for drop-downs so the presenter can drive
 * them. It also takes the labels for the chosen case type and city, and the presenter sets up the
 * list and opens the two pickers.
 */
package com.example.lawyer_consult_android.module.three.casesource.contract;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface CaseSourceFragmentContract {

    interface IView extends BaseView {
        void setCaseTypeText(String text);
        void setCityText(String text);
        SmartRefreshLayout getRefresh();
        RelativeLayout getPWTopView();
        RecyclerView getRv();
    }

    interface IPresenter extends BasePresenter<IView> {
        void initRv();
        void showCaseTypePopwin();
        void showSelectAddressPopwin();
    }

}
