/*
 * Declares the complaint screen's MVP pair: the presenter's compDoing submits the complaint
 * fields, and the view's compDoingSuccess is the callback for an accepted submission.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.other;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;

import java.util.Map;

public interface ComplainContract {
    interface IView extends BaseView{
        public void compDoingSuccess();
    }
    interface IPresenter extends BasePresenter<IView>{
        public void compDoing(Map<String,Object> params);//投诉
    }
}
