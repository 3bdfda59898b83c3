/*
 * Pairs the review screen's presenter requests with the view callbacks that receive their results.
 * getCommentList reports to getCommentListSuccess, and getRetingCount reports to
 * getRetingCountSuccess; both requests take a map of form fields.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.CommentsCountBean;
import com.example.lawyer_consult_android.bean.LawyerCommentsBean;

import java.util.Map;

public interface CommentListContract {
    interface IPresenter extends BasePresenter<IView> {
        void getCommentList(Map<String, Object> params);
        void getRetingCount(Map<String, Object> params);
    }

    interface IView extends BaseView {
        void getCommentListSuccess(LawyerCommentsBean response);
        void getRetingCountSuccess(CommentsCountBean response);
    }
}
