/*
 * Pairs the calling screen with its presenter: untyingBind asks the server to unbind, and
 * untyingBindSuccess tells the view it worked.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;

public interface CallingConstract {

    interface IView extends BaseView {
        void untyingBindSuccess();
    }

    interface IPresenter extends BasePresenter<CallingConstract.IView> {
        void untyingBind();
    }
}
