/*
 * Shows the phone and password fields for password login and exposes their text to the host
 * through getContent and clearInput. It has no presenter and sends no requests. Both getContent
 * and clearInput depend on the views that ButterKnife binds.
 */
package com.example.lawyer_consult_android.module.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.base.BasePresenter;

/**
 * 密码登录的输入页：手机号 + 密码。登录本身由 LoginActivity 发起
 */
public class PasswordInputFragment extends BaseFragment {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    public static PasswordInputFragment newInstance() {
        Bundle args = new Bundle();
        PasswordInputFragment fragment = new PasswordInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_input;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this page sends nothing itself.
        return null;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByNet() {

    }

    /**
     * @return [0] 手机号，[1] 密码
     */
    public String[] getContent() {
        // Reads the fields on each call, so the view must be bound; before binding or after unbind
        // both fields are null.
        return new String[]{etPhone.getText().toString(), etPassword.getText().toString()};
    }

    public void clearInput() {
        // The binding class sets and nulls both fields together, so testing etPhone covers
        // etPassword; without a bound view the call does nothing.
        if (etPhone != null) {
            etPhone.setText("");
            etPassword.setText("");
        }
    }
}
