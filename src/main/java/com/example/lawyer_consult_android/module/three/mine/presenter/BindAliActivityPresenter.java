/*
 * Binds an Alipay account for withdrawals by sending type 2 with the account and the real name to
 * toBinding; on success it shows a toast, posts RefreshMyWalletDataEvent so wallet screens reload,
 * and closes the current Activity.
 */
package com.example.lawyer_consult_android.module.three.mine.presenter;

import android.app.Activity;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.event.RefreshMyWalletDataEvent;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.three.ThreeApi;
import com.example.lawyer_consult_android.module.three.mine.contract.BindAliActivityContract;
import com.example.lawyer_consult_android.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindAliActivityPresenter extends RxPresenter<BindAliActivityContract.IView> implements BindAliActivityContract.IPresenter {
    @Override
    public void bindAli(String realName, String account) {
        Map<String, Object> params = new HashMap<>();
        // Type 2 marks an Alipay binding; BindBankCardActivityPresenter sends type 1 to the same
        // toBinding endpoint.
        params.put("type", 2);
        params.put("ali_pay", account);
        params.put("ali_pay_name", realName);

        HttpResultObserver<List<String>> observer = new HttpResultObserver<List<String>>(mView, mContext) {
            @Override
            public void onNext(List<String> list) {
                // The returned list is ignored; only success matters here.
                ToastUtil.show("绑定成功");
                EventBus.getDefault().post(new RefreshMyWalletDataEvent());
                ((Activity) mContext).finish();
            }
        };

        // The observer is set up with the binding progress message shown while the request runs.
        addSubscription(ThreeApi.mApi.toBinding(params).compose(HttpResultHandler.transformer()),observer.setShowDialog(true, "正在绑定..."));
    }
}
