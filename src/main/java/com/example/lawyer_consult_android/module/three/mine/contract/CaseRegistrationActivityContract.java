/*
 * Contract for the case registration form. The view supplies the getCityPopwinTop and
 * getTypePopwinTop views, plus setters for the chosen case type and city text. The presenter shows
 * the two pop-ups, loads scoring details and submits using the site text.
 */
package com.example.lawyer_consult_android.module.three.mine.contract;

import android.view.View;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;

public interface CaseRegistrationActivityContract {

    interface IView extends BaseView {
        View getCityPopwinTop();
        View getTypePopwinTop();
        void setCaseTypeText(String text);
        void setCityText(String text);
    }

    interface IPresenter extends BasePresenter<IView> {
        void showCaseTypePopwin();
        void showSelectCityPopwin();
        void submit(String siteText);
        void getScoringDetail();
    }

}
