/*
 * Shows the user's call records in a refreshable list. The activity supplies only its layout and
 * title, plus access to its list, its refresh layout and its empty-state view. initDataByNet hands
 * control to the presenter, which sets up the list and loads the pages. showError overrides the
 * base handling so that the no-data message shows the empty view.
 */
package com.example.lawyer_consult_android.module.mine.callrecords;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CallRecordsActivity extends BaseActivity<CallRecordsActivityPresenter> implements CallRecordsActivityContract.IView {
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata_show)
    LinearLayout llNodataShow;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_call_records;
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected CallRecordsActivityPresenter createPresenter() {
        return new CallRecordsActivityPresenter();
    }

    @Override
    protected void initView() {
        title.setTvTitle("通话记录");
        title.setBlueTheme(true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {
        // The presenter attaches the adapter and refresh listeners here and starts the first
        // refresh through the refresh layout.
        mPresenter.initRecords();
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    /**
     * Returns null, so this screen gives the base class no decor view.
     */
    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return refreshLayout;
    }

    @Override
    public LinearLayout getLNodata() {
        return llNodataShow;
    }

    @Override
    public RecyclerView getRv() {
        return recyclerview;
    }

    /**
     * The message must equal the no-data text exactly; any other message is treated as a failed
     * load.
     */
    @Override
    public void showError(String route, String msg) {
        //无数据时显示空页面
        if (msg.equals("暂无数据")) {
            // Called without an argument, these end the refresh and load-more animations as
            // successful.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            llNodataShow.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);//禁止上拉加载
        } else {
            // Passing false marks refresh and load-more as failed before the base class shows the
            // error.
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            super.showError(route,msg);
        }
    }

}
