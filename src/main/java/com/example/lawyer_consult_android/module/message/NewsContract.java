/*
 * Pairs the message page's presenter, which loads platform notices and the lawyer conversation
 * list by page, with view callbacks that receive each page's bean. Call records are not part of
 * this contract.
 */
package com.example.lawyer_consult_android.module.message;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.LawyerNewsBean;
import com.example.lawyer_consult_android.bean.PlatformListBean;

public interface NewsContract {
    interface IView extends BaseView {
        void getPlatformListSuccess(PlatformListBean bean);

        void getMsgListSuccess(LawyerNewsBean bean);
    }

    interface IPresenter extends BasePresenter<IView> {
        void getPlatformList(int page);

        void getMsgList(int page);
    }
}
