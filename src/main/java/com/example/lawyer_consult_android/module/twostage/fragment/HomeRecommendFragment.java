/*
 * Shows the recommended-items list on the home screen. It has a pull-to-refresh layout around a
 * RecyclerView, plus a panel for the no-data case. All list setup is handed to the presenter from
 * initView. The presenter can reach the three bound views through getRv, getlNoData and
 * getRefresh. Those views come from HomeRecommendFragment_ViewBinding, so the getters return null
 * before binding and after unbind.
 */
package com.example.lawyer_consult_android.module.twostage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.module.twostage.contract.HomeRecommendFragmentContract;
import com.example.lawyer_consult_android.module.twostage.presenter.HomeRecommendFragmentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeRecommendFragment extends BaseFragment<HomeRecommendFragmentPresenter>
        implements HomeRecommendFragmentContract.IView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_nodata_show)
    LinearLayout llNodataShow;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Attaches an empty Bundle, so arguments exist but carry no keys; callers pass nothing else
     * in.
     */
    public static HomeRecommendFragment newInstance() {
        Bundle args = new Bundle();
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.two_fragment_home_recommend;
    }

    @Override
    protected HomeRecommendFragmentPresenter createPresenter() {
        return new HomeRecommendFragmentPresenter();
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initView() {
        // The only setup step this fragment performs; the cache, network and listener hooks are
        // empty here.
        mPresenter.initLayout();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected View setViewDecor() {
        return null;
    }


    /**
     * Returns the bound list view, or null outside the binding window.
     */
    @Override
    public RecyclerView getRv() {
        return recyclerView;
    }

    /**
     * Lets the presenter show or hide the no-data panel. This fragment does not toggle it itself.
     */
    @Override
    public LinearLayout getlNoData() {
        return llNodataShow;
    }

    /**
     * The presenter gets the refresh layout here and is responsible for starting and finishing its
     * refresh animation.
     */
    @Override
    public SmartRefreshLayout getRefresh() {
        return refresh;
    }
}
