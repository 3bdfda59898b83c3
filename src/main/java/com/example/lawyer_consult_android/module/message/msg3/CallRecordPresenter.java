/*
 * Fetches one page of the call log through NewsApi and hands the decoded TelListBean to the view's
 * getTelListSuccess. The request goes through HttpResultHandler's transformer and is registered
 * with addSubscription. Failures are not handled here but left to HttpResultObserver.
 */
package com.example.lawyer_consult_android.module.message.msg3;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.TelListBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.message.NewsApi;

public class CallRecordPresenter extends RxPresenter<CallRecordConstract.IView> implements CallRecordConstract.IPresenter {
    @Override
    public void getTelList(int pageNum) {
        addSubscription(NewsApi.mApi.getTelList(pageNum).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<TelListBean>(mView, mContext) {
                    @Override
                    public void onNext(TelListBean telListBean) {
                        mView.getTelListSuccess(telListBean);
                    }
                });
    }
}
