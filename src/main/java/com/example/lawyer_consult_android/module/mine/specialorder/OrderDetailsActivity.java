/*
 * Shows one consultation order, loaded by the id from the launching intent, and lets the user pay
 * it with WeChat or Alipay, cancel it, or phone customer service. The presenter's success
 * callbacks fill the views and store the order in orderDetailsBean, which the payment methods read
 * later to build their request parameters. Alipay runs on a worker thread and hands its result map
 * back to the UI thread through mHandler. WeChat results come back through onSuccess and
 * onFailure. A successful payment re-requests the details and posts EMessage(2) on EventBus, and
 * the popups and cancel dialog are built on first use and then reused.
 */
package com.example.lawyer_consult_android.module.mine.specialorder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.KefuBean;
import com.example.lawyer_consult_android.bean.OrderDetailsBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.module.adapter.KefuAdapter02;
import com.example.lawyer_consult_android.utils.DialogUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.MyDateUtil;
import com.example.lawyer_consult_android.utils.PopwinUtils;
import com.example.lawyer_consult_android.utils.ScreenUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.lawyer_consult_android.weiget.WrapContentLinearLayoutManager;
import com.example.weixinlib.WeixinUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 咨询订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.IView,
        EasyPermissions.PermissionCallbacks, WeixinUtils.OnResultListener{

    /**
     * Views bound by ButterKnife to ids in the layout named by bindLayoutId.
     */
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_lawyer_area)
    TextView tvLawyerArea;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_sp_status_nopay)
    LinearLayout llSpStatusNopay;
    @BindView(R.id.ll_sp_status_ing)
    LinearLayout llSpStatusIng;
    @BindView(R.id.ll_sp_status_noevaluate)
    LinearLayout llSpStatusNoevaluate;
    @BindView(R.id.btn_find_kefu)
    Button btnFindKefu;
    @BindView(R.id.btn_pay_now)
    Button btnPayNow;
    @BindView(R.id.btn_rm_order)
    Button btnRmOrder;
    @BindView(R.id.btn_evaluate)
    Button btnEvaluate;


    /**
     * Customer-service popup, built by showKefu after the service list arrives; a non-null value
     * means the list was already fetched, so later clicks only reshow it.
     */
    private PopupWindow pwKefu;
    /**
     * Payment-type popup built by showPayType on the first pay click; callAliPaySuccess and the
     * popup's own pay button both dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * The same array is used for the permission check and for the permission request.
     */
    private String[] callPermissions = {Manifest.permission.CALL_PHONE};
    /**
     * Cancel-confirmation dialog, built once and shown again on later clicks; cancelOrderSuccess
     * and showError both close it.
     */
    private Dialog dialog;
    /**
     * Order id from the "SP_ID" extra, sent as "sp_id" by both the details request and the cancel
     * request.
     */
    private String spId;
    /**
     * Assigned only in getOrderDetailsSuccess; showPayType, payByWx and payByAli dereference it,
     * so they need the details to have loaded first.
     */
    private OrderDetailsBean.DataBean orderDetailsBean;
    private WeixinUtils weixinUtils;
    /**
     * Request code passed to EasyPermissions and checked again in onPermissionsGranted.
     */
    private final int CALL_PHONE = 1003;
    /**
     * Number to dial, set by callKefu just before the permission check; it stays empty until then.
     */
    private String kefuTel = "";

    /**
     * The Handler is created while the activity is constructed on the main thread, so
     * handleMessage runs on the UI thread even though the Alipay result is sent from a worker
     * thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    LogUtils.e("alipayResult",payResult);
                    /**
                     * resultStatus 映射如下
                     * 9000——订单支付成功
                     * 4000——订单支付失败
                     * 6001——用户中途取消
                     * 6002——网络连接出错
                     * */
                    String resultStatus = payResult.get("resultStatus");
                    // Any status outside the four mapped codes keeps -1 and reaches the default
                    // branch with no message; for example "8000" gives -1 and shows nothing.
                    int payResultStatus = -1;

                    // Turns the SDK's string code into a small index for the next switch; for
                    // example "6001" becomes 2.
                    switch(resultStatus){
                        case "9000":
                            payResultStatus = 0;
                            break;
                        case "4000":
                            payResultStatus = 1;
                            break;
                        case "6001":
                            payResultStatus = 2;
                            break;
                        case "6002":
                            payResultStatus = 3;
                            break;
                    }
                    switch (payResultStatus) {
                        // On success the details are re-requested so the status text and visible
                        // button group match the paid order, and EMessage(2) tells EventBus
                        // subscribers to reload their lists.
                        case 0:
                            // 刷新接口
                            initDataByNet();
                            // 刷新列表
                            EventBus.getDefault().post(new EMessage(2));

                            break;
                        case 1:
                            ToastUtil.show("系统异常");
                            break;
                        case 2:
                            // 用户取消，不提示
                            break;
                        case 3:
                            ToastUtil.show("网络连接出错");
                            break;
                            default:
                                break;
                    }
                    // Returning true marks the what==0 message as handled; any other what value
                    // falls through and returns false.
                    return true;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter();
    }

    @Override
    protected void initConfig() {

        // Null if the extra is absent, and then it is sent unchanged as the sp_id parameter.
        spId = getIntent().getStringExtra("SP_ID");
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        title.setTvTitle("订单详情");
        title.setBlueTheme(true);
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initDataByCache() {
        // The activity is passed as the OnResultListener, so WeChat payment outcomes arrive in
        // onSuccess or onFailure; this object must exist before wxPaySuccess calls pay on it.
        weixinUtils = new WeixinUtils(mContext,this);
    }

    @Override
    protected void initDataByNet() {
        // Only the order id is sent; the result comes back through getOrderDetailsSuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("sp_id", spId);
        mPresenter.getOrderDetails(params);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getOrderDetailsSuccess(OrderDetailsBean bean) {
        // Kept in a field because the payment popup and both pay methods read their values from it
        // later.
        orderDetailsBean = bean.getData();
        tvLawyerArea.setText(orderDetailsBean.getPro_name());
        tvSubscribe.setText(orderDetailsBean.getSp_content());
        // The amount is shown here with the yuan suffix, while the payment popup shows the raw
        // value.
        tvMoney.setText(orderDetailsBean.getPay_money() + "元");
        tvTime.setText(MyDateUtil.stampToTime(orderDetailsBean.getTo_order_time()));
        // The status code picks the button group. 1 shows the unpaid group, 2 shows the
        // in-progress group, and 3 and 4 hide both. Any other code leaves the status text and
        // visibility as they were.
        switch (orderDetailsBean.getSp_status()) {
            case 1: {
                tvStatus.setText("未支付");
                llSpStatusIng.setVisibility(View.GONE);
                llSpStatusNopay.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                tvStatus.setText("进行中");
                llSpStatusIng.setVisibility(View.VISIBLE);
                llSpStatusNopay.setVisibility(View.GONE);
            }
            break;
            case 3: {
                tvStatus.setText("已完成");
                llSpStatusIng.setVisibility(View.GONE);
                llSpStatusNopay.setVisibility(View.GONE);
            }
            break;
            case 4: {
                tvStatus.setText("已取消");
                llSpStatusIng.setVisibility(View.GONE);
                llSpStatusNopay.setVisibility(View.GONE);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void cancelOrderSuccess() {
        // The confirmation dialog is closed before finishing so it is not left attached to a
        // finishing window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Result code 200 tells the starting activity that the order was cancelled.
        setResult(200);
        finish();
    }

    @Override
    public void callAliPaySuccess(String orderInfo) {
        // The payment-type popup is closed before the Alipay flow takes over the screen.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // A final copy is made so the anonymous Runnable can capture the order string.
        final String payInfo = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes or leaves the Alipay flow, which is why it
                // runs on a separate thread rather than the UI thread; true asks the SDK to show
                // its loading indicator.
                PayTask alipay = new PayTask(OrderDetailsActivity.this);
                LogUtils.e("payByAli","orderInfo = " + payInfo);
                Map<String, String> result = alipay.payV2(payInfo, true);

                // The result map travels as msg.obj with what 0, matching the Handler case that
                // decodes resultStatus.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showError(String msg, String type) {
        // Closes the cancel dialog as well, so a failed cancel request does not leave it open.
        super.showError(msg, type);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void wxPaySuccess(WxPayBean bean) {
        // Starts the WeChat client with the parsed server response; the outcome arrives later
        // through onSuccess or onFailure.
        weixinUtils.pay(bean.pareseBean());

    }

    @Override
    public void getKefuSuccess(KefuBean bean) {
        // The popup built here is stored in pwKefu, so later clicks on the service button skip the
        // network call.
        showKefu(bean);
    }

    @OnClick({R.id.btn_rm_order, R.id.btn_pay_now, R.id.btn_find_kefu, R.id.btn_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_find_kefu:
                // The first click fetches the service list through the presenter, and
                // getKefuSuccess builds the popup. Later clicks dim the screen and reshow the
                // cached popup at the bottom of the window.
                if (pwKefu == null) {
                    mPresenter.getKefu();
                } else {
                    ScreenUtils.lightoff(this);
                    pwKefu.showAtLocation(this.getWindow().getDecorView(),
                            Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.btn_pay_now:
                // The payment popup is cached the same way, with showPayType building it once.
                if (popupWindow == null) {
                    showPayType();
                } else {
                    ScreenUtils.lightoff(this);
                    popupWindow.showAtLocation(this.getWindow().getDecorView(),
                            Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.btn_rm_order:
                showDialogSureCancel();
                break;
            default:
                break;
        }
    }
    @SuppressLint("SetTextI18n")
    public void showPayType() {
        // paySele lives in the anonymous initializer, and popupWindow is reused, so the chosen
        // method is kept when the popup is reopened; it starts at 0, WeChat.
        popupWindow = new PopwinUtils(mContext, R.layout.popwin_pay_type)
                .createPopwin(new PopwinUtils.InitPopwind() {

                    //支付类型 0=微信  1=支付宝
                    private int paySele = 0;
                    private TextView tvCancel;
                    private TextView tvMoney;
                    private LinearLayout llWechatPay;

                    private LinearLayout llAliPay;
                    private ImageView ivSel01;
                    private ImageView ivSel02;
                    private Button btnPay;

                    // The amount and views are read once here, so the popup keeps the amount from
                    // the details loaded when it was built.
                    @Override
                    protected void initView(View view) {
                        tvCancel = view.findViewById(R.id.tv_cancel);
                        tvMoney =  view.findViewById(R.id.tv_money);
                        llWechatPay =  view.findViewById(R.id.ll_wechat_pay);
                        ivSel01 =  view.findViewById(R.id.iv_sel_01);
                        llAliPay =  view.findViewById(R.id.ll_ali_pay);
                        ivSel02 =  view.findViewById(R.id.iv_sel_02);
                        btnPay =  view.findViewById(R.id.btn_pay);
                        // This amount is read from orderDetailsBean when the popup is built.
                        tvMoney.setText(orderDetailsBean.getPay_money());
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

                        //支付方式 0=微信，1=支付宝
                        llWechatPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping the method that is already selected does nothing;
                                // otherwise the two check icons swap.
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
                                // The Alipay row mirrors the WeChat row, with the selected and
                                // unselected icons reversed.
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
                                // The payment request is sent first and then the popup is
                                // dismissed; the popup object is kept, so its selection survives.
                                switch (paySele) {
                                    case 0:
                                        //0=微信
                                        payByWx();
                                        if (popupWindow.isShowing()) {
                                            popupWindow.dismiss();
                                        }
                                        break;

                                    case 1:
                                        //1=支付宝
                                        payByAli();
                                        if (popupWindow.isShowing()) {
                                            popupWindow.dismiss();
                                        }
                                        break;
                                }
                            }
                        });
                    }
                });
    }
    //微信支付
    private void payByWx() {

        // Builds the same parameters as payByAli, all taken from orderDetailsBean; the server's
        // reply reaches wxPaySuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("pay_money", orderDetailsBean.getPay_money());
        params.put("good_name", orderDetailsBean.getPro_name());
        params.put("good_id", orderDetailsBean.getPro_id());
        params.put("order_no", orderDetailsBean.getSp_order_sn());
        // The constant "2" is sent as body by both payment methods.
        params.put("body", "2");
        params.put("cate_id", orderDetailsBean.getCate_id());
        params.put("cate_name", orderDetailsBean.getCate_name());
        params.put("client_id", orderDetailsBean.getClient_id());
        params.put("client_name", orderDetailsBean.getClient_name());
        params.put("content", orderDetailsBean.getSp_content());
        // Each parameter is logged under the tag payorder, one line per key.
        LogUtils.e("payorder","pay_money = " + orderDetailsBean.getPay_money());
        LogUtils.e("payorder","good_name = " + orderDetailsBean.getPro_name());
        LogUtils.e("payorder","good_id = " + orderDetailsBean.getPro_id());
        LogUtils.e("payorder","order_no = " + orderDetailsBean.getSp_order_sn());
        LogUtils.e("payorder","body = " + 2);
        LogUtils.e("payorder","cate_id = " + orderDetailsBean.getCate_id());
        LogUtils.e("payorder","cate_name = " + orderDetailsBean.getCate_name());
        LogUtils.e("payorder","client_id = " + orderDetailsBean.getClient_id());
        LogUtils.e("payorder","client_name = " + orderDetailsBean.getClient_name());
        LogUtils.e("payorder","content = " + orderDetailsBean.getSp_content());
        mPresenter.callWxPay(params);
    }

    /**
     * Alipay counterpart of payByWx; the order string the server returns is handled in
     * callAliPaySuccess.
     */
    public void payByAli() {
        Map<String, Object> params = new HashMap<>();
        params.put("pay_money", orderDetailsBean.getPay_money());
        params.put("good_name", orderDetailsBean.getPro_name());
        params.put("good_id", orderDetailsBean.getPro_id());
        params.put("order_no", orderDetailsBean.getSp_order_sn());
        params.put("body", "2");
        params.put("cate_id", orderDetailsBean.getCate_id());
        params.put("cate_name", orderDetailsBean.getCate_name());
        params.put("client_id", orderDetailsBean.getClient_id());
        params.put("client_name", orderDetailsBean.getClient_name());
        params.put("content", orderDetailsBean.getSp_content());
        // The tag payorder1 tells these log lines apart from the WeChat ones.
        LogUtils.e("payorder1","pay_money = " + orderDetailsBean.getPay_money());
        LogUtils.e("payorder1","good_name = " + orderDetailsBean.getPro_name());
        LogUtils.e("payorder1","good_id = " + orderDetailsBean.getPro_id());
        LogUtils.e("payorder1","order_no = " + orderDetailsBean.getSp_order_sn());
        LogUtils.e("payorder1","body = " + 2);
        LogUtils.e("payorder1","cate_id = " + orderDetailsBean.getCate_id());
        LogUtils.e("payorder1","cate_name = " + orderDetailsBean.getCate_name());
        LogUtils.e("payorder1","client_id = " + orderDetailsBean.getClient_id());
        LogUtils.e("payorder1","client_name = " + orderDetailsBean.getClient_name());
        LogUtils.e("payorder1","content = " + orderDetailsBean.getSp_content());
        mPresenter.callAliPay(params);
    }

    private void showDialogSureCancel() {
        // The dialog is reused after the first time, so its text and listeners are set only once.
        if (dialog != null) {
            dialog.show();
        } else {
            // The listeners read the dialog field when clicked, and by then this assignment has
            // finished.
            dialog = DialogUtils.createLoadingDialog(mContext, R.layout.dialog_adopt,
                    R.id.ll_diolog, new DialogUtils.InitInterface() {
                        private TextView tvDialogMsg;
                        private TextView tvCancel;
                        private TextView tvSure;

                        @Override
                        protected void initView(View view) {
                            tvDialogMsg = view.findViewById(R.id.tv_dialog_msg);
                            tvCancel = view.findViewById(R.id.tv_cancel);
                            tvSure = view.findViewById(R.id.tv_sure);
                            tvDialogMsg.setText("确认取消订单？");
                        }

                        @Override
                        public void initListener() {
                            super.initListener();
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            tvSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 取消订单
                                    Map<String, Object> params = new HashMap<>();
                                    // Confirming sends the cancel request and leaves the dialog
                                    // open until cancelOrderSuccess or showError closes it.
                                    params.put("sp_id", spId);
                                    mPresenter.cancelOrder(params);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * 获取电话权限
     */
    private void getCallPhonePermission() {
        // ACTION_DIAL opens the dialer with the number already filled in, using whatever kefuTel
        // held when this runs.
        if (EasyPermissions.hasPermissions(mContext, callPermissions)) {
            // 拨打客服电话
            Intent call = new Intent(Intent.ACTION_DIAL);
            call.setData(Uri.parse("tel:" + kefuTel));
            mContext.startActivity(call);
        } else {
            // The user's answer returns through onRequestPermissionsResult, which forwards it so
            // EasyPermissions can call onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(this,
                    "需要获取您的相册、照相使用权限", CALL_PHONE, callPermissions);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding EasyPermissions would never call the granted or denied callbacks
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the CALL_PHONE request code dials, using the number callKefu stored before asking.
        if (requestCode == CALL_PHONE) {
            // 拨打客服电话
            Intent call = new Intent(Intent.ACTION_DIAL);
            call.setData(Uri.parse("tel:" + kefuTel));
            mContext.startActivity(call);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The same toast is shown for any denied request code.
        ToastUtil.show("请同意相关权限，否则功能无法使用");
    }

    private void showKefu(KefuBean bean) {
        // Each call builds a new popup and replaces pwKefu; the service list is shown in a
        // vertical RecyclerView.
        pwKefu = new PopwinUtils(mContext, R.layout.popwin_kefu)
                .createPopwin(new PopwinUtils.InitPopwind() {

                    private TextView tvCancel;
                    private RecyclerView rvKefu;


                    @Override
                    protected void initView(View view) {
                        tvCancel = view.findViewById(R.id.tv_cancel);
                        rvKefu = view.findViewById(R.id.rv_kefu);

                        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        rvKefu.setLayoutManager(manager);

                        // The adapter receives both the service data and this activity.
                        rvKefu.setAdapter(new KefuAdapter02(bean, OrderDetailsActivity.this));
                    }

                    @Override
                    public void initListener() {
                        super.initListener();
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The null check covers a tap that arrives before the assignment
                                // to pwKefu has finished.
                                if (pwKefu != null && pwKefu.isShowing()) {
                                    pwKefu.dismiss();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Stores the number first, because both the immediate dial and the later permission callback
     * read kefuTel.
     */
    public void callKefu(String tel) {
        this.kefuTel = tel;
        // The service popup is closed before the dialer or the permission prompt appears.
        if (pwKefu != null && pwKefu.isShowing()) {
            pwKefu.dismiss();
        }
        getCallPhonePermission();
    }

    @Override
    public void onSuccess(int flag, Object res) {
        initDataByNet();
        EventBus.getDefault().post(new EMessage(2));

    }

    @Override
    public void onFailure(int flag, String res) {
        // Every failure flag shows the same toast, and the order view is not refreshed.
        ToastUtil.show("支付失败");
    }
}
