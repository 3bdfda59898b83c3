/*
 * Sends the avatar upload and the profile update as two separate requests, each registered through
 * addSubscription. Each response passes through HttpResultHandler.transformer before its observer
 * reports to the view. Only onNext is overridden, so error handling is left to HttpResultObserver.
 */
package com.example.lawyer_consult_android.module.mine.cropimg;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.SingleFilePushBean;
import com.example.lawyer_consult_android.http.PushFileApi;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.mine.editperson.EditPersonApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class CropImagePresenter extends RxPresenter<CropImageContract.IView> implements CropImageContract.IPresenter {

    @Override
    public void pushAPic(MultipartBody.Part file) {
        // setShowDialog shows a progress dialog with the given text while the upload runs; the
        // profile edit below shows none.
        addSubscription(PushFileApi.mApi.pushAFile(file).compose(HttpResultHandler.transformer())
                ,new HttpResultObserver<SingleFilePushBean>(mView,mContext) {
                    @Override
                    public void onNext(SingleFilePushBean bean) {
                        CropImagePresenter.this.mView.pushAPicSuccess(bean);
                    }
                }.setShowDialog(true,"正在上传..."));
    }

    @Override
    public void editMine(String headPic) {
        Map<String, Object> map = new HashMap<>();
        // The request body carries the uploaded URL under head_pic, and type is always sent as 1.
        map.put("head_pic",headPic);
        map.put("type",1);
        addSubscription(EditPersonApi.mApi.editMine(map).compose(HttpResultHandler.transformer())
                ,new HttpResultObserver<List<String>>(mView,mContext) {
                    @Override
                    public void onNext(List<String> bean) {
                        CropImagePresenter.this.mView.editMineSuccess();
                    }
                });
    }
}
