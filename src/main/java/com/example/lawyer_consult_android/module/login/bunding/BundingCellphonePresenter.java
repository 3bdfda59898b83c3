/*
 * Presenter for phone binding. Each method sends its map to BundingCellphoneApi.mApi, unwraps the
 * reply with HttpResultHandler.transformer(), and passes the payload to the view from an
 * HttpResultObserver registered through addSubscription. Only the success callback is overridden;
 * the view and context come from the RxPresenter fields mView and mContext.
 */
package com.example.lawyer_consult_android.module.login.bunding;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.LoginBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.utils.SystemUtil;

import java.util.List;
import java.util.Map;

public class BundingCellphonePresenter extends RxPresenter<BundingCellphoneContract.IView>
        implements BundingCellphoneContract.IPresenter {

    @Override
    public void getQRCode(Map<String, Object> params) {
        addSubscription(BundingCellphoneApi.mApi.getQRCode(params)
                .compose(HttpResultHandler.transformer()), new HttpResultObserver<List<String>>(mView, mContext) {
            @Override
            public void onNext(List<String> lists) {
                // The list payload is discarded; the view needs only the fact of success to start
                // its countdown.
                mView.getQRCodeSuccess();
            }
        });
    }

    @Override
    public void bundingPhoneNum(Map<String, Object> params) {
        // The caller's map is modified in place. A phonemodels field is added, holding the device
        // brand and the system model joined by one space.
        params.put("phonemodels", SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel());
        // Unlike getQRCode in this class, the bind request enables the observer's dialog, with a
        // logging-in message.
        addSubscription(BundingCellphoneApi.mApi.bundingPhoneNum(params)
                .compose(HttpResultHandler.transformer()), new HttpResultObserver<LoginBean>(mView, mContext) {
            @Override
            public void onNext(LoginBean loginBean) {
                mView.bundingPhoneNum(loginBean);
            }
        }.setShowDialog(true, "正在登录..."));
    }
}
