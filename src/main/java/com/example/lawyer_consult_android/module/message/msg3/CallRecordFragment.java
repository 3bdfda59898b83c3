/*
 * Shows the call log as a paged list with pull-down refresh and a placeholder for when there is
 * nothing to show. A refresh resets paging and asks the presenter for page 1. getTelListSuccess
 * then replaces or appends rows, and uses the reported total page count to set whether the
 * load-more footer offers another page. pageNum and totalPage are the shared paging state. The
 * placeholder is switched on either by an error titled 暂无数据 or by the footer's no-data callback.
 */
package com.example.lawyer_consult_android.module.message.msg3;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.bean.TelListBean;
import com.example.lawyer_consult_android.module.adapter.TelListAdapter;
import com.example.lawyer_consult_android.weiget.DataEmptyListener;
import com.example.lawyer_consult_android.weiget.DefineLoadMoreView;
import com.example.lawyer_consult_android.weiget.PullDownRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CallRecordFragment extends BaseFragment<CallRecordPresenter> implements CallRecordConstract.IView, DataEmptyListener {
    @BindView(R.id.smrv_fragment)
    SwipeMenuRecyclerView smrvFragment;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata_show)
    LinearLayout llNodataShow;
    @BindView(R.id.refresh)
    PullDownRefreshLayout refresh;

    private TelListAdapter telListAdapter;
    private DefineLoadMoreView defineLoadMoreView;
    /**
     * Page the next result is taken to be: 1 means replace the list's rows, anything higher means
     * append to them.
     */
    private int pageNum;
    /**
     * Starts at Integer.MAX_VALUE so that pageNum < totalPage holds before any response. Each
     * response overwrites it with the server's total.
     */
    private int totalPage;
    /**
     * Guards the footer so it is added to the list only once, even if initRecyclerView runs again
     * on a recreated view.
     */
    private boolean isFirst = true;

    public static CallRecordFragment newInstance() {
        Bundle args = new Bundle();
        CallRecordFragment fragment = new CallRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            initDataByNet();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smrv;
    }

    @Override
    protected CallRecordPresenter createPresenter() {
        return new CallRecordPresenter();
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initConfig() {
        telListAdapter = new TelListAdapter();

        pageNum = 1;
        totalPage = Integer.MAX_VALUE;
    }


    /**
     * 初始化RecyclerView
     **/
    @SuppressLint("WrongConstant")
    private void initRecyclerView() {
        // The footer is created once and reused. This fragment is registered as its
        // DataEmptyListener, so it drives showDataEmptyStyle and showHaveDataStyle.
        if (defineLoadMoreView == null){
            defineLoadMoreView = new DefineLoadMoreView(mContext);
            defineLoadMoreView.setNoDataListener(this);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        if (isFirst) {
            isFirst = false;
            smrvFragment.addFooterView(defineLoadMoreView);
        }
        smrvFragment.setLoadMoreView(defineLoadMoreView);
        smrvFragment.setLoadMoreListener(mLoadMoreListener);
        smrvFragment.setLayoutManager(linearLayoutManager);
        smrvFragment.setAdapter(telListAdapter);
        // Starts the footer in the state with more to load, which matches the initial totalPage of
        // Integer.MAX_VALUE.
        smrvFragment.loadMoreFinish(false, true);
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {
    }

    @Override
    protected void initView() {
        refresh.setRefreshEnabled(true);
        initRecyclerView();
    }

    @Override
    protected void initListener() {
        refresh.setRefreshListener(new PullDownRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {refreshData();}
        });
    }

    /**
     * Puts both paging fields back to their initial values before requesting page 1, so the
     * response replaces rows instead of appending.
     */
    public void refreshData(){
        pageNum = 1;
        totalPage = Integer.MAX_VALUE;
        mPresenter.getTelList(pageNum);
    }

    @Override
    public void showError(String errorMsg, String title) {
        // A running pull-down ends on every error. Only this title switches to the empty
        // call-log placeholder. Every error still goes on to the base handling.
        refresh.finishRefresh(true);
        if (TextUtils.equals(title, "暂无数据")) {
            smrvFragment.setVisibility(View.GONE);
            ivNodata.setImageResource(R.mipmap.pic_emptypage_nonecall_log);
            tvNodata.setText("暂无通话记录");
            llNodataShow.setVisibility(View.VISIBLE);
        }
        super.showError(errorMsg, title);
    }

    @Override
    public void showDataEmptyStyle() {
        smrvFragment.setVisibility(View.GONE);
        ivNodata.setImageResource(R.mipmap.pic_emptypage_nonecall_log);
        tvNodata.setText("暂无通话记录");
        llNodataShow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHaveDataStyle() {
        smrvFragment.setVisibility(View.VISIBLE);
        llNodataShow.setVisibility(View.GONE);
    }

    @Override
    public void getTelListSuccess(TelListBean telListBean) {
        // Ends a running pull-down whether or not the page has rows. totalPage is read before the
        // null check, so an empty reply still updates it.
        refresh.finishRefresh(true);
        totalPage = telListBean.getPage().getTotalPages();
        // A null data list means nothing came back. On page 1 the adapter is cleared so rows from
        // before the refresh disappear, and the footer is set to empty with no more pages.
        if (telListBean.getData() == null){
            if (pageNum == 1){
                telListAdapter.setNewData(null);
            }
            smrvFragment.loadMoreFinish(true,false);
        }else{
            if (pageNum == 1){
                telListAdapter.setNewData(telListBean.getData());
            }else {
                telListAdapter.addData(telListBean.getData());
            }

            // Example with 3 total pages: page 1 replaces rows and pageNum becomes 2, page 2
            // appends and pageNum becomes 3. Page 3 appends, 3 < 3 fails, and the footer shows no
            // more data.
            if (pageNum < totalPage){
                pageNum ++;
                smrvFragment.loadMoreFinish(false, true);
            }else {
                smrvFragment.loadMoreFinish(false, false);//显示没有更多数据
            }
        }
    }
}
