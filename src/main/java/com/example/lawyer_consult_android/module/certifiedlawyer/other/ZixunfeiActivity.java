/*
 * Collects a consultation fee for a lawyer chat, pays it through WeChat or Alipay, and reports the
 * amount back to the calling screen. The launching intent supplies the lawyer id, name, picture
 * and talk id. A text watcher enables the pay button only for amounts above zero, and a click
 * opens a bottom popup for choosing the channel. The presenter's callbacks either start the WeChat
 * SDK or run an Alipay PayTask on a worker thread, whose result comes back through mHandler. On
 * success both paths send a money message through sendMsg, set PAY_ZIXUNFEI_RESULT with the
 * entered amount and finish.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.other;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.IsInstalledUtils;
import com.example.lawyer_consult_android.utils.KeyboardUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.ScreenUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.weixinlib.WeixinUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class ZixunfeiActivity extends BaseActivity<ZixunfeiPresenter> implements ZixunfeiContract.IView, WeixinUtils.OnResultListener {
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.civ_lawyer_show)
    CircleImageView civLawyerShow;
    @BindView(R.id.tv_lawyer_name)
    TextView tvLawyerName;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.view_et_line)
    View viewEtLine;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.btn_pay)
    Button btnPay;
    private String lawId;
    private String lawName;
    private String lawPic;
    /**
     * The empty default is replaced in initConfig by the intent extra, which is null when the
     * extra is absent; onViewClicked blocks both the null and the empty value.
     */
    private String talkId = "";
    /**
     * Parsed from the text box on each pay click, then shown in the popup and sent as the chat
     * message content after payment succeeds.
     */
    private double money;
    private WeixinUtils weixinUtils;
    /**
     * Result code passed to setResult after a successful payment, with the amount under the
     * "money" extra.
     */
    public static int PAY_ZIXUNFEI_RESULT = 3001;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_zixunfei;
    }

    @Override
    protected ZixunfeiPresenter createPresenter() {
        return new ZixunfeiPresenter();
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }

    @Override
    protected void initConfig() {
        Intent extra = getIntent();
        // When there is no intent, all four fields keep their defaults: talkId stays "" and the
        // others stay null.
        if (extra != null) {
            lawId = extra.getStringExtra("LAW_ID");
            lawName = extra.getStringExtra("LAWYER_NAME");
            lawPic = extra.getStringExtra("LAWYER_PIC");
            talkId = extra.getStringExtra("TALK_ID");
        }
    }

    @Override
    protected void initView() {
        title.setTvTitle("咨询费");
        etMoney.setSelection(etMoney.getText().length());//光标居于末尾
    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void initDataByCache() {
        GlideUtils.setImageRes(mContext, lawPic, civLawyerShow,true);
        tvLawyerName.setText(lawName);
        // This activity is passed as the OnResultListener, so WeChat payment outcomes arrive in
        // onSuccess and onFailure.
        weixinUtils = new WeixinUtils(mContext, this);
    }

    @Override
    protected void initListener() {
        // From here on, every edit to the amount re-runs the watcher, which decides whether the
        // pay button is enabled.
        etMoney.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        // A payment needs an existing chat with the lawyer; without a talk id the user gets a
        // toast and nothing is sent.
        if (talkId == null){
            ToastUtil.show("请先与该律师咨询");
            return;
        }else if (talkId.equals("")){
            ToastUtil.show("请先与该律师咨询");
            return;
        }
        // The amount is read again at click time. The watcher enables the button only for positive
        // values: for example, "50" becomes 50.0, while "0" leaves the button disabled.
        money = Double.parseDouble(etMoney.getText().toString());
        KeyboardUtils.hideKeyboard(this);//隐藏键盘
        shopPayTypes();
    }

    @SuppressLint("SetTextI18n")
    private void shopPayTypes(){
        // A one-element array lets the anonymous listeners change the chosen channel, because a
        // plain local variable captured by them would have to be effectively final.
        final int[] selection = {0};
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwin_pay_type, null, false);
        ImageView ivSel01 = contentView.findViewById(R.id.iv_sel_01);
        ImageView ivSel02 = contentView.findViewById(R.id.iv_sel_02);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvMoney = contentView.findViewById(R.id.tv_money);//支付金额
        LinearLayout llWechatPay = contentView.findViewById(R.id.ll_wechat_pay);//微信支付
        LinearLayout llAliPay = contentView.findViewById(R.id.ll_ali_pay);//支付宝支付
        Button popupBtnPay = contentView.findViewById(R.id.btn_pay);//立即支付

        // The focusable flag, the transparent background and the outside-touchable setting let a
        // tap outside the popup or the back key close it.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.RightTopPopAnim);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.lighton(ZixunfeiActivity.this);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Shows money as a double's string form, so an input of "50" appears as "50.0".
        tvMoney.setText(money+"");
        llWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing; otherwise the check icon
                // moves to the tapped row.
                if(selection[0] != 0){
                    selection[0] = 0;
                    ivSel01.setImageResource(R.mipmap.ic_consultation_chose_sel);
                    ivSel02.setImageResource(R.mipmap.ic_paychose_nor);
                }
            }
        });
        llAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selection[0] != 1){
                    selection[0] = 1;
                    ivSel01.setImageResource(R.mipmap.ic_paychose_nor);
                    ivSel02.setImageResource(R.mipmap.ic_consultation_chose_sel);
                }
            }
        });
        popupBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches build identical parameters and differ only in the presenter method
                // they call. body 4 and an empty order_no are sent as they are, and pay_money is
                // the trimmed box text rather than the parsed money.
                if(selection[0] == 0){//微信
                    Map<String,Object> params = new HashMap<>();
                    params.put("order_no","");
                    params.put("body",4);
                    params.put("talk_id",talkId);
                    params.put("pay_money",etMoney.getText().toString().trim());
                    mPresenter.callWxPay(params);
                }else if(selection[0] == 1){//支付宝
                    Map<String,Object> params = new HashMap<>();
                    params.put("order_no","");
                    params.put("body",4);
                    params.put("talk_id",talkId);
                    params.put("pay_money",etMoney.getText().toString().trim());
                    mPresenter.callAlipay(params);
                }
                // The popup closes right after the request is sent, which fires the dismiss
                // listener and restores the screen brightness.
                popupWindow.dismiss();
            }
        });
        ScreenUtils.lightoff(this);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Keeps the input line, the notice colour and the pay button's look and enabled state in step
     * with whether the typed amount is above zero.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String ss = s.toString();
            // Empty text or a lone "." counts as 0 so that parsing always gets a number. For
            // example, "" and "." give 0 (button disabled), while ".5" gives 0.5 (button enabled).
            double zero = Double.parseDouble((ss.length()==0||ss.equals("."))?"0":s.toString());
            // For a zero or negative amount, the line and notice turn red and the button turns
            // grey, shows the short label and is disabled.
            if (zero<=0) {
                viewEtLine.setBackgroundColor(getResources().getColor(R.color.red_01));
                tvNotice.setTextColor(getResources().getColor(R.color.red_01));
                btnPay.setBackgroundResource(R.drawable.btn_back_grey08_c25dp);
                btnPay.setText("付款");
                btnPay.setEnabled(false);
            } else {
                viewEtLine.setBackgroundColor(getResources().getColor(R.color.grey_03));
                tvNotice.setTextColor(getResources().getColor(R.color.grey_01));
                btnPay.setBackgroundResource(R.drawable.btn_back_4faef9_c25dp);
                btnPay.setText("支付咨询费");
                btnPay.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The handler is created with the main looper while the activity is constructed, so Alipay
     * results posted from the pay thread are handled on the UI thread. Only what 0 is consumed;
     * any other message returns false.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                LogUtils.e("alipayResult", msg.obj);
                // msg.obj is the map that PayTask.payV2 returned, posted by callAliPaySuccess.
                Map<String, String> mapResult = (Map<String, String>) msg.obj;
                aliPaySuccess(mapResult);
                return true;
            } else {
                return false;
            }
        }
    });

    /**
     * Maps Alipay's resultStatus to a local code, which is -1 for any status not listed, and then
     * acts on that code. A status not listed passes through both switches with no effect. For
     * example, "9000" becomes 0, which sends the message, sets the result and finishes.
     */
    private void aliPaySuccess(Map<String, String> mapResult) {
        String resultStatus = mapResult.get("resultStatus");
        int what = -1;
        switch (resultStatus) {
            case "9000"://成功
                what = 0;
                break;
            case "4000"://系统异常
                what = 1;
                break;
            case "6001"://用户取消
                what = 2;
                break;
            case "6002"://网络连接出错
                what = 3;
                break;
        }
        switch (what) {
            case 0://支付成功
                // Sends the paid amount to the lawyer as a "money" chat message in the current
                // talk, with a null talkId sent as "". This is the same as the WeChat path in
                // onSuccess.
                Map<String,Object> params = new HashMap<>();
                params.put("content",money);
                params.put("content_type","money");
                params.put("to_uid",lawId);
                params.put("talk_id",talkId==null?"":talkId);
                mPresenter.sendMsg(params);
                // setResult comes before finish so that the caller receives PAY_ZIXUNFEI_RESULT
                // and the trimmed amount text.
                setResult(PAY_ZIXUNFEI_RESULT, new Intent().putExtra("money",etMoney.getText().toString().trim()));
                finish();
                break;
            case 1://系统异常，先判断是否安装支付宝客户端
                if (!IsInstalledUtils.isAliPayInstalled(mContext)) {
                    ToastUtil.show("手机尚未安装支付宝");
                }else {
                    ToastUtil.show("系统异常");
                }
                break;
            case 2://取消支付
                break;
            case 3://网络连接出错
                ToastUtil.show("网络连接出错");
                break;
        }
    }

    @Override
    public void callAliPaySuccess(final AliPayBean bean) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map goes
        // back to the UI thread through mHandler with what 0, and the true flag asks the SDK to
        // show its loading indicator.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                //调用支付接口
                PayTask alipay = new PayTask(ZixunfeiActivity.this);
                LogUtils.e("payByAli", "orderInfo = " + bean.getOrderInfo());
                Map<String, String> result = alipay.payV2(bean.getOrderInfo(), true);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void callWxPaySuccess(WxPayBean bean) {
        // The server's bean is converted by pareseBean and handed to WeixinUtils, and the outcome
        // comes back in onSuccess or onFailure.
        weixinUtils.pay(bean.pareseBean());
    }

    @Override
    public void onSuccess(int type, Object data) {
        Map<String,Object> params = new HashMap<>();
        params.put("content",money);
        params.put("content_type","money");
        params.put("to_uid",lawId);
        params.put("talk_id",talkId==null?"":talkId);
        mPresenter.sendMsg(params);
        setResult(PAY_ZIXUNFEI_RESULT, new Intent().putExtra("money",etMoney.getText().toString().trim()));
        finish();
    }

    @Override
    public void onFailure(int type, String failure) {
        ToastUtil.show("支付失败");
    }
}
