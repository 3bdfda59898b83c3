/*
 * Defines the rating screen's view and presenter contract: the presenter takes the parameter map
 * in toReting, and the view gets toRetingSuccess with the server's message.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.other;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;

import java.util.Map;

public interface CommentLawyerContract {

    interface IView extends BaseView {

        void toRetingSuccess(String msg);

    }

    interface IPresenter extends BasePresenter<IView> {

        void toReting(Map<String, Object> map);

    }

}
