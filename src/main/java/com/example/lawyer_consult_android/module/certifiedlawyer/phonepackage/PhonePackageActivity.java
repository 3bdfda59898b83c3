/*
 * Lets the user pick one of three phone consultation packages for a lawyer, enter a mobile number
 * and pay by WeChat or Alipay, then opens PaySuccessActivity with the order number. Intent extras
 * give the lawyer id, name and talk id, the presenter fetches the lawyer's name and mobile, and
 * the package list comes from BaseApplication.packageBean through getTelMenuSuccess. The package
 * rows, titles and prices sit in three SparseArrays keyed 0 to 2, and packSele indexes both those
 * arrays and the bean's tel_menu list. Paying runs from the popup to a presenter order call, then
 * to callWxPaySuccess or callAliPaySuccess, then to the payment SDK result and the success screen,
 * with orderNo shared along the way.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage;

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

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.LawyerInfoBean;
import com.example.lawyer_consult_android.bean.PhonePackageBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.utils.IsInstalledUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.MyTextUtils;
import com.example.lawyer_consult_android.utils.PopwinUtils;
import com.example.lawyer_consult_android.utils.ScreenUtils;
import com.example.lawyer_consult_android.utils.StringUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.weixinlib.WeixinUtils;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PhonePackageActivity extends BaseActivity<PhonePackagePresenter> implements PhonePackageContract.IView, WeixinUtils.OnResultListener {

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

    private String lawId;
    private String lawName;
    private String talkId;
    /**
     * Filled by getLawInfoSuccess and dialled through a tel: URI once the CALL_PHONE permission
     * result arrives.
     */
    private String lawMobile;//律师电话号码


    /**
     * Built on the first valid pay tap by showPayType and reused on later taps.
     */
    private PopupWindow popupWindow;
    private WeixinUtils weixinUtils;
    /**
     * Index of the selected package, starting at 0; it picks both the highlighted row and the
     * tel_menu entry that is priced and ordered.
     */
    private int packSele = 0;
    /**
     * Price label inside the popup, assigned when the popup is built, so it is null until
     * showPayType has run.
     */
    private TextView tvMoney;
    private SparseArray<LinearLayout> llSeles = new SparseArray<>();
    private SparseArray<TextView> tvs = new SparseArray<>();
    private SparseArray<TextView> tvMoneys = new SparseArray<>();
    /**
     * Stays null until getTelMenuSuccess runs; the pay button refuses to open the popup while it
     * is null.
     */
    private PhonePackageBean phonePackageBean;

    /**
     * Starts empty and is replaced by the order id returned from either pay call. It is sent back
     * as order_no on a later attempt and passed as TEL_ID to the success screen.
     */
    private String orderNo = "";


    /**
     * Brings Alipay results from the worker thread back to this handler's thread. What 0 carries
     * the SDK result map to aliPaySuccess, and what 1 opens the success screen and finishes. Any
     * other code returns false, so the message is left unhandled.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    LogUtils.e("payByAli", "message.obj = " + message.obj);
                    Map<String, String> map = (Map<String, String>) message.obj;
                    aliPaySuccess(map);
                    break;
                case 1:
                    startNewActivity(new Intent(mContext, PaySuccessActivity.class).putExtra("TEL_ID", orderNo));
                    finish();
                    break;
                default:
                    return false;
            }
            return true;
        }
    });//支付宝支付结果处理

    /**
     * Set after payV2 returns and read only for the elapsed-time log in aliPaySuccess.
     */
    private long payStartTime;


    @Override
    protected PhonePackagePresenter createPresenter() {
        return new PhonePackagePresenter();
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
    protected int bindLayoutId() {
        return R.layout.activity_phone_package;
    }

    private static final String TAG = "phonepackage";

    @Override
    protected void initConfig() {
        Intent intent = getIntent();
        if (intent != null) {
            lawId = intent.getStringExtra("LAW_ID");
            lawName = intent.getStringExtra("LAWYER_NAME");
            talkId = intent.getStringExtra("TALK_ID");
        }
        LogUtils.e(TAG, lawId);
        LogUtils.e(TAG, lawName);
        LogUtils.e(TAG, talkId);
    }

    @Override
    protected void initView() {
        title.setTvTitle("电话套餐");
        tvLawyerName.setText(lawName);
        // Pre-fills the number stored under "userPhone" in Hawk, or leaves the field empty when
        // nothing is stored.
        etLawyerPhone.setText(Hawk.get("userPhone") == null ? "" : (CharSequence) Hawk.get("userPhone"));
        // Keys 0 to 2 match the indexes that onViewClicked passes to refreshPackSele and that
        // getTelMenuSuccess uses for tel_menu items.
        llSeles.append(0, llPackage01);
        llSeles.append(1, llPackage02);
        llSeles.append(2, llPackage03);

        tvs.append(0, tv01);
        tvs.append(1, tv02);
        tvs.append(2, tv03);
        tvMoneys.append(0, tvMoney01);
        tvMoneys.append(1, tvMoney02);
        tvMoneys.append(2, tvMoney03);

        // A cached package list fills the rows at once; without it, phonePackageBean stays null
        // and paying is refused.
        if (BaseApplication.packageBean != null) {
            getTelMenuSuccess(BaseApplication.packageBean);
        }

    }

    @Override
    protected void initDataByCache() {
        // Registers this activity as the result listener, so WeChat payment outcomes arrive in
        // onSuccess and onFailure.
        weixinUtils = new WeixinUtils(mContext, this);
    }

    @Override
    protected void initDataByNet() {
        // Requests the lawyer's details by law_id; the reply lands in getLawInfoSuccess, which
        // overwrites the name taken from the intent.
        Map<String, Object> map = new HashMap<>();
        map.put("law_id", lawId);
        mPresenter.getLawInfo(map);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_pay, R.id.ll_package_01, R.id.ll_package_02, R.id.ll_package_03})
    @SuppressLint("SetTextI18n")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_package_01:
                refreshPackSele(0);
                break;
            case R.id.ll_package_02:
                refreshPackSele(1);
                break;
            case R.id.ll_package_03:
                refreshPackSele(2);
                break;
            case R.id.btn_pay:
                // The checks run in order: empty number, bad phone format, then no package list.
                // Each failure shows a toast and returns before any popup is shown.
                String phone = etLawyerPhone.getText().toString().trim();
                if (phone.equals("")) {
                    ToastUtil.show("请先输入手机号");
                    return;
                }
                if (!StringUtils.isPhone(phone)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                if (phonePackageBean == null) {
                    ToastUtil.show("无套餐可选择");
                    return;
                }
                // Because the popup is reused, its price label is refreshed here, since packSele
                // may have changed since the popup was built. The screen is dimmed before the
                // popup is shown at the bottom.
                if (popupWindow == null) {
                    showPayType();
                } else {
                    tvMoney.setText("" + phonePackageBean.getTel_menu().get(packSele).getPrice());
                    ScreenUtils.lightoff(this);
                    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    /**
     * 更新套餐选择
     */
    private void refreshPackSele(int index) {
        // Repaints only when the selection changes. For example, with packSele 0 and a tap on the
        // third row, row 0 goes back to the grey background, packSele becomes 2, and row 2 gets
        // the highlighted background.
        if (packSele != index) {
            llSeles.get(packSele).setBackgroundResource(R.drawable.btn_back_grey06_c4dp);
            packSele = index;
            llSeles.get(packSele).setBackgroundResource(R.drawable.btn_back_4faef9_c4dp_s1dp);
        }
    }


    public void showPayType() {
        // Inflates popwin_pay_type. The anonymous InitPopwind finds the popup's views, sets the
        // price and wires the cancel, method-choice and pay buttons.
        popupWindow = new PopwinUtils(mContext, R.layout.popwin_pay_type).createPopwin(new PopwinUtils.InitPopwind() {

            private TextView tvCancel;
            private LinearLayout llWechatPay;
            private ImageView ivSel01;
            private LinearLayout llAliPay;
            private ImageView ivSel02;
            private Button btnPay;
            // 0 means WeChat and 1 means Alipay; it starts at 0, matching WeChat as the initial
            // choice.
            private int paySele = 0;

            @SuppressLint("SetTextI18n")
            @Override
            protected void initView(View layout) {
                tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
                tvMoney = (TextView) layout.findViewById(R.id.tv_money);
                llWechatPay = (LinearLayout) layout.findViewById(R.id.ll_wechat_pay);
                ivSel01 = (ImageView) layout.findViewById(R.id.iv_sel_01);
                llAliPay = (LinearLayout) layout.findViewById(R.id.ll_ali_pay);
                ivSel02 = (ImageView) layout.findViewById(R.id.iv_sel_02);
                btnPay = (Button) layout.findViewById(R.id.btn_pay);

                // Stores the popup's price view in the activity field, so later openings can
                // update it from onViewClicked.
                tvMoney.setText("" + phonePackageBean.getTel_menu().get(packSele).getPrice());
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
                        // Each method row swaps the two selection icons only when the choice
                        // actually changes.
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
                        // Both branches build the same order map from the selected tel_menu entry,
                        // the lawyer, the talk id (empty when absent) and the typed number. They
                        // differ only in which presenter call receives it.
                        switch (paySele) {
                            case 0:

                                Map<String, Object> map = new HashMap<>();
                                map.put("order_no", orderNo==null?"":orderNo);
                                map.put("body", 3);

                                map.put("tel_menu_id", phonePackageBean.getTel_menu().get(packSele).getTel_menu_id());
                                map.put("tel_name", phonePackageBean.getTel_menu().get(packSele).getName());
                                map.put("tel_price", phonePackageBean.getTel_menu().get(packSele).getPrice());
                                map.put("law_id", lawId);
                                map.put("talk_id", talkId != null ? talkId : "");
                                map.put("tel_time", phonePackageBean.getTel_menu().get(packSele).getTel_time());
                                map.put("user_mobile", etLawyerPhone.getText().toString().trim());
                                mPresenter.callWxPay(map);
                                // The popup is closed right after the request is sent;
                                // callAliPaySuccess also closes it if it is still showing.
                                popupWindow.dismiss();
                                break;
                            case 1:
                                map = new HashMap<>();
                                map.put("order_no", orderNo==null?"":orderNo);
                                map.put("body", 3);

                                map.put("tel_menu_id", phonePackageBean.getTel_menu().get(packSele).getTel_menu_id());
                                map.put("tel_name", phonePackageBean.getTel_menu().get(packSele).getName());
                                map.put("tel_price", phonePackageBean.getTel_menu().get(packSele).getPrice());
                                map.put("law_id", lawId);
                                map.put("talk_id", talkId != null ? talkId : "");
                                map.put("tel_time", phonePackageBean.getTel_menu().get(packSele).getTel_time());
                                map.put("user_mobile", etLawyerPhone.getText().toString().trim());
                                mPresenter.callAliPay(map);
                                popupWindow.dismiss();
                                break;
                        }

                    }
                });
            }


        });
    }


    @SuppressLint("SetTextI18n")
    public void getTelMenuSuccess(PhonePackageBean bean) {
        this.phonePackageBean = bean;
        // Each tel_menu item i shows row i, sets the title from the item's name through
        // MyTextUtils.setTextSize with the lengths of tel_time and name and a 0.6 factor, and sets
        // the price as price plus "元". For example, tel_time 30 gives a time string "30" of length
        // 2.
        for (int i = 0; i < bean.getTel_menu().size(); i++) {
            PhonePackageBean.TelMenuBean item = bean.getTel_menu().get(i);
            llSeles.get(i).setVisibility(View.VISIBLE);
            String time = item.getTel_time() + "";
            String timeStr = item.getName();
            String money = item.getPrice();
            tvs.get(i).setText(MyTextUtils.setTextSize(time.length(), timeStr.length(), timeStr, 0.6f));
            tvMoneys.get(i).setText(money + "元");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void aliPaySuccess(Map<String, String> map) {
        JSONObject jsonObject = new JSONObject(map);
        LogUtils.e("payByAli", "jsonObject = " + jsonObject.toString());
        // The resultStatus string picks the branch. 9000 posts what 1 with a 400 ms delay to open
        // the success screen. 4000 shows a toast chosen by whether Alipay is installed. 6001 does
        // nothing, 6002 shows a network toast, and any other code is ignored.
        String resultCode = map.get("resultStatus");
        LogUtils.e("payByAli", "resultCode = " + resultCode);
        if (resultCode.equals("9000")) {
            LogUtils.e("payByAli", "time = " + (System.currentTimeMillis() - payStartTime));
            mHandler.sendEmptyMessageDelayed(1, 400);
        } else if (resultCode.equals("4000")) {
            if (!IsInstalledUtils.isAliPayInstalled(mContext)) {
                ToastUtil.show("手机尚未安装支付宝");
            } else {
                ToastUtil.show("系统异常");
            }
        } else if (resultCode.equals("6001")) {//用户中途取消
        } else if (resultCode.equals("6002")) {//网络连接出错
            ToastUtil.show("网络连接出错");
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResultSuccess(Map<String, Boolean> map) {
        super.onRequestPermissionsResultSuccess(map);
        // When CALL_PHONE is reported granted, it dials lawMobile with ACTION_CALL. It first
        // rechecks the real permission and asks again instead of starting the call if it is
        // missing.
        if (map.get(Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + lawMobile));
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                this.checkSelfPermission(new String[]{Manifest.permission.CALL_PHONE});
                return;
            }
            this.startActivity(intent);
        }
    }

    @Override
    public void callAliPaySuccess(final AliPayBean bean) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // orderNo is saved before payment starts, so the success screen and any retry use this
        // order. payV2 runs on a new thread, and its result map is posted to mHandler as what 0.
        final String orderInfo = bean.getOrderInfo();
        orderNo = bean.getOrder_id();//流水号
        new Thread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void run() {
                PayTask alipay = new PayTask(PhonePackageActivity.this);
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
    public void getLawInfoSuccess(LawyerInfoBean bean) {
        lawName = bean.getData().getLaw_name();
        // Concatenating with "" turns the mobile value into the string used in the tel: URI.
        lawMobile = bean.getData().getMobile() + "";
        tvLawyerName.setText(lawName);
    }

    @Override
    public void callWxPaySuccess(WxPayBean bean) {
        // Keeps the order id for the success screen and hands the parsed pay parameters to
        // WeixinUtils; the outcome comes back in onSuccess or onFailure.
        orderNo = bean.getOrder_id();
        weixinUtils.pay(bean.pareseBean());
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {
        // Any WeChat success, whatever its requestCode, opens the success screen with the current
        // orderNo and closes this one.
        startNewActivity(new Intent(this, PaySuccessActivity.class).putExtra("TEL_ID", orderNo));
        finish();
    }

    @Override
    public void onFailure(int errorCode, String msg) {

    }
}
