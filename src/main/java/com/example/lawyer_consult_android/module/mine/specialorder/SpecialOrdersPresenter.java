/*
 * Turns special-order screen actions into server calls and routes each reply back to the view.
 * Every method builds one request from an API object and passes it through
 * HttpResultHandler.transformer(). It then registers the request with addSubscription together
 * with an HttpResultObserver built from mView and mContext, whose onNext hands the unwrapped bean
 * to a single view callback. All calls except getKefu set a loading dialog with a message, and for
 * getOrderList that dialog depends on isShow.
 */
package com.example.lawyer_consult_android.module.mine.specialorder;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.KefuBean;
import com.example.lawyer_consult_android.bean.OrderDetailsBean;
import com.example.lawyer_consult_android.bean.SpecialOrdersBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.mine.MineApi;

import java.util.List;
import java.util.Map;

public class SpecialOrdersPresenter extends RxPresenter<SpecialOrdersContract.IView>
        implements SpecialOrdersContract.IPresenter {

    /**
     * isShow decides whether the loading dialog appears, and the whole SpecialOrdersBean is passed
     * to the view unchanged.
     */
    @Override
    public void getOrderList(Map<String, Object> map, boolean isShow) {
        addSubscription(
                SpecialOrdersApi.mApi.getSpecialOrders(map)
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<SpecialOrdersBean>(mView,mContext) {
                    @Override
                    public void onNext(SpecialOrdersBean bean) {
                        mView.getOrderListSuccess(bean);
                    }


                }.setShowDialog(isShow,"加载中...")
        );
    }

    /**
     * Only the order info string from the Alipay response reaches the view, through callAliPay,
     * and the dialog is always requested here.
     */
    @Override
    public void payByAli(Map<String, Object> map) {
        addSubscription(
                SpecialOrdersApi.mApi.payByAli(map)
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<AliPayBean>(mView,mContext) {
                    @Override
                    public void onNext(AliPayBean bean) {
                        mView.callAliPay(bean.getOrderInfo());
                    }


                }.setShowDialog(true,"正在支付...")
        );
    }

    /**
     * The full WxPayBean goes to payByWxSuccess, so the view builds the WeChat request from it.
     */
    @Override
    public void payByWx(Map<String, Object> map) {
        addSubscription(
                SpecialOrdersApi.mApi.payByWx(map)
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<WxPayBean>(mView,mContext) {
                    @Override
                    public void onNext(WxPayBean bean) {
                        mView.payByWxSuccess(bean);
                    }


                }.setShowDialog(true,"正在支付...")
        );
    }

    /**
     * Goes through OrderDetailsApi rather than SpecialOrdersApi, and the returned string list is
     * ignored, so the view is only told that cancellation succeeded.
     */
    @Override
    public void cancelOrder(Map<String, Object> map) {
        addSubscription(
                OrderDetailsApi.mApi.cancelOrder(map)
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<String>>(mView,mContext) {
                    @Override
                    public void onNext(List<String> bean) {
                        mView.cancelOrderSuccess(  );
                    }


                }.setShowDialog(true,"处理中...")
        );
    }

    /**
     * type routes the fetched details into a payment path: 1 calls the view's payByWx, 2 calls its
     * payByAli, and any other value leaves the response unused.
     */
    @Override
    public void getOrderDetails(Map<String, Object> map,int type) {
        addSubscription(
                OrderDetailsApi.mApi.getOrderDetails(map)
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<OrderDetailsBean>(mView,mContext) {
                    @Override
                    public void onNext(OrderDetailsBean bean) {
                        if (type==1){
                            mView.payByWx(bean);
                        }else if (type==2){
                            mView.payByAli(bean);
                        }
                    }


                }.setShowDialog(true,"正在请求...")
        );
    }

    /**
     * This is the only call here without setShowDialog, so no loading dialog is requested while
     * the request runs.
     */
    @Override
    public void getKefu() {
        addSubscription(
                MineApi.mApi.getKefu()
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<KefuBean>(mView,mContext) {
                    @Override
                    public void onNext(KefuBean bean) {
                        mView.getKefuSuccess(bean);
                    }


                }
        );
    }
}
