/*
 * View and presenter contract: the presenter's seeBindInfo request reports back through the view's
 * seeBindInfoSuccess.
 */
package com.example.lawyer_consult_android;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;

public interface HomeConstract {
    interface IView extends BaseView {
        void seeBindInfoSuccess();
    }
    interface IPresenter extends BasePresenter<IView> {
        void seeBindInfo();
    }
}
