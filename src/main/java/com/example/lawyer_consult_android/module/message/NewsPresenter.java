/*
 * Fetches the platform list and the user's message list by page from NewsApi. Each response passes
 * through HttpResultHandler.transformer() and reaches the view through an HttpResultObserver. The
 * message list also updates local records before the view is told.
 */
package com.example.lawyer_consult_android.module.message;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.LawyerNewsBean;
import com.example.lawyer_consult_android.bean.PlatformListBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.utils.huanxin.HelperLitepal;

public class NewsPresenter extends RxPresenter<NewsContract.IView> implements NewsContract.IPresenter {

    @Override
    public void getPlatformList(int page) {
        // The page number goes to the request unchanged, and the bean is handed to
        // getPlatformListSuccess as received.
        addSubscription(NewsApi.mApi.getPlatformList(page).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<PlatformListBean>(mView, mContext) {
                    @Override
                    public void onNext(PlatformListBean bean) {
                        mView.getPlatformListSuccess(bean);
                    }
                });
    }

    /**
     * 取回用户的会话列表，把每条的律师信息（id、姓名、头像、talk_id）写进本地会话
     */
    @Override
    public void getMsgList(int page) {
        addSubscription(NewsApi.mApi.getMsgList(page).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<LawyerNewsBean>(mView, mContext) {
                    @Override
                    public void onNext(LawyerNewsBean bean) {
                        // A null data list skips the local updates, but the view is still told of
                        // success; because local records are updated before the callback, the view
                        // reads them already current.
                        if (bean.getData() != null) {
                            for (LawyerNewsBean.DataBean dataBean : bean.getData()) {
                                HelperLitepal.updateLawyerNews(dataBean);
                            }
                        }
                        mView.getMsgListSuccess(bean);
                    }
                });
    }
}
