/*
 * Collects a real name and an Alipay account and passes them to the presenter to bind. It can be
 * opened empty or with an existing BindingDataBean whose Alipay name and account prefill the two
 * fields. The submit button checks both fields in order before calling the presenter.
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
import com.example.lawyer_consult_android.module.three.mine.contract.BindAliActivityContract;
import com.example.lawyer_consult_android.module.three.mine.presenter.BindAliActivityPresenter;
import com.example.lawyer_consult_android.utils.ToastUtil;

/**
 * @desc 绑定支付宝界面
 */
public final class BindAliActivity extends BaseActivity<BindAliActivityPresenter> implements BindAliActivityContract.IView {

    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_ali_account)
    EditText etAliAccount;

    /**
     * 没有绑定数据的界面跳转
     *
     * @param context
     */
    public static void open(Context context) {
        // No extra is added, so initView finds no bean and both fields start empty.
        context.startActivity(new Intent(context, BindAliActivity.class));
    }

    /**
     * 已有绑定数据的界面跳转
     *
     * @param context
     * @param bindingDataBean
     */
    public static void open(Context context, BindingDataBean bindingDataBean) {
        // The "binding_data" key must match the one read in initView.
        Intent intent = new Intent(context, BindAliActivity.class);
        intent.putExtra("binding_data", bindingDataBean);
        context.startActivity(intent);
    }

    @Override
    protected BindAliActivityPresenter createPresenter() {
        return new BindAliActivityPresenter();
    }

    @Override
    protected void initView() {
        // This is null when the screen was started through the no-argument open, and the prefill
        // is then skipped.
        BindingDataBean bindingDataBean = getIntent().getParcelableExtra("binding_data");
        if (bindingDataBean != null) {
            etRealName.setText(bindingDataBean.getAli_pay_name());
            etAliAccount.setText(bindingDataBean.getAli_pay());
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
        return R.layout.three_activity_binding_ali;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Whitespace-only input trims to "" and counts as empty. The name is checked first, so
        // with both fields blank only the name toast appears.
        String realName = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.show("请先输入姓名");
            return;
        }
        String aliAccount = etAliAccount.getText().toString().trim();
        if (TextUtils.isEmpty(aliAccount)) {
            ToastUtil.show("请先输入支付宝账号");
            return;
        }
        // Both values reach the presenter already trimmed.
        mPresenter.bindAli(realName, aliAccount);
    }
}
