/*
 * Base for fragments backed by a presenter, built on the view lifecycle rather than the
 * fragment's. onViewCreated binds views, applies the status bar, creates and attaches a presenter
 * and runs the init hooks; onDestroyView detaches the presenter and unbinds. Because setup lives
 * in onViewCreated, a view rebuilt after the back stack gets a new presenter and reruns every init
 * step. Unlike BaseActivity, subclasses must implement the network load, isFontWhite is always
 * true, and there is no EventBus or activity-manager registration.
 */
package com.example.lawyer_consult_android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.lawyer_consult_android.utils.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：布局、ButterKnife 绑定、Presenter 绑定与初始化流程
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Takes the host activity rather than the context argument; startNewActivity uses it.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds fields against this fragment's view, and the unbinder is released in
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        if (getActivity() != null) {
            // Skipped when no activity is attached.
            StatusBar.apply(getActivity(), setViewDecor(), true);
        }
        // a fresh presenter for each view: the presenters start their lists from page 1
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initConfig();
        initView();
        initListener();
        initDataByCache();
        initDataByNet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // The presenter is detached here, but a new one is created the next time onViewCreated
            // runs.
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract View setViewDecor();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initDataByNet();

    protected void initConfig() {
    }

    protected void initDataByCache() {
    }

    @Override
    public void showError(String code, String msg) {
        ToastUtil.show(msg);
    }

    public void startNewActivity(Class<?> cls) {
        // Relies on mContext, which is null until onAttach has run.
        startActivity(new Intent(mContext, cls));
    }
}
