package com.example.lawyer_consult_android.module.message;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.PlatformListBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

public class NewsPresenter extends RxPresenter<NewsContract.IView> implements NewsContract.IPresenter {

    @Override
    public void getPlatformList(int page) {
        addSubscription(NewsApi.mApi.getPlatformList(page).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<PlatformListBean>(mView, mContext) {
                    @Override
                    public void onNext(PlatformListBean bean) {
                        mView.getPlatformListSuccess(bean);
                    }
                });
    }
}
