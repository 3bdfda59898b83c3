/*
 * Pairs the call-record screen's view and presenter: the view asks IPresenter for one numbered
 * page of the call log, and the result comes back through getTelListSuccess.
 */
package com.example.lawyer_consult_android.module.message.msg3;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.TelListBean;

public interface CallRecordConstract {
    interface  IPresenter extends BasePresenter<IView> {
        void getTelList(int pageNum);
    }

    interface IView extends BaseView {
        void getTelListSuccess(TelListBean telListBean);
    }
}
