/*
 * Collects the real name, the opening bank, the card number and the branch address, and passes
 * them to the presenter to bind a bank card. It can be opened empty or with a BindingDataBean that
 * prefills all four fields. On submit each field is checked in screen order, and the first empty
 * one stops the submit with its own toast.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.BindingDataBean;
import com.example.lawyer_consult_android.module.three.mine.contract.BindBankCardActivityContract;
import com.example.lawyer_consult_android.module.three.mine.presenter.BindBankCardActivityPresenter;
import com.example.lawyer_consult_android.utils.ToastUtil;

/**
 * @desc 绑定银行卡
 */
public final class BindBankCardActivity extends BaseActivity<BindBankCardActivityPresenter> implements BindBankCardActivityContract.IView {

    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_account_bank)
    EditText etAccountBank;
    @BindView(R.id.et_bank_card_id)
    EditText etBankCardId;
    @BindView(R.id.et_bank_address)
    EditText etBankAddress;

    /**
     * 没有绑定数据的界面跳转
     *
     * @param context
     */
    public static void open(Context context) {
        // Without the extra, initView skips the prefill and every field starts blank.
        context.startActivity(new Intent(context, BindBankCardActivity.class));
    }

    /**
     * 已有绑定数据的界面跳转
     *
     * @param context
     * @param bindingDataBean
     */
    public static void open(Context context, BindingDataBean bindingDataBean) {
        // The "binding_data" key must match the one read in initView.
        Intent intent = new Intent(context, BindBankCardActivity.class);
        intent.putExtra("binding_data", bindingDataBean);
        context.startActivity(intent);
    }

    @Override
    protected BindBankCardActivityPresenter createPresenter() {
        return new BindBankCardActivityPresenter();
    }

    @Override
    protected void initView() {
        // Null when opened through the no-argument open. A bean fills the fields from getRealname,
        // getBank_name, getBank_card and getBank_addr.
        BindingDataBean bindingDataBean = getIntent().getParcelableExtra("binding_data");
        if (bindingDataBean != null) {
            etRealName.setText(bindingDataBean.getRealname());
            etAccountBank.setText(bindingDataBean.getBank_name());
            etBankCardId.setText(bindingDataBean.getBank_card());
            etBankAddress.setText(bindingDataBean.getBank_addr());
        }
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
        return R.layout.three_activity_binding_bankcard;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Checks run name, bank, card number, then address; for example, a filled name with an
        // empty bank stops at the "请输入开户行" toast.
        String realName = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.show("请输入真实姓名");
            return;
        }
        String accountBank = etAccountBank.getText().toString().trim();
        if (TextUtils.isEmpty(accountBank)) {
            ToastUtil.show("请输入开户行");
            return;
        }
        String bankCardId = etBankCardId.getText().toString().trim();
        if (TextUtils.isEmpty(bankCardId)) {
            ToastUtil.show("请输入对应银行卡号");
            return;
        }
        String bankAddress = etBankAddress.getText().toString().trim();
        if (TextUtils.isEmpty(bankAddress)) {
            ToastUtil.show("请输入银行的开户支行地址");
            return;
        }
        // The presenter takes the arguments in a different order from the checks, with realName
        // last, so call sites must keep this order.
        mPresenter.bindBankcard(accountBank, bankCardId, bankAddress, realName);
    }
}
