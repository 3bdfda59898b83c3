/*
 * Shows one refreshable list with an empty-state view, filled by MyEvaluateFragmentPresenter.
 * newInstance stores an integer under "type", and initDataByNet reads it and passes it to
 * initDataList. The getters expose the refresh layout, the empty-state layout and the RecyclerView
 * to the presenter through the contract's IView.
 */
package com.example.lawyer_consult_android.module.three.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.module.three.mine.contract.MyEvaluateFragmentContract;
import com.example.lawyer_consult_android.module.three.mine.presenter.MyEvaluateFragmentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEvaluateFragment extends BaseFragment<MyEvaluateFragmentPresenter> implements MyEvaluateFragmentContract.IView {

    /**
     * The index is kept in the arguments Bundle, which Android restores when it re-creates the
     * fragment; initDataByNet reads it back.
     */
    public static MyEvaluateFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", index);

        MyEvaluateFragment fragment = new MyEvaluateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MyEvaluateFragmentPresenter createPresenter() {
        return new MyEvaluateFragmentPresenter();
    }


    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_nodata_show)
    LinearLayout llNodataShow;
    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.three_fragment_smrv;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initDataByNet() {
        // Read on every network load rather than cached in a field; getArguments() would be null
        // for an instance not built through newInstance.
        int type = getArguments().getInt("type");
        mPresenter.initDataList(type);
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return refresh;
    }

    @Override
    public LinearLayout getLlNodataShow() {
        return llNodataShow;
    }

    @Override
    public RecyclerView getRvFragment() {
        return rvFragment;
    }



}
