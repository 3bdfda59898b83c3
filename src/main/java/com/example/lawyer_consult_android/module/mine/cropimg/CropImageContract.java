/*
 * Pairs each presenter request with its view callback for the avatar flow. pushAPic ends in
 * pushAPicSuccess, and editMine ends in editMineSuccess.
 */
package com.example.lawyer_consult_android.module.mine.cropimg;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.SingleFilePushBean;

import okhttp3.MultipartBody;

public interface CropImageContract {
    interface IView extends BaseView {
        void pushAPicSuccess(SingleFilePushBean bean);
        void editMineSuccess();
    }

    interface IPresenter extends BasePresenter<CropImageContract.IView> {
        void pushAPic(MultipartBody.Part file);
        void editMine(String headPic);
    }
}
