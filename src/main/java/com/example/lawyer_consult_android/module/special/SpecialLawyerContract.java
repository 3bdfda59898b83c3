/*
 * Declares a view that is told when a specialist-lawyer submission succeeds and a presenter that
 * takes that submission as a key-value map.
 */
package com.example.lawyer_consult_android.module.special;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;

import java.util.Map;

public interface SpecialLawyerContract {

    interface IView extends BaseView{

        void submitProLawyerSuccess();
    }

    interface IPresenter extends BasePresenter<IView>{

        void submitProLawyer(Map<String, Object> infoData);
    }

}
