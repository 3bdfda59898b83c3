/*
 * Contract for the withdrawal request screen. The presenter submits a cash amount with a payout
 * type, and the view declares no callbacks.
 */
package com.example.lawyer_consult_android.module.three.mine.contract;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;

public interface ApplyForWithdrawalActivityContract {

    interface IView extends BaseView {
    }

    interface IPresenter extends BasePresenter<IView> {
        /**
         * @param type 1 银行卡 2 支付宝
         */
        void submit(int type, double cash);
    }

}
