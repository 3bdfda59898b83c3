/*
 * Contract for one wallet detail list. The view exposes its refresh layout, its list and a type
 * code for initIncomeList; per getType's doc, 1 means withdrawal details and 2 means income
 * details.
 */
package com.example.lawyer_consult_android.module.three.mine.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface WalletDetailsFragmentContract {

    interface IView extends BaseView {
        SmartRefreshLayout getSrlRefresh();
        RecyclerView getRecyclerView();
        /**
         * 1 提现明细 2 收入明细
         */
        int getType();
    }

    interface IPresenter extends BasePresenter<IView> {
        void initIncomeList();
    }

}
