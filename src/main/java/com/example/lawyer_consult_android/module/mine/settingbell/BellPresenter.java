/*
 * Sends two requests through the shared BellApi.mApi client: one loads the bell message list and
 * one marks messages as read. Each request is passed through HttpResultHandler's transformer and
 * handed to addSubscription with an HttpResultObserver that has its dialog flag set. Each
 * observer's onNext forwards the decoded bean to the view callback that matches the request.
 */
package com.example.lawyer_consult_android.module.mine.settingbell;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.BellMsgBean;
import com.example.lawyer_consult_android.bean.BellMsgListBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.Map;

public class BellPresenter extends RxPresenter<BellContract.IView> implements BellContract.IPresenter {
    @Override
    public void getBellMsgs(Map<String,Object> pagemap) {
        // The caller's page map is passed through as the request parameters, and the transformer
        // is typed to BellMsgListBean to match what getBellMsgsSuccess expects.
        addSubscription(BellApi.mApi.getBellMsgs(pagemap).compose(HttpResultHandler.<BellMsgListBean>transformer()),
                new HttpResultObserver<BellMsgListBean>(mView, mContext) {
                    @Override
                    public void onNext(BellMsgListBean RegisterBean) {
                        mView.getBellMsgsSuccess(RegisterBean);
                    }
                }.setShowDialog(true, "加载中..."));
    }
    @Override
    public void msgRead(Map<String,Object> pagemap) {
        // Same pattern as the list request, but it calls the API's msgread and delivers a
        // BellMsgBean to msgReadSuccess.
        addSubscription(BellApi.mApi.msgread(pagemap).compose(HttpResultHandler.<BellMsgBean>transformer()),
                new HttpResultObserver<BellMsgBean>(mView, mContext) {
                    @Override
                    public void onNext(BellMsgBean RegisterBean) {
                        mView.msgReadSuccess(RegisterBean);
                    }
                }.setShowDialog(true, "加载中..."));
    }
}
