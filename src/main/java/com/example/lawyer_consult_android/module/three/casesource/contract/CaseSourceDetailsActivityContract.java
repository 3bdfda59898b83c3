/*
 * Declares what the case-source details screen and its presenter exchange: the presenter loads or
 * posts by a record id, and the view receives the loaded MellitusDetailedBean through initData.
 */
package com.example.lawyer_consult_android.module.three.casesource.contract;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.MellitusDetailedBean;

public interface CaseSourceDetailsActivityContract {

    interface IView extends BaseView {
        void initData(MellitusDetailedBean bean);

    }

    interface IPresenter extends BasePresenter<IView> {
        void initData(long id);
        void postMellitus(long id);
    }

}
