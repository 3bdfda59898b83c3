/*
 * Hosts the question search screen. The base class gets the layout id, the presenter and the decor
 * view through the overrides. The presenter then drives the list, the search box, the refresh
 * layout and the empty-state view, which this activity only exposes through the contract getters.
 * initView turns off load-more before handing control to the presenter's initLayout, and the
 * cancel text simply closes the screen.
 */
package com.example.lawyer_consult_android.module.twostage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.module.twostage.contract.SearchQuestionActivityContract;
import com.example.lawyer_consult_android.module.twostage.presenter.SearchQuestionActivityPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 搜索问题：软键盘“搜索”触发，结果点进问题详情
 */
public final class SearchQuestionActivity extends BaseActivity<SearchQuestionActivityPresenter> implements SearchQuestionActivityContract.IView {
    /**
     * Handed to the base class through setViewDecor.
     */
    @BindView(R.id.view_decor)
    View viewDecor;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.ll_nodata_show)
    LinearLayout llNodataShow;

    @Override
    protected int bindLayoutId() {
        return R.layout.two_activity_search_question;
    }

    @Override
    protected SearchQuestionActivityPresenter createPresenter() {
        return new SearchQuestionActivityPresenter();
    }

    @Override
    protected View setViewDecor() {
        return viewDecor;
    }

    @Override
    protected void initView() {
        // Pull-up loading is switched off before initLayout runs, so any setting the presenter
        // applies afterwards takes effect over this one.
        refresh.setEnableLoadMore(false);
        mPresenter.initLayout();
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public EditText getEtSearch() {
        return etSearch;
    }

    @Override
    public LinearLayout getNoDataLayout() {
        return llNodataShow;
    }

    @Override
    public RecyclerView getRv() {
        return rvSearch;
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return refresh;
    }
}
