/*
 * Runs the two network calls of lawyer certification for the view. Each call is piped through
 * HttpResultHandler.transformer and registered with addSubscription, paired with an
 * HttpResultObserver that shows a progress dialog while it runs. On success the result is
 * forwarded to the matching IView callback.
 */
package com.example.lawyer_consult_android.module.mine.certifiedlawyer;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.SingleFilePushBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.PushFileApi;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.io.File;
import java.util.List;
import java.util.Map;

public class CertifiedLawyerPresenter extends RxPresenter<CertifiedLawyerContract.IView> implements CertifiedLawyerContract.IPresenter {


    @Override
    public void pushSinglePhoto(File file, int type) {
        // Sends the file as a multipart part named "file"; the observer captures type so the reply
        // reaches the callback for that photo slot.
        addSubscription(PushFileApi.mApi.pushAFile(Http.getMultipartBodyPart("file", file)).compose(HttpResultHandler.transformer()), new HttpResultObserver<SingleFilePushBean>(mView, mContext) {
            @Override
            public void onNext(SingleFilePushBean d) {
                // A type outside 1 to 5 matches no case, so the uploaded URL is dropped without
                // any callback.
                switch (type) {
                    case 1:
                        mView.getImageUrlSuccess01(d);
                        break;
                    case 2:
                        mView.getImageUrlSuccess02(d);
                        break;
                    case 3:
                        mView.getImageUrlSuccess03(d);
                        break;
                    case 4:
                        mView.getImageUrlSuccess04(d);
                        break;
                    case 5:
                        mView.getImageUrlSuccess05(d);
                        break;
                }
            }

        }.setShowDialog(true, "正在上传..."));
    }

    @Override
    public void submitAll(Map<String, Object> params) {
        addSubscription(CertifiedLawyerApi.mApi.submitAll(params).compose(HttpResultHandler.transformer()), new HttpResultObserver<List<String>>(mView, mContext) {
            @Override
            public void onNext(List<String> d) {
                // The returned list is not read; reaching onNext is what moves the view to the
                // success screen.
                mView.submitAllSuccess();
            }
        }.setShowDialog(true, "正在提交..."));
    }

}
