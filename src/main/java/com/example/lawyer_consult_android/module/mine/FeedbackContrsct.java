/*
 * Pairs the feedback screen's view and presenter. Each presenter request has a matching success
 * callback: pushFiles reports through pushFilesSuccess and submitFeedback through
 * submitFeedbackSuccess. The screen chains the first into the second.
 */
package com.example.lawyer_consult_android.module.mine;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.PushFilesBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface FeedbackContrsct {
    interface IPresenter extends BasePresenter<IView> {
        void pushFiles(List<MultipartBody.Part> partList);

        void submitFeedback(Map<String, Object> map);
    }

    interface IView extends BaseView {
        void pushFilesSuccess(PushFilesBean filesBean);

        void submitFeedbackSuccess();
    }
}
