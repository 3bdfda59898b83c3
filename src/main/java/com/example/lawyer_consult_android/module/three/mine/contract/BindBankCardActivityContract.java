/*
 * Contract for binding a bank card. bindBankcard takes bank name, card number, bank address and
 * real name in that order, so callers must keep the four strings aligned.
 */
package com.example.lawyer_consult_android.module.three.mine.contract;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;

public interface BindBankCardActivityContract {

    interface IView extends BaseView {
    }

    interface IPresenter extends BasePresenter<IView> {
        void bindBankcard(String bankName, String bankCard, String bankAddr, String realName);
    }

}
