/*
 * Runs the order-details requests and reports results to the view. Each method hands
 * addSubscription a request passed through HttpResultHandler.transformer together with an
 * HttpResultObserver, and its onNext forwards the unwrapped payload to the matching view callback.
 * Only the details and cancel requests show a loading dialog. mView and mContext are inherited
 * from RxPresenter and are read when each request starts.
 */
package com.example.lawyer_consult_android.module.mine.specialorder;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.KefuBean;
import com.example.lawyer_consult_android.bean.OrderDetailsBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.mine.MineApi;

import java.util.List;
import java.util.Map;

public class OrderDetailsPresenter extends RxPresenter<OrderDetailsContract.IView>
        implements OrderDetailsContract.IPresenter{

    @Override
    public void getOrderDetails(Map<String, Object> map) {
        // The transformer unwraps HttpResult<OrderDetailsBean> into OrderDetailsBean, which is why
        // the observer is typed on the bean and not on the wrapper.
        addSubscription(
                OrderDetailsApi.mApi.getOrderDetails(map)
                        .compose(HttpResultHandler.transformer())
                ,new HttpResultObserver<OrderDetailsBean>(mView,mContext){
                    @Override
                    public void onNext(OrderDetailsBean bean) {
                        mView.getOrderDetailsSuccess(bean);
                    }
                }.setShowDialog(true,"加载中...")
        );
    }

    @Override
    public void cancelOrder(Map<String, Object> map) {
        addSubscription(
                OrderDetailsApi.mApi.cancelOrder(map)
                        .compose(HttpResultHandler.transformer())
                ,new HttpResultObserver<List<String>>(mView,mContext){
                    @Override
                    public void onNext(List<String> strings) {
                        // The returned list is ignored; only the arrival of a successful result
                        // matters.
                        mView.cancelOrderSuccess();
                    }
                }.setShowDialog(true,"处理中...")
        );
    }

    @Override
    public void callAliPay(Map<String, Object> map) {
        addSubscription(
                OrderDetailsApi.mApi.payByAli(map)
                        .compose(HttpResultHandler.transformer())
                ,new HttpResultObserver<AliPayBean>(mView,mContext){
                    @Override
                    public void onNext(AliPayBean aliPayBean) {
                        // Only the order-info string from the response reaches the view.
                        mView.callAliPaySuccess(aliPayBean.getOrderInfo());
                    }
                }
        );
    }

    @Override
    public void callWxPay(Map<String, Object> map) {
        addSubscription(
                OrderDetailsApi.mApi.payByWx(map)
                        .compose(HttpResultHandler.transformer())
                ,new HttpResultObserver<WxPayBean>(mView,mContext){
                    @Override
                    public void onNext(WxPayBean wxPayBean) {
                        mView.wxPaySuccess(wxPayBean);
                    }
                }
        );
    }

    @Override
    public void getKefu() {
        // The kefu lookup uses MineApi, not this screen's OrderDetailsApi.
        addSubscription(
                MineApi.mApi.getKefu()
                        .compose(HttpResultHandler.transformer())
                ,new HttpResultObserver<KefuBean>(mView,mContext){
                    @Override
                    public void onNext(KefuBean bean) {
                        mView.getKefuSuccess(bean);
                    }
                }
        );
    }
}
