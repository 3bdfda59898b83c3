/*
 * Sends the feedback screen's two requests and reports each success to the view. Both are
 * registered with addSubscription, decoded through HttpResultHandler's transformer, and show a
 * loading dialog while in flight. Failures are left to HttpResultObserver.
 */
package com.example.lawyer_consult_android.module.mine;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.PushFilesBean;
import com.example.lawyer_consult_android.http.PushFileApi;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class FeedbackPresenter extends RxPresenter<FeedbackContrsct.IView> implements FeedbackContrsct.IPresenter {
    @Override
    public void pushFiles(List<MultipartBody.Part> partList) {
        // Uploads all image parts in one multipart request through PushFileApi. The returned
        // PushFilesBean carries the URLs that pushFilesSuccess turns into form fields.
        addSubscription(PushFileApi.mApi.pushFiles(partList).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<PushFilesBean>(mView,mContext) {
                    @Override
                    public void onNext(PushFilesBean filesBean) {
                        mView.pushFilesSuccess(filesBean);
                    }
                }.setShowDialog(true,"图片上传中..."));
    }

    @Override
    public void submitFeedback(Map<String, Object> map) {
        addSubscription(FeedbackApi.mApi.submitFeedback(map).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<String>>(mView,mContext) {
                    @Override
                    public void onNext(List<String> strings) {
                        // The returned string list is not read; reaching onNext is all that counts
                        // as success.
                        mView.submitFeedbackSuccess();
                    }
                }.setShowDialog(true,"正在提交..."));
    }
}
