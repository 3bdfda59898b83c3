/*
 * Contract for binding an Alipay account. The presenter takes the holder's real name and the
 * account string, and the view adds nothing to BaseView.
 */
package com.example.lawyer_consult_android.module.three.mine.contract;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;

public interface BindAliActivityContract {

    interface IView extends BaseView {
    }

    interface IPresenter extends BasePresenter<IView> {
        void bindAli(String realName, String account);
    }

}
