/*
 * Sends a reply to a question. The presenter takes the question info and reply text, and the view
 * learns of success through a callback that carries no data.
 */
package com.example.lawyer_consult_android.module.twostage.contract;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.module.twostage.activity.moudle.QuestionInfoBean;

public interface ReplyQuestionActivityContract {
    interface IView extends BaseView {
        void submitSuccess();

    }

    interface IPresenter extends BasePresenter<IView> {
        /**
         * The reply content arrives as a raw String; the interface puts no limits on empty or null
         * text.
         */
        void submit(QuestionInfoBean questionInfoBean,String replyContent);
    }
}
