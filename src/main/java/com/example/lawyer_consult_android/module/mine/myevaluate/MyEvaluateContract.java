/*
 * Pairs the presenter calls for evaluation lists and counts with the view callbacks that receive
 * their results. MyEvaluateActivity and EvaluateListFragment both implement IView, and each leaves
 * the other's callback empty.
 */
package com.example.lawyer_consult_android.module.mine.myevaluate;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.EvaluateCountBean;
import com.example.lawyer_consult_android.bean.MyEvaluatesBean;

import java.util.Map;

public interface MyEvaluateContract {

    interface IPresenter extends BasePresenter<IView> {
        /**
         * The map's entries become the form fields of the list request.
         */
        void getEvaluateList(Map<String, Object> map);
        void getEvaluateCount();
    }

    interface IView extends BaseView {
        void getEvaluateListSuccess(MyEvaluatesBean data);
        void getEvaluateCountSuccess(EvaluateCountBean data);
    }

}
