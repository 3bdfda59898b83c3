/*
 * Shows the lawyer's withdrawable balance and monthly withdrawal counts, lets the user pick bank
 * card or Alipay, and hands a checked amount to the presenter. The wallet bean comes from the
 * Intent built by open; initConfig stores it, and initView and the click handler read it. The
 * bank-card and Alipay rows act as a two-way toggle whose selected state decides the type code
 * sent on submit. Amount parsing and the per-account flag checks happen here before the presenter
 * is called.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.MyPurselawyerBean;
import com.example.lawyer_consult_android.module.three.mine.contract.ApplyForWithdrawalActivityContract;
import com.example.lawyer_consult_android.module.three.mine.presenter.ApplyForWithdrawalActivityPresenter;
import com.example.lawyer_consult_android.utils.ToastUtil;

/**
 * @desc 申请提现界面
 */
public final class ApplyForWithdrawalActivity extends BaseActivity<ApplyForWithdrawalActivityPresenter> implements ApplyForWithdrawalActivityContract.IView {

    @BindView(R.id.iv_gou_01)
    ImageView ivGou01;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @BindView(R.id.iv_gou_02)
    ImageView ivGou02;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.et_withdrawal_amount)
    EditText etWithdrawalAmount;
    @BindView(R.id.tv_max_withdrawal_amount)
    TextView tvMaxWithdrawalAmount;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Filled in initConfig from the extra written by open, then read by initView and onViewClicked
     * without null checks, so the screen expects to be started through open with a bean.
     */
    private MyPurselawyerBean myPurselawyerBean;

    /**
     * The extra key must match the one read in initConfig, or the bean arrives as null.
     */
    public static void open(Context context, MyPurselawyerBean myPurselawyerBean) {
        Intent intent = new Intent(context, ApplyForWithdrawalActivity.class);
        intent.putExtra("my_purselawyer_bean", myPurselawyerBean);
        context.startActivity(intent);
    }

    @Override
    protected ApplyForWithdrawalActivityPresenter createPresenter() {
        return new ApplyForWithdrawalActivityPresenter();
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        myPurselawyerBean = getIntent().getParcelableExtra("my_purselawyer_bean");
    }

    @Override
    protected void initView() {
        // Selects bank card up front, so one of the two rows is always selected by the time the
        // confirm button is pressed.
        changeWithdrawalType(rlBankCard);
        // Html.fromHtml colours only the amount; for example, a balance of 300.00 reads "可提现金额
        // 300.00 元" with 300.00 in blue.
        String max = "可提现金额 " + "<font color=\"#4FAEF9\">" + myPurselawyerBean.getMoney() + "</font>" + " 元";
        tvMaxWithdrawalAmount.setText(Html.fromHtml(max));
        // Puts getCash_moon after the "most per month" text and getAlr_cash after the "left this
        // month" text, and colours both red.
        String remark = "注：一个月内最多提现" + "<font color=\"#F72C50\">" + myPurselawyerBean.getCash_moon() + "次</font>" + "，" + "本月还剩"
                + "<font color=\"#F72C50\">" + myPurselawyerBean.getAlr_cash() + "次</font>";
        tvRemark.setText(Html.fromHtml(remark));
    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.three_activity_apply_for_withdrawal;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @OnClick({R.id.rl_bank_card, R.id.rl_ali, R.id.tv_all_withdrawal, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_withdrawal:
                // Copies the whole balance into the field and puts the cursor after its last
                // character.
                etWithdrawalAmount.setText(myPurselawyerBean.getMoney());
                etWithdrawalAmount.setSelection(myPurselawyerBean.getMoney().length());
                break;
            case R.id.rl_ali:
                changeWithdrawalType(view);
                break;
            case R.id.rl_bank_card:
                changeWithdrawalType(view);
                break;
            case R.id.btn_sure:
                // Input is trimmed and parsed. "" or "abc" throws and shows the bad-amount toast,
                // "0" or "-3" shows the must-be-positive toast, and "50" goes on to the account
                // check.
                String inputPrice = etWithdrawalAmount.getText().toString().trim();
                double price;
                try {
                    price = Double.parseDouble(inputPrice);
                    if (price <= 0) {
                        ToastUtil.show("提现金额必须大于0");
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtil.show("金额输入有误");
                    return;
                }
                // The type code is 1 for bank card and 2 for Alipay; if the matching flag equals
                // 1, a toast is shown and nothing is submitted.
                if (rlBankCard.isSelected()) {
                    if (myPurselawyerBean.getIs_bank_acc() == 1) {
                        ToastUtil.show("您暂未绑定银行卡");
                        return;
                    }
                    mPresenter.submit(1,price);
                } else if (rlAli.isSelected()) {
                    if (myPurselawyerBean.getIs_ali_acc() == 1) {
                        ToastUtil.show("您暂未绑定支付宝");
                        return;
                    }
                    mPresenter.submit(2,price);
                }
                break;
        }
    }

    /**
     * Selects the clicked row and shows its tick, and clears the other; a view that is neither row
     * clears both.
     */
    private void changeWithdrawalType(View view) {
        rlBankCard.setSelected(view == rlBankCard);
        rlAli.setSelected(view == rlAli);

        ivGou01.setVisibility(view == rlBankCard ? View.VISIBLE : View.GONE);
        ivGou02.setVisibility(view == rlAli ? View.VISIBLE : View.GONE);
    }
}
