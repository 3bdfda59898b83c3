/*
 * Lets the user pick one of up to three phone-consultation packages, confirm a phone number, and
 * pay by WeChat or Alipay through a popup at the bottom of the screen. initDataByNet asks the
 * presenter for the packages, and getPhonePackageSuccess stores the response and fills the package
 * rows. After that, the pay button opens the popup that showPayType builds once and reuses.
 * Picking a payment method sends a request map to the presenter, whose callbacks callWxPaySuccess
 * or callAliPaySuccess save the returned order id and start the payment SDK. A successful payment
 * on either path opens PaySuccessActivity with that order id and closes this screen.
 */
package com.example.lawyer_consult_android.module.twostage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage.PaySuccessActivity;
import com.example.lawyer_consult_android.module.twostage.bean.TelmenuTwoBean;
import com.example.lawyer_consult_android.module.twostage.contract.PhonePackage02Contract;
import com.example.lawyer_consult_android.module.twostage.presenter.PhonePackage02Presenter;
import com.example.lawyer_consult_android.utils.IsInstalledUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.MyTextUtils;
import com.example.lawyer_consult_android.utils.PopwinUtils;
import com.example.lawyer_consult_android.utils.ScreenUtils;
import com.example.lawyer_consult_android.utils.StringUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.weixinlib.WeixinUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PhonePackage02Activity extends BaseActivity<PhonePackage02Presenter> implements PhonePackage02Contract.IView, WeixinUtils.OnResultListener {
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.tv_lawyer_name)
    TextView tvLawyerName;
    @BindView(R.id.et_lawyer_phone)
    EditText etLawyerPhone;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.ll_package_01)
    LinearLayout llPackage01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.ll_package_02)
    LinearLayout llPackage02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.ll_package_03)
    LinearLayout llPackage03;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_money_01)
    TextView tvMoney01;
    @BindView(R.id.tv_money_02)
    TextView tvMoney02;
    @BindView(R.id.tv_money_03)
    TextView tvMoney03;
    /**
     * Index 0..2 of the highlighted package row, shared by the rows, the popup price and the pay
     * request. It starts at 0, so the first package is chosen by default.
     */
    private int packSele = 0;
    /**
     * Built by showPayType on the first valid pay click and reused afterwards. tvMoney points at
     * the price text inside it so later clicks can refresh the price before showing it again.
     */
    private PopupWindow popupWindow;
    private TextView tvMoney;
    /**
     * Row, name and price views for the three packages, keyed 0..2 so getTelMenuSuccess and
     * refreshPackSele address them with the same index as the tel_menu list.
     */
    private SparseArray<LinearLayout> llSeles = new SparseArray<>();
    private SparseArray<TextView> tvs = new SparseArray<>();
    private SparseArray<TextView> tvMoneys = new SparseArray<>();
    private TelmenuTwoBean telmenuTwoBean;
    /**
     * All four are filled from responses. orderNo stays empty until a pay call returns an order
     * id; after that it is sent back as order_no on any further pay request and passed to
     * PaySuccessActivity.
     */
    private String lawId = "";
    private String lawMobile = "";
    private String talkId = "";
    private String orderNo = "";
    private WeixinUtils weixinUtils;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_phone_package;
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initView() {
        title.setTvTitle("电话套餐");
        // Keys must match tel_menu positions, because getTelMenuSuccess fetches these views by
        // list index. The response is therefore expected to hold at most three packages.
        llSeles.append(0, llPackage01);
        llSeles.append(1, llPackage02);
        llSeles.append(2, llPackage03);
        tvs.append(0, tv01);
        tvs.append(1, tv02);
        tvs.append(2, tv03);
        tvMoneys.append(0,tvMoney01);
        tvMoneys.append(1,tvMoney02);
        tvMoneys.append(2,tvMoney03);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByNet() {
        // The result arrives in getPhonePackageSuccess, which is what makes telmenuTwoBean
        // non-null.
        mPresenter.getPhonePackage();
    }

    @Override
    protected void initDataByCache() {
        // The WeChat helper reports back to this activity's onSuccess and onFailure, and it must
        // exist before callWxPaySuccess calls pay on it.
        weixinUtils = new WeixinUtils(mContext, this);
    }

    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected PhonePackage02Presenter createPresenter() {
        return new PhonePackage02Presenter();
    }

    @OnClick({R.id.ll_package_01, R.id.ll_package_02, R.id.ll_package_03, R.id.btn_pay})
    @SuppressLint("SetTextI18n")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_package_01://选择套餐01
                refreshPackSele(0);
                break;
            case R.id.ll_package_02://选择套餐02
                refreshPackSele(1);
                break;
            case R.id.ll_package_03://选择套餐03
                refreshPackSele(2);
                break;
            case R.id.btn_pay://立即支付
                // Checks run in order: empty number, bad format per StringUtils.isPhone, then
                // packages not yet loaded. The popup appears only when all three pass.
                String phone = etLawyerPhone.getText().toString().trim();
                if (phone.equals("")) {
                    ToastUtil.show("请先输入手机号");
                } else {
                    if (!StringUtils.isPhone(phone)) {
                        ToastUtil.show("请输入正确的手机号");
                    } else {
                        if (telmenuTwoBean == null) {
                            ToastUtil.show("无套餐可选择");
                        } else {
                            // The first time, the popup is built and sets its own price. Later
                            // times only refresh the price for the current packSele, dim the
                            // screen and show it at the bottom again.
                            if (popupWindow==null){
                                showPayType();
                            }else {
                                tvMoney.setText(""+telmenuTwoBean.getTel_menu().get(packSele).getPrice());
                                ScreenUtils.lightoff(this);
                                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                            }

                        }
                    }
                }
                break;
        }
    }

    /**
     * Moves the highlight, and does nothing if the row is already selected. For example, going
     * from 0 to 2 turns row 0 grey, sets packSele to 2 and gives row 2 the highlighted background.
     */
    private void refreshPackSele(int sele) {
        if (packSele != sele) {
            llSeles.get(packSele).setBackgroundResource(R.drawable.btn_back_grey06_c4dp);
            packSele = sele;
            llSeles.get(packSele).setBackgroundResource(R.drawable.btn_back_4faef9_c4dp_s1dp);
        }
    }

    /**
     * 支付方式弹窗
     */
    public void showPayType() {
        // paySele holds the payment choice: 0 is WeChat and 1 is Alipay, defaulting to 0. It
        // belongs to this popup instance, so the choice persists each time the popup is shown
        // again.
        popupWindow = new PopwinUtils(mContext, R.layout.popwin_pay_type).createPopwin(new PopwinUtils.InitPopwind() {
            private int paySele = 0;
            private TextView tvCancel;
            private LinearLayout llWechatPay;
            private ImageView ivSel01;
            private LinearLayout llAliPay;
            private ImageView ivSel02;
            private Button btnPay;

            @SuppressLint("SetTextI18n")
            @Override
            protected void initView(View view) {
                tvCancel = view.findViewById(R.id.tv_cancel);

                tvMoney = view.findViewById(R.id.tv_money);
                llWechatPay = view.findViewById(R.id.ll_wechat_pay);
                ivSel01 = view.findViewById(R.id.iv_sel_01);
                llAliPay = view.findViewById(R.id.ll_ali_pay);
                ivSel02 = view.findViewById(R.id.iv_sel_02);
                btnPay = view.findViewById(R.id.btn_pay);

                // Shows the price of the package selected when the popup is first built; later
                // openings update it from onViewClicked.
                tvMoney.setText(""+telmenuTwoBean.getTel_menu().get(packSele).getPrice());
            }

            @Override
            public void initListener() {
                super.initListener();
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                llWechatPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Swaps the two check icons only when the choice actually changes.
                        if (paySele != 0) {
                            paySele = 0;
                            ivSel01.setImageResource(R.mipmap.ic_consultation_chose_sel);
                            ivSel02.setImageResource(R.mipmap.ic_paychose_nor);
                        }
                    }
                });
                llAliPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (paySele != 1) {
                            paySele = 1;
                            ivSel01.setImageResource(R.mipmap.ic_paychose_nor);
                            ivSel02.setImageResource(R.mipmap.ic_consultation_chose_sel);
                        }
                    }
                });
                btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both branches build the same map and differ only in the presenter call.
                        // body is always 3, and a null orderNo or talkId is sent as an empty
                        // string. Package fields come from tel_menu at packSele, and the number
                        // comes from the trimmed phone field at click time.
                        switch (paySele) {
                            case 0:    //微信支付

                                Map<String, Object> wxmap = new HashMap<>();
                                wxmap.put("order_no",orderNo==null?"":orderNo);
                                wxmap.put("body", 3);
                                wxmap.put("tel_menu_id",telmenuTwoBean.getTel_menu().get(packSele).getTel_menu_id());
                                wxmap.put("tel_name",telmenuTwoBean.getTel_menu().get(packSele).getName());
                                wxmap.put("tel_price",telmenuTwoBean.getTel_menu().get(packSele).getPrice());
                                wxmap.put("law_id",lawId);
                                wxmap.put("talk_id",talkId==null?"":talkId);
                                wxmap.put("tel_time",telmenuTwoBean.getTel_menu().get(packSele).getTel_time());
                                wxmap.put("user_mobile",etLawyerPhone.getText().toString().trim());
                                mPresenter.callWxPay(wxmap);
                                // Closed right after the request. callAliPaySuccess also dismisses
                                // it if it is still showing.
                                popupWindow.dismiss();
                                break;
                            case 1:   //支付宝
                                Map<String, Object> alipaymap = new HashMap<>();
                                alipaymap.put("order_no",orderNo==null?"":orderNo);
                                alipaymap.put("body", 3);
                                alipaymap.put("tel_menu_id",telmenuTwoBean.getTel_menu().get(packSele).getTel_menu_id());
                                alipaymap.put("tel_name",telmenuTwoBean.getTel_menu().get(packSele).getName());
                                alipaymap.put("tel_price",telmenuTwoBean.getTel_menu().get(packSele).getPrice());
                                alipaymap.put("law_id",lawId);
                                alipaymap.put("talk_id",talkId==null?"":talkId);
                                alipaymap.put("tel_time",telmenuTwoBean.getTel_menu().get(packSele).getTel_time());
                                alipaymap.put("user_mobile",etLawyerPhone.getText().toString().trim());
                                mPresenter.callAliPay(alipaymap);
                                popupWindow.dismiss();
                                break;
                        }
                    }
                });
            }

        });
    }

    @SuppressLint("SetTextI18n")
    public void getTelMenuSuccess(TelmenuTwoBean telmenuTwoBean) {
        // Makes one row visible per package, in list order; rows past the list size keep their
        // layout visibility. The name text is sized by MyTextUtils from the lengths of the time
        // string and the name, and the price gets 元 appended.
        for (int i = 0; i < telmenuTwoBean.getTel_menu().size(); i++) {
            TelmenuTwoBean.TelMenuBean telMenuBean = telmenuTwoBean.getTel_menu().get(i);
            llSeles.get(i).setVisibility(View.VISIBLE);

            String time = telMenuBean.getTel_time() + "";
            String name = telMenuBean.getName();
            String price = telMenuBean.getPrice();
            tvs.get(i).setText(MyTextUtils.setTextSize(time.length(), name.length(), name, 0.6f));
            tvMoneys.get(i).setText(price+"元");
        }

    }


    /**
     * Set on the worker thread right after payV2 returns; aliPaySuccess reads it only to log the
     * elapsed time.
     */
    private long payStartTime;

    /**
     * Runs on the UI thread through mHandler message 0, with the map returned by payV2. Only
     * resultStatus 9000 counts as paid, and message 1 is then posted after 400 ms. 4000 shows a
     * not-installed toast if Alipay is absent and a system error toast otherwise. 6001 is silent,
     * 6002 shows a network error toast, and other codes are ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void aliPaySuccess(Map<String, String> resultMap) {
        JSONObject jsonObject = new JSONObject(resultMap);
        LogUtils.e("payByAli", "jsonObject = " + jsonObject.toString());
        String resultStatus = resultMap.get("resultStatus");// 支付宝返回码
        LogUtils.e("payByAli", "resultCode = " + resultStatus);
        if (resultStatus.equals("9000")) {//订单支付成功
            LogUtils.e("payByAli", "time = " + (System.currentTimeMillis() - payStartTime));
            mHandler.sendEmptyMessageDelayed(1, 400);
        } else {
            if (resultStatus.equals("4000")) {
                if (!IsInstalledUtils.isAliPayInstalled(mContext)) {
                    ToastUtil.show("手机尚未安装支付宝");
                } else {
                    ToastUtil.show("系统异常");
                }
            } else {
                if (resultStatus.equals("6001")) {

                } else {
                    if (resultStatus.equals("6002")) {
                        ToastUtil.show("网络连接出错");
                    }
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtils.e("payByAli", "message.obj = " + msg.obj);
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    aliPaySuccess(resultMap);
                    return true;
                case 1:
                    startNewActivity(new Intent(mContext, PaySuccessActivity.class).putExtra("TEL_ID",orderNo));
                    finish();
                    return true;
            }
            return false;
        }
    });


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResultSuccess(Map<String, Boolean> map) {
        super.onRequestPermissionsResultSuccess(map);
        // When CALL_PHONE is reported granted, this dials lawMobile directly. If the system still
        // reports the permission missing, it requests it again and returns without calling.
        if (map.get(Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + lawMobile));
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                checkSelfPermission(new String[]{Manifest.permission.CALL_PHONE});
                return;
            }
            startActivity(intent);
        }
    }

    @Override
    public void callAliPaySuccess(AliPayBean aliPayBean) {
        if (popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        // The order id is saved before paying so message 1 can pass it on. payV2 runs on a new
        // thread because it blocks until the Alipay flow ends, and its result returns to the UI
        // thread as message 0.
        final String orderInfo = aliPayBean.getOrderInfo();
        orderNo = aliPayBean.getOrder_id();
        new Thread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void run() {
                PayTask alipay = new PayTask(PhonePackage02Activity.this);
                LogUtils.e("payByAli", "orderInfo = " + orderInfo);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                payStartTime = System.currentTimeMillis();
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void getPhonePackageSuccess(TelmenuTwoBean data) {
        // Keeps the whole response for later pay requests. The phone field is prefilled with the
        // response's mobile number, which the user may edit before paying; lawMobile is also the
        // number dialed after the call permission is granted.
        telmenuTwoBean = data;
        lawMobile = data.getUser_mobile();
        talkId = data.getTalk_id();
        lawId = data.getLaw_id() + "";
        tvLawyerName.setText(data.getLaw_name());
        etLawyerPhone.setText(lawMobile);
        getTelMenuSuccess(data);

    }

    @Override
    public void callWxPaySuccess(WxPayBean wxPayBean) {
        // Saved before pay starts because onSuccess reads it when the WeChat result comes back.
        orderNo = wxPayBean.getOrder_id();
        weixinUtils.pay(wxPayBean.pareseBean());
    }

    /**
     * 微信支付成功
     * @param requstCode
     * @param result
     */
    @Override
    public void onSuccess(int requstCode, Object result) {
        // Any success from the helper, whatever its request code, opens the success screen with
        // the saved order id and closes this one.
        startNewActivity(new Intent(this,PaySuccessActivity.class).putExtra("TEL_ID",orderNo));
        finish();
    }

    /**
     * A failed or cancelled WeChat payment leaves the user on this screen with no message.
     */
    @Override
    public void onFailure(int requstCode, String result) {

    }


}
