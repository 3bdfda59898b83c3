/*
 * Issues the two requests behind the payment-success screen and forwards each unwrapped result to
 * the view. callPage wraps the tel_id in a one-entry map under the key tel_id, while toCall posts
 * the map it is given unchanged. No onError is overridden here, so failures go through
 * HttpResultObserver's own handling.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.CallPageBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.certifiedlawyer.other.OtherApi;

import java.util.HashMap;
import java.util.Map;

public class PaySuccessPresenter extends RxPresenter<PaySuccessConstract.IView> implements PaySuccessConstract.IPresenter {

    @Override
    public void toCall(Map<String, Object> params) {
        addSubscription(OtherApi.mApi.toCall(params)
                .compose(HttpResultHandler.<String>transformer())
                , new HttpResultObserver<String>(mView, mContext) {
                    @Override
                    public void onNext(String string) {
                        // The returned string is the phone number the view stores for
                        // CallingActivity to dial.
                        mView.toCallSuccess(string);
                    }
                }.setShowDialog(true, "接通中..."));
    }

    @Override
    public void callPage(String tel_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("tel_id", tel_id);
        // No setShowDialog here, unlike toCall; the activity shows its own loading dialog around
        // this request.
        addSubscription(OtherApi.mApi.callPage(params)
                        .compose(HttpResultHandler.<CallPageBean>transformer())
                , new HttpResultObserver<CallPageBean>(mView, mContext) {
                    @Override
                    public void onNext(CallPageBean bean) {
                        mView.callPageSuccess(bean);
                    }
                });
    }
}
