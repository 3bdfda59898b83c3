/*
 * Collects a client, a category and a free-text question for one special column named in the
 * intent, then pays for it through WeChat or Alipay. Taps on the two selector rows ask the
 * presenter for the column menu, and getClimenuSuccess stores the price and body code and lazily
 * builds the wheel popup that pwType points to. The pay button opens the payment-type popup only
 * once both clientId and cateId are set, and that popup's pay button sends every collected field
 * to the presenter. Alipay runs on a worker thread and reports back through mHandler to
 * aliPaySuccess, while WeChat results arrive through onSuccess and onFailure.
 */
package com.example.lawyer_consult_android.module.special;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.example.lawyer_consult_android.PaySuccess02Activity;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.CliMenuBean;
import com.example.lawyer_consult_android.bean.ProPageBean;
import com.example.lawyer_consult_android.bean.SpecialMenuBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.module.mine.specialorder.OrderDetailsActivity;
import com.example.lawyer_consult_android.utils.IsInstalledUtils;
import com.example.lawyer_consult_android.utils.KeyboardUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.PopwinUtils;
import com.example.lawyer_consult_android.utils.ScreenUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.weixinlib.WeixinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AddSpecialActivity extends BaseActivity<AddSpecialPresenter> implements AddSpecialContract.IView, WeixinUtils.OnResultListener, PublicTitle.FinishListener {


    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.ll_select_client)
    LinearLayout llSelectClient;
    @BindView(R.id.tv_cate_name)
    TextView tvCateName;
    @BindView(R.id.ll_select_sort)
    LinearLayout llSelectSort;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_txt_count)
    TextView tvTxtCount;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Stays null until a menu response with a non-empty client list arrives while pwType is 1, and
     * while it is null every tap on the client row requests the menu again.
     */
    private PopupWindow pwSelectClient;
    /**
     * Same lifecycle as pwSelectClient, but built from the consult list when pwType is 2.
     */
    private PopupWindow pwSelectSort;

    /**
     * Created in initConfig and given this activity, which implements
     * WeixinUtils.OnResultListener, so WeChat outcomes come back to onSuccess and onFailure.
     */
    private WeixinUtils weixinUtils;

    //一个专栏确定
    private long proId = -1;
    /**
     * proId and proName are replaced in initConfig by the PRO_ID and PRO_NAME extras. proId falls
     * back to 0 there, and proName becomes null if the extra is absent; both are sent as good_id
     * and good_name.
     */
    private String proName = "";

    /**
     * cateId -1 means no category has been chosen, and while it stays -1 the pay button toasts
     * cateName, whose default text serves as the prompt.
     */
    private long cateId=-1;
    private String cateName="请选择涉及分类";//读取专栏菜单栏,分类
    /**
     * clientId -1 blocks payment the same way, and the pay button then toasts the default text of
     * clientName.
     */
    private long clientId=-1;
    /**
     * Filled from pay_money in the menu response. Payment can only start after a client and a
     * category have been picked from that response, so this value is already set by then.
     */
    private int payMoney=0;//获取支付金额

    /**
     * Set from the Alipay response so that a cancelled Alipay payment can open this order's
     * details.
     */
    private String orderNo="";//订单号

    /**
     * Copied from the menu response and sent unchanged as body in the payment request.
     */
    private int body=-1;//底层字段
    private String clientName="请选择委托方";//选择委托

    /**
     * Both selector rows send the identical getClimenu request, so this records which row was
     * tapped last (1 client, 2 category) and tells getClimenuSuccess which list and popup to
     * build.
     */
    private int pwType=0;//委托方和分类选择

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_go_law;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected AddSpecialPresenter createPresenter() {
        return new AddSpecialPresenter();
    }

    @Override
    protected void initConfig() {
        // A missing PRO_ID yields 0, so the -1 from the field initializer never survives past this
        // point.
        proId = getIntent().getLongExtra("PRO_ID", 0);
        proName = getIntent().getStringExtra("PRO_NAME");
        weixinUtils = new WeixinUtils(this, this);
    }

    @Override
    protected void initView() {
        initTitle();
    }

    private void initTitle() {
        title.setTvTitle(proName);
        title.setBlueTheme(true);
        title.setFinishListener(this);
    }

    @Override
    protected void initListener() {
        // The watcher enables the pay button according to the question's length.
        etContent.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int len) {
            // Example: typing the first character gives length 1, which enables the pay button and
            // shows 1/200 in grey, and deleting it back to 0 disables the button again. At 200 or
            // more the counter is pinned to 200/200 in red and the button keeps its last state.
            int length = s.length();
            if (length < 200) {
                if (length==0){
                    btnPay.setEnabled(false);
                    btnPay.setBackgroundResource(R.drawable.btn_back_grey08_c25dp);
                }else {
                    btnPay.setEnabled(true);
                    btnPay.setBackgroundResource(R.drawable.btn_back_4faef9_c25dp);
                }
                tvTxtCount.setText(length + "/200");
                tvTxtCount.setTextColor(getResources().getColor(R.color.grey_01));
            }else {
                tvTxtCount.setText("200/200");
                tvTxtCount.setTextColor(getResources().getColor(R.color.red_01));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Every branch hides the keyboard first, before it shows a popup or starts a request.
     */
    @OnClick({R.id.ll_select_client, R.id.ll_select_sort, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_client://委托人确定
                hideKeyBoard();
                // Set before the request because getClimenuSuccess reads it when the reply
                // arrives.
                pwType=1;
                // Null means the popup was never built, either on the first tap or after an empty
                // list, so the menu is fetched. Otherwise the cached popup is shown at the bottom
                // after ScreenUtils.lightoff.
                if (pwSelectClient == null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("pro_id", proId);
                    map.put("pro_name", proName);
                    mPresenter.getClimenu(map);
                } else {
                    ScreenUtils.lightoff(this);
                    pwSelectClient.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.ll_select_sort://专栏分类
                hideKeyBoard();
                // Same request as the client row; only pwType differs, so the reply builds the
                // category popup instead.
                pwType=2;
                if (pwSelectSort == null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("pro_id", proId);
                    map.put("pro_name", proName);
                    mPresenter.getClimenu(map);
                } else {
                    ScreenUtils.lightoff(this);
                    pwSelectSort.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.btn_pay://支付按钮
                hideKeyBoard();
                // The client is checked before the category, so when neither is chosen only the
                // client prompt appears.
                if (clientId==-1){
                    ToastUtil.show(clientName);
                }else if (cateId==-1){
                    ToastUtil.show(cateName);
                }else {
                    //开启支付弹框
                    if (popupWindow == null) {
                        // The first time the checks pass, the payment popup is built; later taps
                        // reuse it, so the earlier pay-type choice persists.
                        showPayType();
                    } else {
                        ScreenUtils.lightoff(this);
                        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
        }
    }

    /**
     * Hides the keyboard only when the question field currently has focus.
     */
    private void hideKeyBoard(){
        if (etContent.isFocused()) {
            KeyboardUtils.hideKeyboard(this);
        }
    }

    @Override
    public void getPromenuSuccess(List<SpecialMenuBean> listBeans) {

    }

    /**
     * 获取专栏分类和委托方
     * @param bean
     */
    @Override
    public void getClimenuSuccess(CliMenuBean bean) {
        // body and pay_money are stored on every reply, whichever row asked, so the payment
        // request uses the values from the most recent menu response.
        body=bean.getData().getBody();
        payMoney=bean.getData().getPay_money();
        switch (pwType){
            case 1://委托
                // Copied into a local list that the popup's listeners capture, so later selections
                // index into this snapshot.
                List<CliMenuBean.DataBean.ClientBean> clientBeans=new ArrayList<>(bean.getData().getClient());
                // An empty list only shows a toast and leaves pwSelectClient null, so the next tap
                // requests the menu again.
                if (clientBeans.size()==0){
                    ToastUtil.show("暂无数据");
                }else {
                    // An already-built popup is kept as it is, and its list is not refreshed from
                    // a newer reply.
                    if (pwSelectClient==null){
                        pwSelectClient=new PopwinUtils(this,R.layout.popwin_special_menu).createPopwin(new PopwinUtils.InitPopwind() {

                            private WheelView wheelViewCenter;
                            private TextView tvCancel;
                            private TextView tvSure;

                            @Override
                            protected void initView(View view) {
                                wheelViewCenter=view.findViewById(R.id.wheel_view_center);
                                tvCancel=view.findViewById(R.id.tv_cancel);
                                tvSure = view.findViewById(R.id.tv_sure);
                                // Non-cyclic, so the wheel stops at the first and last names
                                // instead of wrapping around.
                                wheelViewCenter.setCyclic(false);

                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < clientBeans.size(); i++) {
                                    list.add(clientBeans.get(i).getClient_name());
                                }
                                wheelViewCenter.setAdapter(new ArrayWheelAdapter<>(list));
                            }

                            @Override
                            public void initListener() {
                                tvSure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The wheel index maps directly onto clientBeans because
                                        // the adapter list was built in the same order. For
                                        // example, index 2 picks the third client's id and name.
                                        int currentItem = wheelViewCenter.getCurrentItem();
                                        clientId=clientBeans.get(currentItem).getClient_id();
                                        clientName=clientBeans.get(currentItem).getClient_name();
                                        tvClientName.setText(clientName);
                                        pwSelectClient.dismiss();
                                    }
                                });
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pwSelectClient.dismiss();
                                    }
                                });

                            }
                        });
                    }
                }
                break;
            case 2://专栏分类
                // Same flow as the client case, but it uses the consult list and the category
                // popup.
                List<CliMenuBean.DataBean.ConsultBean> consultBeans=new ArrayList<>(bean.getData().getConsult());
                if (consultBeans.size()==0){
                    ToastUtil.show("暂无数据");
                }else {
                    if (pwSelectSort == null) {
                        pwSelectSort = new PopwinUtils(this, R.layout.popwin_special_menu).createPopwin(new PopwinUtils.InitPopwind() {
                            private WheelView wheelViewCenter;
                            private TextView tvCancel;
                            private TextView tvSure;

                            @Override
                            protected void initView(View view) {
                                wheelViewCenter = view.findViewById(R.id.wheel_view_center);
                                wheelViewCenter.setCyclic(false);

                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < consultBeans.size(); i++) {
                                    list.add(consultBeans.get(i).getCate_name());
                                }
                                wheelViewCenter.setAdapter(new ArrayWheelAdapter<>(list));

                                tvCancel = view.findViewById(R.id.tv_cancel);
                                tvSure = view.findViewById(R.id.tv_sure);
                            }

                            @Override
                            public void initListener() {
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pwSelectSort.dismiss();
                                    }
                                });
                                tvSure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The index maps onto consultBeans in adapter order, and
                                        // the chosen id clears the cateId == -1 check on the pay
                                        // button.
                                        int currentItem = wheelViewCenter.getCurrentItem();
                                        cateId=consultBeans.get(currentItem).getCate_id();
                                        cateName=consultBeans.get(currentItem).getCate_name();
                                        tvCateName.setText(cateName);
                                        pwSelectSort.dismiss();
                                    }
                                });
                            }


                        });
                    }
                }
                break;
        }
    }

    @Override
    public void getProPageSuccess(ProPageBean bean) {

    }

    @Override
    public void getProServerSuccess() {

    }

    //0: 支付宝返回结果  1: 支付成功跳转
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        // The Handler is created while the activity is constructed on the main thread, so messages
        // posted from the Alipay worker thread are handled where views can be updated.
        @Override
        public boolean handleMessage(@NonNull Message message) {

            switch (message.what) {
                case 0:
                    LogUtils.e("alipayResult",message.obj);
                    // Unchecked cast: in this class only callPayByAliSuccess sends what 0, and it
                    // puts the payV2 result map into obj.
                    Map<String, String> resultMap = (Map<String, String>) message.obj;
                    aliPaySuccess(resultMap);
                    return true;
                // what 1 is sent, with a 400 ms delay, by aliPaySuccess after a successful status.
                case 1:
                    startNewActivity(PaySuccess02Activity.class);
                    finish();
                    return true;
            }
            return false;
        }
    });

    /**
     * The payment-type popup, built once by showPayType. Its cancel and pay buttons dismiss it,
     * and callPayByAliSuccess dismisses it again.
     */
    private PopupWindow popupWindow;

    @Override
    public void callPayByAliSuccess(AliPayBean bean) {
        // This assumes showPayType has already run, which is true whenever a pay request was sent
        // from the popup.
        popupWindow.dismiss();
        String orderInfo=bean.getOrderInfo();
        orderNo=bean.getOrder_id();
        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread, and its result
        // goes back through mHandler because aliPaySuccess touches the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AddSpecialActivity.this);
                LogUtils.e("payByAli","orderInfo = "+orderInfo);
                //订单支付
                Map<String, String> result = alipay.payV2(orderInfo, true);
                //Message是Android系统的消息处理机制，Handler正好是处理消息的，标配
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Reached through the presenter after the popup's pay button picks WeChat.
     */
    @Override
    public void payByWxSuccess(WxPayBean bean) {
        // The bean's pareseBean() result is handed to WeixinUtils, and the outcome comes back
        // through onSuccess or onFailure.
        weixinUtils.pay(bean.pareseBean());
    }

    /**
     * payMoney is read when the popup is built, so the amount shown is the value held at the first
     * successful tap on the pay button.
     */
    public void showPayType() {
        popupWindow = new PopwinUtils(mContext, R.layout.popwin_pay_type).createPopwin(new PopwinUtils.InitPopwind() {
            private TextView tvCancel;
            private TextView tvMoney;
            private LinearLayout llWechatPay;
            private ImageView ivSel01;
            private LinearLayout llAliPay;
            private ImageView ivSel02;
            private Button btnPay;

            // 0 selects WeChat and 1 selects Alipay. It starts at WeChat and lives as long as the
            // popup, so the choice survives closing and reopening it.
            private int paySele = 0;//支付方式选择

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
                tvMoney.setText(String.valueOf(payMoney));
            }

            @Override
            public void initListener() {
                super.initListener();
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                llWechatPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skips the icon swap when WeChat is already the selection.
                        if (paySele != 0) {
                            paySele = 0;
                            ivSel01.setImageResource(R.mipmap.ic_consultation_chose_sel);
                            ivSel02.setImageResource(R.mipmap.ic_paychose_nor);
                        }
                    }
                });
                llAliPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting Alipay swaps which icon shows the selected state.
                        if (paySele != 1) {
                            paySele = 1;
                            ivSel01.setImageResource(R.mipmap.ic_paychose_nor);
                            ivSel02.setImageResource(R.mipmap.ic_consultation_chose_sel);
                        }
                    }
                });

                btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Gathers every choice made on the screen into one request map, and the
                        // same map goes to whichever channel paySele names.
                        Map<String,Object> map=new HashMap<>() ;
                        map.put("pay_money",payMoney);//支付金额
                        map.put("good_name",proName);//支付的是哪一个专栏
                        map.put("good_id",proId);//支付的哪一个专栏
                        map.put("body",body);//底层编码
                        map.put("cate_id",cateId);//选择的分类
                        map.put("cate_name",cateName);//选择的分类
                        map.put("client_id",clientId);//委托
                        map.put("client_name",clientName);//委托名
                        map.put("content",etContent.getText().toString());//具体问题
                        switch (paySele){
                            case 0:
                                mPresenter.payByWx(map);
                                break;
                            case 1:
                                mPresenter.payByAli(map);
                                break;
                        }
                        // Dismissed as soon as the request is sent; for Alipay,
                        // callPayByAliSuccess calls dismiss again when the order info arrives.
                        popupWindow.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Reached from mHandler's what 0 branch. It first turns Alipay's resultStatus string into a
     * local flag, then acts on that flag.
     */
    @Override
    public void aliPaySuccess(Map<String, String> map) {
        int flag;//0 支付成功 1 支付宝未安装或异常 2 支付取消 3 网络出错
        // requireNonNull throws if the result map has no resultStatus entry.
        switch (Objects.requireNonNull(map.get("resultStatus"))) {
            case "9000":
                flag = 0;
                break;
            case "4000":
                flag = 1;
                break;
            case "6001":
                flag = 2;
                break;
            case "6002":
                flag = 3;
                break;
            default:
                // Any other status maps to -1, which no case below handles, so nothing is shown.
                flag = -1;
                break;
        }
        switch (flag) {
            case 0://支付成功
                Message msg = new Message();
                msg.what = 1;
                // The success screen opens 400 ms later through mHandler's what 1 branch, which
                // also closes this screen.
                mHandler.sendMessageDelayed(msg, 400);
                break;
            case 1://未安装
                // Status 4000 is split into two messages by checking whether Alipay is installed.
                if (!IsInstalledUtils.isAliPayInstalled(mContext)) {
                    ToastUtil.show("手机尚未安装支付宝");
                } else {
                    ToastUtil.show("系统异常");
                }
                break;
            case 2://支付失败
                // Opens the order details using the order id saved in callPayByAliSuccess, passed
                // as SP_ID, and closes this screen.
                startNewActivity(new Intent(this,OrderDetailsActivity.class).putExtra("SP_ID",orderNo));
                finish();
                break;
            case 3:
                ToastUtil.show("网络连接出错");
                break;
        }
    }

    @Override
    public void onSuccess(int code, Object data) {
        LogUtils.e("weixinUtils","paycode = "+code);
        // Only code 103 opens the success screen and closes this one; every other code is just
        // logged.
        if (code==103){
            startNewActivity(PaySuccess02Activity.class);
            finish();
        }
    }

    /**
     * Every failure code shows the same toast and leaves this screen open.
     */
    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show("支付失败");
    }

    /**
     * Called through PublicTitle's FinishListener; this override only hides the keyboard.
     */
    @Override
    public void back() {
        hideKeyBoard();
    }
}
