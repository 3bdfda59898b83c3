/*
 * Case-source list screen that hands its RecyclerView, refresh layout and filter header row to the
 * presenter. initDataByNet asks the presenter to set up the list, and the presenter fetches the
 * views it needs through getRv and getRefresh. Taps on the case-type and region headers reach
 * onViewClicked, which dispatches by view id to the presenter's pop-up methods. The presenter
 * reports the chosen filters back through setCaseTypeText and setCityText. This class holds none
 * of the list or filter logic itself.
 */
package com.example.lawyer_consult_android.module.three.casesource.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.module.three.casesource.contract.CaseSourceFragmentContract;
import com.example.lawyer_consult_android.module.three.casesource.presenter.CaseSourceFragmentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CaseSourceFragment extends BaseFragment<CaseSourceFragmentPresenter>
        implements CaseSourceFragmentContract.IView {

    @BindView(R.id.tv_case_type)
    TextView tvCaseType;
    @BindView(R.id.iv_type_arrow)
    ImageView ivTypeArrow;
    @BindView(R.id.tv_case_city)
    TextView tvCaseCity;
    @BindView(R.id.iv_city_arrow)
    ImageView ivCityArrow;
    @BindView(R.id.rv_case_source)
    RecyclerView rvCaseSource;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rl_case_type)
    RelativeLayout rlCaseType;

    /**
     * The fragment takes no parameters, but setting an empty bundle keeps getArguments non-null.
     */
    public static CaseSourceFragment newInstance() {
        Bundle args = new Bundle();
        CaseSourceFragment fragment = new CaseSourceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RelativeLayout getPWTopView() {
        return rlCaseType;
    }

    @Override
    protected CaseSourceFragmentPresenter createPresenter() {
        return new CaseSourceFragmentPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initDataByNet() {
        // The presenter pulls the list and refresh views through this class's getters, so those
        // fields must already be bound when this runs.
        mPresenter.initRv();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.three_fragment_case_source;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @OnClick({R.id.rl_case_type, R.id.rl_case_city})
    public void onViewClicked(View view) {
        // Both headers share this handler. An id matching neither case is ignored.
        switch (view.getId()) {
            case R.id.rl_case_type:
                //案件类型
                mPresenter.showCaseTypePopwin();
                break;
            case R.id.rl_case_city:
                //地区
                mPresenter.showSelectAddressPopwin();
                break;
        }
    }

    @Override
    public RecyclerView getRv() {
        return rvCaseSource;
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return srlRefresh;
    }

    @Override
    public void setCaseTypeText(String text) {
        tvCaseType.setText(text);
    }

    @Override
    public void setCityText(String text) {
        tvCaseCity.setText(text);
    }
}
