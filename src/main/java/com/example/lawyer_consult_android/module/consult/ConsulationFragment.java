/*
 * A consultation form fragment where the user picks a question category, types a description and
 * chooses a reward amount, then pays through WeChat or Alipay or queues a free consultation.
 * Server data arrives through the view callbacks: seekWriteSuccess fills the category and cost
 * lists and the urgent fee, which the picker, the preset amount buttons and the pay sheet all
 * read. Selection state is shared in fields (cateId, moneySele, isAddMoney, etContentStr).
 * Publishing checks the category, then the content, then the amount, before the pay sheet builds a
 * request map. Two handlers bring Alipay results back from a worker thread and refresh the news
 * marquee every 20 seconds.
 */
package com.example.lawyer_consult_android.module.consult;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.FreeZixunTipsBean;
import com.example.lawyer_consult_android.bean.HomeConsultationBean;
import com.example.lawyer_consult_android.bean.LittleNewsBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.module.mine.myconsultation.ConsultationDetailsActivity;
import com.example.lawyer_consult_android.utils.DialogUtils;
import com.example.lawyer_consult_android.utils.IsInstalledUtils;
import com.example.lawyer_consult_android.utils.KeyboardUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.PopwinUtils;
import com.example.lawyer_consult_android.utils.ResUtil;
import com.example.lawyer_consult_android.utils.ScreenUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ConsulationFragment extends BaseFragment<ConsulationPresenter> implements ConsulationContract.IView {

    @BindView(R.id.tv_select_cate)
    TextView tvSelectCate;
    @BindView(R.id.ll_select_question_type)
    LinearLayout llSelectQuestionType;
    @BindView(R.id.et_question_describe)
    EditText etQuestionDescribe;
    @BindView(R.id.tv_txt_count)
    TextView tvTxtCount;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_reward_money_01)
    LinearLayout llRewardMoney01;
    @BindView(R.id.ll_reward_money_02)
    LinearLayout llRewardMoney02;
    @BindView(R.id.tv_money_20)
    TextView tvMoney20;
    @BindView(R.id.tv_money_38)
    TextView tvMoney38;
    @BindView(R.id.tv_money_50)
    TextView tvMoney50;
    @BindView(R.id.tv_money_68)
    TextView tvMoney68;
    @BindView(R.id.tv_money_88)
    TextView tvMoney88;
    @BindView(R.id.tv_money_128)
    TextView tvMoney128;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.iv_add_select)
    ImageView ivAddSelect;
    @BindView(R.id.tv_jiaji)
    TextView tvJiaji;

    /**
     * Name of the confirmed category, sent with cateId in the free and paid requests.
     */
    private String cateName;
    /**
     * Category picker; built lazily on first use and set back to null by initFragment so it is
     * rebuilt with the current cateBeans.
     */
    private PopupWindow pwQuestionCate;
    /**
     * Payment sheet, created once by showPayType and reused afterwards; showError and
     * callApiPaySuccess dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * Free-consultation dialog; null means it has not been built yet, so the next tap fetches the
     * tips again.
     */
    private Dialog dialog;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.view_decor)
    View viewDecor;
    @BindView(R.id.sv_consulation)
    ScrollView svConsulation;

    /**
     * 0 means no category has been confirmed; the free dialog's queue button refuses to submit
     * while it is 0.
     */
    private long cateId = 0;

    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView<String> simpleMarqueeView;
    @BindView(R.id.ll_add_money)
    RelativeLayout llAddMoney;

    /**
     * Latest question text, mirrored by textWatcher so requests do not have to read the EditText.
     */
    private String etContentStr = "";
    /**
     * Set from addSeekSuccess or from the Alipay order id, and cleared by initFragment.
     */
    private String seekId = "";
    /**
     * Cancel button of the free dialog, kept as a field so onViewClicked can reset its label
     * before showing the dialog again.
     */
    private TextView tvCancel;

    /**
     * Drives the news refresh loop: initMarqueeView posts what 0 after 20 seconds, this asks for
     * news again, and a non-empty result restarts the marquee and posts the next message.
     */
    private Handler littleNewsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                mPresenter.getLittleNews();
            }
            return false;
        }
    });

    /**
     * Created with no Looper, so it runs on the looper of the thread that constructs the fragment;
     * the Alipay worker thread uses it to get the result back onto that thread. what 0 carries the
     * result map, what 1 is the delayed reset after a paid request.
     */
    private Handler aliHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                LogUtils.e("alipayResult", msg.obj);
                @SuppressWarnings("unchecked")
                Map<String, String> result = (Map<String, String>) msg.obj;
                aliPayResult(result);
                return true;
            } else if (msg.what == 1) {
                homeActivity.consulationOk();
                initFragment();
            }
            return false;
        }
    });

    /**
     * Typing a custom amount clears any preset amount button.
     */
    private TextWatcher etMoneyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The length check keeps refreshMoneySele from clearing the preset it just picked,
            // since picking a preset empties etMoney and fires this watcher with an empty string.
            if (s.toString().length() > 0)
                refreshMoneySele(-1);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Keeps etContentStr in step with the description field and updates the character counter.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            etContentStr = s.toString();
            int len = s.length();
            // Below 200 the counter shows the real length in grey, for example 57/200; at 200 or
            // more it is pinned to 200/200 in red.
            if (len < 200) {
                tvTxtCount.setText(len + "/200");
                tvTxtCount.setTextColor(getResources().getColor(R.color.grey_01));
            } else {
                tvTxtCount.setText("200/200");
                tvTxtCount.setTextColor(getResources().getColor(R.color.red_01));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Preset amount buttons by position; index i here matches costBeans.get(i), so the button at
     * that position shows and charges that cost.
     */
    private SparseArray<TextView> tvs = new SparseArray<>();

    /**
     * Index of the chosen preset amount, or -1 when none is chosen and the custom amount in
     * etMoney applies.
     */
    private int moneySele = -1;
    /**
     * Whether the urgent fee is added; starts true and is flipped by the ll_add_money row.
     */
    private boolean isAddMoney = true;
    private List<HomeConsultationBean.CateBean> cateBeans = new ArrayList<>();
    private List<HomeConsultationBean.CostBean> costBeans = new ArrayList<>();
    private TextView tvMoney;
    private HomeActivity homeActivity;

    public ConsulationFragment() {
    }

    /**
     * Keeps the host so the payment callbacks can reach it; onAttach overwrites it with the
     * attaching context when that is a HomeActivity.
     */
    public ConsulationFragment(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            homeActivity = (HomeActivity) context;
        }
    }

    /**
     * Attaches an empty arguments bundle and passes the host to the constructor.
     */
    public static ConsulationFragment newInstance(HomeActivity homeActivity) {
        Bundle args = new Bundle();
        ConsulationFragment fragment = new ConsulationFragment(homeActivity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the form to its blank state after a request or payment finishes. Emptying etMoney
     * does not fire a deselect, because of the length check in etMoneyTextWatcher. isAddMoney and
     * popupWindow are left as they are.
     */
    private void initFragment() {
        pwQuestionCate = null;
        cateId = 0;
        tvSelectCate.setText("请选择问题分类");
        etMoney.setText("");
        etQuestionDescribe.setText("");
        refreshMoneySele(-1);
        dialog = null;
        seekId = "";
    }

    /**
     * Drops pending messages so a delayed reset or a 20-second news refresh cannot run after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        aliHandler.removeCallbacksAndMessages(null);
        littleNewsHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected ConsulationPresenter createPresenter() {
        return new ConsulationPresenter();
    }

    @Override
    protected void initView() {

        initMoneySelect();
    }

    /**
     * Must run before initCost or refreshMoneySele, which look buttons up by index in tvs.
     */
    private void initMoneySelect() {
        tvs.append(0, tvMoney20);
        tvs.append(1, tvMoney38);
        tvs.append(2, tvMoney50);
        tvs.append(3, tvMoney68);
        tvs.append(4, tvMoney88);
        tvs.append(5, tvMoney128);
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initDataByCache() {

    }

    /**
     * Starts both loads; the category picker and amount buttons stay empty until seekWriteSuccess
     * fills cateBeans and costBeans.
     */
    @Override
    protected void initDataByNet() {
        mPresenter.seekwrite();
        mPresenter.getLittleNews();
    }

    @Override
    protected void initListener() {
        etQuestionDescribe.addTextChangedListener(textWatcher);
        etMoney.addTextChangedListener(etMoneyTextWatcher);

        etMoney.setOnFocusChangeListener(onFocusChangeListener);
        etQuestionDescribe.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Hides the soft keyboard from whichever watched field loses focus.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    };

    @Override
    protected View setViewDecor() {
        return viewDecor;
    }

    /**
     * Toggles the preset amount buttons. With moneySele -1, tapping the 38 button calls this with
     * 1: there is no old highlight to clear, 1 is stored, etMoney is emptied and button 1 is
     * highlighted. Tapping it again passes 1, which equals moneySele, so the call recurses with
     * -1, restores button 1's style and sets moneySele to -1.
     */
    @SuppressLint("SetTextI18n")
    private void refreshMoneySele(int sele) {
        // Without this early return, the equal-value branch would call itself with -1 forever.
        if (moneySele == -1 && sele == -1)
            return;
        if (moneySele != sele) {
            if (moneySele >= 0) {
                tvs.get(moneySele).setTextColor(ResUtil.getColorRes(R.color.black_01));
                tvs.get(moneySele).setBackgroundResource(R.drawable.btn_back_grey06_c4dp);
            }
            moneySele = sele;
            if (moneySele >= 0) {
                etMoney.setText("");
                tvs.get(moneySele).setTextColor(ResUtil.getColorRes(R.color._4faef9));
                tvs.get(moneySele).setBackgroundResource(R.drawable.btn_back_4faef9_c4dp_s1dp);
            }
        } else {
            refreshMoneySele(-1);
        }
    }

    /**
     * Turns Alipay's resultStatus into a local code: 9000 gives 0, 4000 gives 1, 6001 gives 2,
     * 6002 gives 3, and any other status stays -1, which does nothing.
     */
    @Override
    public void aliPayResult(Map<String, String> result) {
        LogUtils.e("ALIRESULT", result.get("resultStatus"));
        int code = -1;
        switch (result.get("resultStatus")) {
            case "9000":
                code = 0;
                break;
            case "4000":
                code = 1;
                break;
            case "6001":
                code = 2;
                break;
            case "6002":
                code = 3;
                break;
        }
        switch (code) {
            case 0:
                // Code 0 resets the form through the handler's what 1 message 400 ms later,
                // instead of resetting at once.
                aliHandler.sendEmptyMessageDelayed(1, 400);
                break;
            case 1:
                // For code 1 the toast depends on whether Alipay is installed.
                if (!IsInstalledUtils.isAliPayInstalled(mContext))
                    ToastUtil.show("手机尚未安装支付宝");
                else
                    ToastUtil.show("系统异常");
                break;
            // Code 2 resets at once, with the same host call and form reset as the delayed path.
            case 2:
                homeActivity.consulationOk();
                initFragment();
                break;
            case 3:
                ToastUtil.show("网络连接出错");
                break;
        }
    }

    /**
     * Builds the free-consultation dialog from the tips returned by the server and keeps it in
     * dialog so later taps only show it again.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getTipsSuccess(FreeZixunTipsBean bean) {
        dialog = DialogUtils.createLoadingDialog(mContext, R.layout.dialog_free_zixun, R.id.ll_diolog, new DialogUtils.InitInterface() {

            private TextView tvTips01;
            private TextView tvTips02;
            private TextView tvTips03;
            private TextView tvSure;

            @Override
            protected void initView(View view) {
                tvTips01 = view.findViewById(R.id.tv_tips_01);
                tvTips02 = view.findViewById(R.id.tv_tips_02);
                tvTips03 = view.findViewById(R.id.tv_tips_03);
                tvCancel = view.findViewById(R.id.tv_cancel);
                tvSure = view.findViewById(R.id.tv_sure);
                tvTips01.setText(bean.getTips());
                tvTips02.setText(bean.getTitle());
                tvTips03.setText(bean.getContent());
                tvCancel.setText("排队咨询");
            }

            @Override
            public void initListener() {
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label is always reset to the queue text before the dialog is shown,
                        // so this branch is the one normally taken; with no category it only shows
                        // a toast and then dismisses the dialog.
                        if (tvCancel.getText().toString().equals("排队咨询")) {
                            if (cateId == 0)
                                ToastUtil.show("请选择问题分类");
                            else {
                                // Queues a free consultation with the chosen category and the
                                // current text; addSeekSuccess then opens the details screen.
                                Map<String, Object> map = new HashMap<>();
                                map.put("cate_id", cateId);
                                map.put("cate_name", cateName);
                                map.put("seek_content", etContentStr);
                                mPresenter.addSeek(map);
                            }
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                // Runs the same checks as the publish button: category, then content, then cost
                // data, then amount, and opens the pay sheet only if all of them pass.
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!tvSelectCate.getText().toString().equals("请选择问题分类")) {
                            if (etContentStr.length() > 0) {
                                if (costBeans.size() == 0) {
                                    mPresenter.seekwrite();
                                } else {
                                    if (moneySele == -1) {
                                        String money = etMoney.getText().toString().trim();
                                        if (!money.equals("")) {
                                            if (Double.parseDouble(money) < 5) {
                                                ToastUtil.show("红包金额不能少于5元");
                                            } else {
                                                showPayType(false);
                                            }
                                        } else
                                            ToastUtil.show("请设置红包金额");
                                    } else {
                                        showPayType(false);
                                    }
                                }
                            } else {
                                ToastUtil.show("请输入咨询内容");
                            }
                        } else {
                            ToastUtil.show("请选择问题分类");
                        }
                    }
                });
            }

            @Override
            public void dismissListener() {
                super.dismissListener();
            }
        });
    }

    /**
     * Replaces the category and cost lists, then shows one amount button per cost. Only the first
     * urgent entry is used; for example a price of "5" gives the label text 5.0 because the string
     * goes through a double.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void seekWriteSuccess(HomeConsultationBean bean) {
        cateBeans.clear();
        costBeans.clear();
        cateBeans.addAll(bean.getCate());
        costBeans.addAll(bean.getCost());
        initCost();
        if (bean.getUrgent().size() > 0) {
            jiaJiId = bean.getUrgent().get(0).getUr_id();
            jiaJiFei = bean.getUrgent().get(0).getUr_price();
            tvJiaji.setText("追加" + Double.parseDouble(jiaJiFei) + "元平台加急费");
        }
    }

    /**
     * Opens the details screen for the new consultation and clears the form.
     */
    @Override
    public void addSeekSuccess(String seekID) {
        Intent intent = new Intent(mContext, ConsultationDetailsActivity.class);
        seekId = seekID;
        startActivity(intent.putExtra("SEEK_ID", seekId));
        initFragment();
    }

    /**
     * Urgent fee price string from seekWriteSuccess; null until the server sends an urgent entry,
     * which refreshPayMoney checks before adding it.
     */
    private String jiaJiFei;
    private int jiaJiId = 0;

    /**
     * Relies on popupWindow existing, since payment starts from the sheet that showPayType builds.
     */
    @Override
    public void callApiPaySuccess(AliPayBean bean) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        final String orderInfo = bean.getOrderInfo();
        seekId = bean.getOrder_id();
        // PayTask.payV2 runs the Alipay flow and only returns when it is done, so it runs on its
        // own thread and sends the result map back through aliHandler as what 0.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                LogUtils.e("payByAli", "orderInfo = " + orderInfo);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                aliHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Each bean's toString becomes one marquee line; an empty list starts no marquee and schedules
     * no refresh, which ends the 20-second loop.
     */
    @Override
    public void getLittleNewsSuccess(List<LittleNewsBean> lit) {
        int len = lit.size();
        List<String> lits = new ArrayList<>();

        if (len > 0) {
            for (int i = 0; i < len; i++) {
                lits.add(lit.get(i).toString());
            }
            initMarqueeView(lits);
        }
    }

    /**
     * WeChat payment is handed to the host activity.
     */
    @Override
    public void callWxPaySuccess(WxPayBean bean) {
        homeActivity.wxPay(bean);
    }

    /**
     * The first row is shown for up to three costs, both rows for more; for example four costs
     * show both rows and buttons 0 to 3. Buttons past the cost count keep their layout visibility.
     */
    private void initCost() {
        int len = costBeans.size();
        if (len > 0) {
            if (len <= 3) {
                llRewardMoney01.setVisibility(View.VISIBLE);
            } else {
                llRewardMoney01.setVisibility(View.VISIBLE);
                llRewardMoney02.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < len; i++) {
                tvs.get(i).setVisibility(View.VISIBLE);
                tvs.get(i).setText(costBeans.get(i).getCost_name());
            }
        } else {
            ToastUtil.show("暂无数据");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consulation;
    }

    @OnClick({R.id.btn_free_zixun, R.id.ll_select_question_type
            , R.id.tv_money_20, R.id.tv_money_38, R.id.tv_money_50, R.id.tv_money_68, R.id.tv_money_88, R.id.tv_money_128, R.id.btn_publish_now, R.id.ll_add_money})
    @SuppressLint("SetTextI18n")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_money_20:
                refreshMoneySele(0);
                break;
            case R.id.tv_money_38:
                refreshMoneySele(1);
                break;
            case R.id.tv_money_50:
                refreshMoneySele(2);
                break;
            case R.id.tv_money_68:
                refreshMoneySele(3);
                break;
            case R.id.tv_money_88:
                refreshMoneySele(4);
                break;
            case R.id.tv_money_128:
                refreshMoneySele(5);
                break;
            // Checks the category placeholder, then the content, then the cost data (fetched again
            // if empty), then the amount. A preset amount always passes; a custom amount must not
            // be blank and must be at least 5, so 4.5 shows a toast and 5 opens the pay sheet.
            case R.id.btn_publish_now:
                if (!tvSelectCate.getText().toString().equals("请选择问题分类")) {
                    if (etContentStr.length() > 0) {
                        if (costBeans.size() == 0) {
                            mPresenter.seekwrite();
                        } else {
                            if (moneySele == -1) {
                                String money = etMoney.getText().toString().trim();
                                if (!money.equals("")) {
                                    if (Double.parseDouble(money) < 5) {
                                        ToastUtil.show("红包金额不能少于5元");
                                    } else {
                                        showPayType(false);
                                    }
                                } else {
                                    ToastUtil.show("请设置红包金额");
                                }
                            } else {
                                showPayType(false);
                            }
                        }
                    } else
                        ToastUtil.show("请输入咨询内容");
                } else
                    ToastUtil.show("请选择问题分类");
                break;
            case R.id.btn_free_zixun:
                // The first tap fetches the tips and getTipsSuccess builds the dialog; later taps
                // reset the cancel label and show the same dialog.
                if (dialog == null) {
                    mPresenter.getTips();
                } else {
                    tvCancel.setText("排队咨询");
                    dialog.show();
                }
                break;
            case R.id.ll_select_question_type:
                if (etMoney.isFocused() || etQuestionDescribe.isFocused()) {
                    KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
                }
                // With no categories loaded the tap only starts the load, so a second tap is
                // needed to open the picker.
                if (cateBeans.size() == 0) {
                    mPresenter.seekwrite();
                } else {
                    if (pwQuestionCate == null)
                        showCate();
                    else {
                        ScreenUtils.lightoff((Activity) mContext);
                        pwQuestionCate.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            // Toggles the urgent fee and its check icon; the pay amount and the request maps read
            // isAddMoney.
            case R.id.ll_add_money:
                if (isAddMoney) {
                    ivAddSelect.setImageResource(R.mipmap.ic_consultation_chose_nor);
                    isAddMoney = false;
                } else {
                    ivAddSelect.setImageResource(R.mipmap.ic_consultation_chose_sel);
                    isAddMoney = true;
                }
                break;
        }
    }

    /**
     * Builds the category wheel picker from cateBeans. index starts at 0, so confirming without
     * scrolling picks the first category.
     */
    private void showCate() {
        pwQuestionCate = new PopwinUtils(mContext, R.layout.popwin_special_menu)
                .createPopwin(new PopwinUtils.InitPopwind() {

                    private WheelView wheelViewCenter;
                    private TextView tvCancel;
                    private TextView tvSure;
                    private int index;

                    @Override
                    protected void initView(View view) {
                        wheelViewCenter = view.findViewById(R.id.wheel_view_center);
                        tvCancel = view.findViewById(R.id.tv_cancel);
                        tvSure = view.findViewById(R.id.tv_sure);
                        wheelViewCenter.setCyclic(false);
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < cateBeans.size(); i++) {
                            list.add(cateBeans.get(i).getCate_name());
                        }
                        wheelViewCenter.setAdapter(new ArrayWheelAdapter(list));
                    }

                    OnItemSelectedListener listener = new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int ii) {
                            index = ii;
                        }
                    };

                    @Override
                    public void initListener() {
                        wheelViewCenter.setOnItemSelectedListener(listener);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pwQuestionCate.dismiss();
                            }
                        });
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming stores the id and name and shows the name in place of
                                // the placeholder, which the publish checks compare against.
                                cateId = cateBeans.get(index).getCate_id();
                                cateName = cateBeans.get(index).getCate_name();
                                tvSelectCate.setText(cateName);
                                pwQuestionCate.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * On any error the pay sheet is closed as well, if it is open.
     */
    @Override
    public void showError(String msg, String code) {
        super.showError(msg, code);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * isFree chooses between the urgent fee alone and the full amount; every call in this class
     * passes false, so refreshPayMoney sets the amount.
     */
    private void showPayType(boolean isFree) {
        if (etMoney.isFocused() || etQuestionDescribe.isFocused()) {
            KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
        }
        if (popupWindow == null) {
            popupWindow = new PopwinUtils(mContext, R.layout.popwin_pay_type)
                    .createPopwin(new PopwinUtils.InitPopwind() {

                        private TextView tvCancel;
                        private LinearLayout llWechatPay;
                        private LinearLayout llAliPay;
                        private Button btnPay;
                        private ImageView ivSel01;
                        private ImageView ivSel02;
                        // 0 is WeChat and 1 is Alipay; WeChat is selected when the sheet is first
                        // built.
                        private int paySele = 0;

                        @Override
                        protected void initView(View view) {
                            tvCancel = view.findViewById(R.id.tv_cancel);
                            tvMoney = view.findViewById(R.id.tv_money);
                            llWechatPay = view.findViewById(R.id.ll_wechat_pay);
                            ivSel01 = view.findViewById(R.id.iv_sel_01);
                            llAliPay = view.findViewById(R.id.ll_ali_pay);
                            ivSel02 = view.findViewById(R.id.iv_sel_02);
                            btnPay = view.findViewById(R.id.btn_pay);
                            if (isFree) {
                                tvMoney.setText(jiaJiFei);
                            } else {
                                refreshPayMoney();
                            }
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
                                    // Builds the matching request and closes the sheet; the
                                    // payment results come back through callWxPaySuccess or
                                    // callApiPaySuccess.
                                    switch (paySele) {
                                        case 0:
                                            wxPay();
                                            break;
                                        case 1:
                                            aliPay();
                                            break;
                                    }
                                    popupWindow.dismiss();
                                }
                            });
                        }
                    });
        } else {
            // On reuse, the amount is recalculated before the sheet is shown, because the
            // selection may have changed since it was built.
            if (isFree) {
                tvMoney.setText(jiaJiFei);
            } else {
                refreshPayMoney();
            }
            ScreenUtils.lightoff((Activity) mContext);
            popupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Alipay request: is_urgent is 2 with the urgent id and price when the fee is on, otherwise 1
     * with empty strings.
     */
    private void aliPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", "");
        map.put("body", 1);
        map.put("cate_id", cateId);
        map.put("cate_name", cateName);
        map.put("content", etContentStr);
        if (isAddMoney) {
            map.put("is_urgent", 2);
            map.put("ur_id", jiaJiId);
            map.put("ur_price", jiaJiFei);
        } else {
            map.put("is_urgent", 1);
            map.put("ur_id", "");
            map.put("ur_price", "");
        }
        String cost_id;
        String cost_name;
        String cost_price;
        String seek_money;

        // A preset selection fills the three cost fields and leaves seek_money empty; a custom
        // amount does the opposite.
        if (moneySele != -1) {
            cost_id = costBeans.get(moneySele).getCost_id() + "";
            cost_name = costBeans.get(moneySele).getCost_name();
            cost_price = costBeans.get(moneySele).getPrice();
            seek_money = "";
        } else {
            cost_id = "";
            cost_name = "";
            cost_price = "";
            seek_money = etMoney.getText().toString();
        }
        if (isAddMoney) {
            map.put("is_urgent", 2);
            map.put("ur_id", jiaJiId);
            map.put("ur_price", jiaJiFei);
        } else {
            map.put("is_urgent", 1);
            map.put("ur_id", "");
            map.put("ur_price", "");
        }
        map.put("cost_id", cost_id);
        map.put("cost_name", cost_name);
        map.put("cost_price", cost_price);
        map.put("seek_money", seek_money);
        mPresenter.callAliPay(map);
    }

    /**
     * Same request fields as aliPay, sent through the WeChat call.
     */
    private void wxPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", "");
        map.put("body", 1);
        map.put("cate_id", cateId);
        map.put("cate_name", cateName);
        map.put("content", etContentStr);
        if (isAddMoney) {
            map.put("is_urgent", 2);
            map.put("ur_id", jiaJiId);
            map.put("ur_price", jiaJiFei);
        } else {
            map.put("is_urgent", 1);
            map.put("ur_id", "");
            map.put("ur_price", "");
        }
        String cost_id;
        String cost_name;
        String cost_price;
        String seek_money;

        if (moneySele != -1) {
            cost_id = costBeans.get(moneySele).getCost_id() + "";
            cost_name = costBeans.get(moneySele).getCost_name();
            cost_price = costBeans.get(moneySele).getPrice();
            seek_money = "";
        } else {
            cost_id = "";
            cost_name = "";
            cost_price = "";
            seek_money = etMoney.getText().toString();
        }
        if (isAddMoney) {
            map.put("is_urgent", 2);
            map.put("ur_id", jiaJiId);
            map.put("ur_price", jiaJiFei);
        } else {
            map.put("is_urgent", 1);
            map.put("ur_id", "");
            map.put("ur_price", "");
        }
        map.put("cost_id", cost_id);
        map.put("cost_name", cost_name);
        map.put("cost_price", cost_price);
        map.put("seek_money", seek_money);
        mPresenter.callWxPay(map);
    }

    /**
     * Shows the pay total as a double. For example, a preset price of 38 with an urgent fee of 5
     * and the fee on gives 43.0; a custom 20 with the fee off gives 20.0. The custom branch needs
     * etMoney to hold a number, which the publish checks make sure of.
     */
    @SuppressLint("SetTextI18n")
    private void refreshPayMoney() {
        if (moneySele == -1) {
            double vs = Double.parseDouble(etMoney.getText().toString());
            if (isAddMoney && jiaJiFei != null) {
                vs += Double.parseDouble(jiaJiFei);
            }
            tvMoney.setText(vs + "");
        } else {
            double vs = Double.parseDouble(costBeans.get(moneySele).getPrice());
            if (isAddMoney && jiaJiFei != null) {
                vs += Double.parseDouble(jiaJiFei);
            }
            tvMoney.setText(vs + "");
        }

    }

    /**
     * If the bound views are gone, the pending handler messages are dropped through onDestroy and
     * nothing is shown. Otherwise the marquee restarts with the new lines and the next news
     * request is scheduled 20 seconds later.
     */
    private void initMarqueeView(List<String> dataList) {
        if (llNews == null) {
            onDestroy();
            return;
        }
        llNews.setVisibility(View.VISIBLE);
        SimpleMF<String> marqueeFactory = new SimpleMF(mContext);
        marqueeFactory.setData(dataList);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        simpleMarqueeView.startFlipping();
        simpleMarqueeView.setOnItemClickListener(null);
        littleNewsHandler.sendEmptyMessageDelayed(0, 20 * 1000);
    }
}
