/*
 * Binds a bank card for withdrawals by sending type 1 with bank name, card number, bank address
 * and real name to toBinding; on success it shows a toast, posts RefreshMyWalletDataEvent so
 * wallet screens reload, and closes the current Activity.
 */
package com.example.lawyer_consult_android.module.three.mine.presenter;

import android.app.Activity;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.event.RefreshMyWalletDataEvent;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.three.ThreeApi;
import com.example.lawyer_consult_android.module.three.mine.contract.BindBankCardActivityContract;
import com.example.lawyer_consult_android.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindBankCardActivityPresenter extends RxPresenter<BindBankCardActivityContract.IView> implements BindBankCardActivityContract.IPresenter {
    @Override
    public void bindBankcard(String bankName, String bankCard, String bankAddr, String realName) {
        Map<String, Object> params = new HashMap<>();
        // Type 1 marks a bank card binding; BindAliActivityPresenter sends type 2 to the same
        // toBinding endpoint with different keys.
        params.put("type", 1);
        params.put("bank_name", bankName);
        params.put("bank_card", bankCard);
        params.put("bank_addr", bankAddr);
        // The holder's name goes under realname here, while the Alipay binding sends it as
        // ali_pay_name.
        params.put("realname", realName);

        HttpResultObserver<List<String>> observer = new HttpResultObserver<List<String>>(mView, mContext) {
            @Override
            public void onNext(List<String> list) {
                // The returned list is ignored; only success matters here.
                ToastUtil.show("绑定成功");
                EventBus.getDefault().post(new RefreshMyWalletDataEvent());
                ((Activity) mContext).finish();
            }
        };

        addSubscription(ThreeApi.mApi.toBinding(params).compose(HttpResultHandler.transformer()),observer.setShowDialog(true, "正在绑定..."));
    }
}
