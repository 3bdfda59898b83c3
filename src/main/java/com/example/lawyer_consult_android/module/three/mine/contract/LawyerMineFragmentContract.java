/*
 * Contract for the lawyer's mine page. The presenter loads user info, the service phone and notes.
 * The view receives user info as a LawTopBean and the service phone through two SerTelBean
 * callbacks, initSerTel and showSerTel.
 */
package com.example.lawyer_consult_android.module.three.mine.contract;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.LawTopBean;
import com.example.lawyer_consult_android.bean.SerTelBean;

public interface LawyerMineFragmentContract {

    interface IView extends BaseView {
        void initUserInfo(LawTopBean bean);
        void initSerTel(SerTelBean serTelBean);
        void showSerTel(SerTelBean bean);
    }

    interface IPresenter extends BasePresenter<IView> {
        void initUserInfo();
        void getSerTel();
        void showSerTel();
        void getLawersNote();
    }

}
