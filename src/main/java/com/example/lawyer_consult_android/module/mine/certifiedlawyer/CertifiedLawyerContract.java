/*
 * Defines how the certification screen and its presenter talk: the presenter uploads one photo at
 * a time and submits the form, then reports back through these view callbacks.
 */
package com.example.lawyer_consult_android.module.mine.certifiedlawyer;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.SingleFilePushBean;

import java.io.File;
import java.util.Map;

public interface CertifiedLawyerContract {

    interface IView extends BaseView {
        //上传照片成功
        void getImageUrlSuccess01(SingleFilePushBean singleFilePushBean);

        void getImageUrlSuccess02(SingleFilePushBean singleFilePushBean);

        void getImageUrlSuccess03(SingleFilePushBean singleFilePushBean);

        void getImageUrlSuccess04(SingleFilePushBean singleFilePushBean);

        void getImageUrlSuccess05(SingleFilePushBean singleFilePushBean);


        /**
         * Called only once the submission request reaches onNext.
         */
        void submitAllSuccess();
    }

    interface IPresenter extends BasePresenter<IView> {
        /**
         * Values 1 to 5 of type pick getImageUrlSuccess01 to getImageUrlSuccess05 as the receiver
         * of the upload result.
         */
        void pushSinglePhoto(File file, int type);

        void submitAll(Map<String, Object> params);

    }
}
