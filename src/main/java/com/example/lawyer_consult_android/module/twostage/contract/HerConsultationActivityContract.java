/*
 * Hands the presenter the view's no-data layout, list and refresh widget, so the presenter fills
 * and toggles them directly instead of returning data through callbacks.
 */
package com.example.lawyer_consult_android.module.twostage.contract;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface HerConsultationActivityContract {
    interface IView extends BaseView{

        LinearLayout getLlNodataShow();

        RecyclerView getRecyclerView();

        SmartRefreshLayout getRefresh();
    }
    interface IPresenter extends BasePresenter<IView>{

        /**
         * The request code is a String passed straight through to the presenter.
         */
        void initLayout(String requestCode);
    }
}
