/*
 * Gives the search presenter the view's search field, no-data layout, list and refresh control.
 * initLayout takes no query, so the presenter reads the text from the EditText itself.
 */
package com.example.lawyer_consult_android.module.twostage.contract;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface SearchQuestionActivityContract {
    interface IView extends BaseView{
        EditText getEtSearch();
        LinearLayout getNoDataLayout();
        RecyclerView getRv();
        SmartRefreshLayout getRefresh();
    }
    interface IPresenter extends BasePresenter<IView>{
        void initLayout();
    }
}
