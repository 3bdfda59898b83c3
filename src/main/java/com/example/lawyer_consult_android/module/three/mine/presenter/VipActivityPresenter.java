/*
 * Drives the VIP purchase screen: it loads the available packages into a three-section list, opens
 * the VIP agreement, and shows a bottom pop-up where the user picks WeChat or Alipay before a
 * payment order is requested. initRv's response must arrive before payForPackage is used, because
 * the pop-up reads the price and menu id from the list row built from that response. The chosen
 * payment call hands the server's reply to the view through callWxPaySuccess or callAliPaySuccess.
 * All requests go through HttpResultHandler.transformer() and an HttpResultObserver bound to mView
 * and mContext, and are registered with addSubscription.
 */
package com.example.lawyer_consult_android.module.three.mine.presenter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.DetailsBean;
import com.example.lawyer_consult_android.bean.VipPackageBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.three.ThreeApi;
import com.example.lawyer_consult_android.module.three.adapter.VipActiAdapter;
import com.example.lawyer_consult_android.module.three.mine.activity.ProtocolActivity;
import com.example.lawyer_consult_android.module.three.mine.contract.VipActivityContract;
import com.example.lawyer_consult_android.module.three.model.VipMultipleEntity;
import com.example.lawyer_consult_android.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class VipActivityPresenter extends RxPresenter<VipActivityContract.IView> implements VipActivityContract.IPresenter {

    /**
     * Holds the list rows in display order; index 1 is the package row that payForPackage reads,
     * so the order of the adds in initRv matters.
     */
    private List<VipMultipleEntity> entities;
    private VipActiAdapter actiAdapter;

    public VipActivityPresenter() {
        entities = new ArrayList<>();
    }

    @Override
    public void initRv(RecyclerView rv) {
        addSubscription(
                ThreeApi.mApi.getVipPackage().compose(HttpResultHandler.transformer())
        ,
                new HttpResultObserver<List<VipPackageBean>>(mView,mContext){

                    @Override
                    public void onNext(List<VipPackageBean> vips) {
                        // Adds three rows of types 0, 1 and 2, of which only the middle one
                        // carries the package list. The list is not cleared first, so a second
                        // successful call would append three more rows while index 1 still points
                        // at the first package row.
                        entities.add(new VipMultipleEntity(0));
                        entities.add(new VipMultipleEntity(1,vips));
                        entities.add(new VipMultipleEntity(2));

                        // The layout manager and adapter are attached only when a response
                        // arrives, so the list shows nothing until then, or at all if the request
                        // errors and onNext never runs.
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        rv.setLayoutManager(manager);
                        actiAdapter = new VipActiAdapter(entities);
                        rv.setAdapter(actiAdapter);
                    }
                }.setShowDialog(true,"")
        );

    }

    @Override
    public void getVipDetails() {
        //Vip协议详情
        addSubscription(
                ThreeApi.mApi.getVipDetail().compose(HttpResultHandler.transformer())
        ,
                new HttpResultObserver<DetailsBean>(mView,mContext){

                    @Override
                    public void onNext(DetailsBean detailsBean) {
                        // Passes the agreement content to the protocol screen with the fixed mode
                        // value 4.
                        ProtocolActivity.open(mContext, 4,detailsBean.getContent());
                    }
                }.setShowDialog(true,"")
        );
    }

    @Override
    public void payForPackage() {
        //调取付款；
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwin_pay_type, null, false);

        // A one-element array lets the anonymous click listeners change the selection, because
        // captured locals must be effectively final.
        int[] selType = {0}; //0 微信支付，1 支付宝支付

        ImageView ivPaySelWechat = contentView.findViewById(R.id.iv_sel_01);
        ImageView ivPaySelAli= contentView.findViewById(R.id.iv_sel_02);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvMoney = contentView.findViewById(R.id.tv_money);
        LinearLayout llPayWechat = contentView.findViewById(R.id.ll_wechat_pay);
        LinearLayout llPayAli = contentView.findViewById(R.id.ll_ali_pay);
        Button pay = contentView.findViewById(R.id.btn_pay);

        // The last argument makes the window focusable; together with the transparent background
        // and outside-touchable setting, a tap outside dismisses it, which then runs the dismiss
        // listener.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.RightTopPopAnim);

        // Restores the brightness dimmed by lightoff below; every way of closing the window,
        // whether cancel, pay or an outside tap, ends here.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.lighton(((Activity) mContext));
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Reads the price from row 1, which throws if initRv's response has not yet filled the
        // list.
        tvMoney.setText(String.format("%s",entities.get(1).packageBean.getPrice()));

        llPayWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when WeChat is already selected; otherwise it switches the selected
                // icon from Alipay to WeChat.
                if (0 != selType[0]) {
                    selType[0] = 0;
                    ivPaySelWechat.setImageResource(R.mipmap.ic_consultation_chose_sel);
                    ivPaySelAli.setImageResource(R.mipmap.ic_paychose_nor);
                }
            }
        });

        llPayAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 != selType[0]) {
                    selType[0] = 1;
                    ivPaySelWechat.setImageResource(R.mipmap.ic_paychose_nor);
                    ivPaySelAli.setImageResource(R.mipmap.ic_consultation_chose_sel);
                }
            }
        });

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches send the package row's menu id. The window closes as soon as the
                // request is started, not when it completes.
                if (selType[0]==0){
                    callWxPay(entities.get(1).packageBean.getTel_menu_id());
                }else if (selType[0] == 1){
                    callAliPay(entities.get(1).packageBean.getTel_menu_id());
                }
                popupWindow.dismiss();
            }
        });

        // Dims the screen before showing the pop-up; the cast requires mContext to be an Activity.
        ScreenUtils.lightoff(((Activity) mContext));

        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Requests an Alipay order with the fixed first argument 5 and the package's menu id, then
     * forwards the reply to the view.
     */
    private void callAliPay(long pack_id) {
        //支付宝支付
        addSubscription(
                ThreeApi.mApi.payByAli(5,pack_id).compose(HttpResultHandler.transformer())
        ,
                new HttpResultObserver<AliPayBean>(mView,mContext){

                    @Override
                    public void onNext(AliPayBean aliPayBean) {
                        mView.callAliPaySuccess(aliPayBean);
                    }
                }.setShowDialog(true,"")
        );
    }

    /**
     * Requests a WeChat order with the same fixed first argument 5 and the menu id, then forwards
     * the reply to the view.
     */
    private void callWxPay(long pack_id) {
        //微信支付
        addSubscription(
                ThreeApi.mApi.payByWx(5,pack_id).compose(HttpResultHandler.transformer())
        ,
                new HttpResultObserver<WxPayBean>(mView,mContext){

                    @Override
                    public void onNext(WxPayBean wxPayBean) {
                        mView.callWxPaySuccess(wxPayBean);
                    }
                }.setShowDialog(true,"")
        );
    }
}
