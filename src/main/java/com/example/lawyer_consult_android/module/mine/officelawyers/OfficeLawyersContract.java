/*
 * Pairs the view callback that receives a loaded lawyer page with the presenter call that requests
 * one from given form fields.
 */
package com.example.lawyer_consult_android.module.mine.officelawyers;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.OfficeLawyerBean;

import java.util.Map;

public interface OfficeLawyersContract {
    interface IView extends BaseView {
        void getOfficeLawyersSuccess(OfficeLawyerBean officeLawyerBean);
    }

    interface IPresenter extends BasePresenter<IView> {
        void getOfficeLawyers(Map<String, Object> map);
    }
}
