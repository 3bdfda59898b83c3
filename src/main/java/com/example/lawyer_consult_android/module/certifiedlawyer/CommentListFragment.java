/*
 * Shows one category of a lawyer's reviews as a paged list with pull-to-refresh and a load-more
 * footer. The hosting activity creates it through newInstance with a review type and lawyer id;
 * onCreate reads these back and initConfig puts them into the shared request map. Every fetch,
 * whether first load, pull-down or load-more, goes through initDataByNet with the current pageNum.
 * getCommentListSuccess replaces or appends rows and advances pageNum only when more pages remain.
 * The empty-state layout and the list swap visibility through the DataEmptyListener methods.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.bean.CommentsCountBean;
import com.example.lawyer_consult_android.bean.LawyerCommentsBean;
import com.example.lawyer_consult_android.module.adapter.LawyerCommentsAdapter;
import com.example.lawyer_consult_android.weiget.DataEmptyListener;
import com.example.lawyer_consult_android.weiget.DefineLoadMoreView;
import com.example.lawyer_consult_android.weiget.PullDownRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.Map;

//===========================================================================================
//功    能：评价列表
//
//===========================================================================================
public class CommentListFragment extends BaseFragment<CommentListPresenter> implements CommentListContract.IView , DataEmptyListener {


    @BindView(R.id.smrv_fragment)
    SwipeMenuRecyclerView smrvFragment;
    @BindView(R.id.refresh)
    PullDownRefreshLayout refresh;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata_show)
    LinearLayout llNodataShow;


    /**
     * Next page to request, starting at 1. It moves forward only after a successful response, so a
     * failed load-more asks for the same page again.
     */
    private int pageNum;
    /**
     * Holds Integer.MAX_VALUE until the first response reports the real page count, so no limit
     * applies before then.
     */
    private int totalPage;
    private int commentType;
    private long lawId;
    /**
     * Reused for every request: law_id and reting_type are set once, and page is overwritten
     * before each call.
     */
    private Map<String, Object> map = new HashMap<>();
    private LawyerCommentsAdapter commentsAdapter;
    private DefineLoadMoreView defineLoadMoreView;
    /**
     * The footer's load-more trigger fetches whatever pageNum holds now, which
     * getCommentListSuccess has already advanced.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            initDataByNet();
        }
    };

    public static CommentListFragment newInstance(int type ,long lawId) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("COMMENT_TYPE", type);
        bundle.putLong("LAW_ID", lawId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay 0.
        if (getArguments() != null) {
            commentType = getArguments().getInt("COMMENT_TYPE");
            lawId = getArguments().getLong("LAW_ID");
        }
    }

    @Override
    protected CommentListPresenter createPresenter() {
        return new CommentListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smrv;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initConfig() {
        commentsAdapter = new LawyerCommentsAdapter();
        pageNum = 1;
        totalPage = Integer.MAX_VALUE;

        map.put("law_id", lawId);
        map.put("reting_type", commentType);
    }

    @Override
    protected void initView() {
        refresh.setRefreshEnabled(true);
        initRecyclerView();
    }

    /**
     * Limits addFooterView to the first initRecyclerView call on this instance, so the footer is
     * not added twice when the method runs again.
     */
    private boolean isFirst = true;

    /**
     * # 初始化RecyclerView
     */
    @SuppressLint("WrongConstant")
    private void initRecyclerView() {
        // The footer view and its no-data listener are created once per instance and reused on
        // later calls.
        if (defineLoadMoreView == null) {
            defineLoadMoreView = new DefineLoadMoreView(mContext);
            defineLoadMoreView.setNoDataListener(this);
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        if (isFirst) {
            isFirst = false;
            smrvFragment.addFooterView(defineLoadMoreView);
        }
        smrvFragment.setLoadMoreView(defineLoadMoreView);
        smrvFragment.setLoadMoreListener(mLoadMoreListener);
        smrvFragment.setLayoutManager(mLayoutManager);
        smrvFragment.setAdapter(commentsAdapter);
        // Puts the footer into the not-empty, more-to-load state before any data arrives.
        smrvFragment.loadMoreFinish(false, true);
    }

    @Override
    protected void initDataByNet() {
        map.put("page", pageNum);
        mPresenter.getCommentList(map);
    }

    @Override
    protected void initDataByCache() {

    }


    @Override
    protected void initListener() {
        refresh.setRefreshListener(new PullDownRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting both values makes the next response count as page 1, so setNewData
                // replaces the list instead of appending to it.
                pageNum = 1;
                totalPage = Integer.MAX_VALUE;
                initDataByNet();
            }
        });
    }

    /**
     * Only the activity requests counts, so this contract callback has nothing to do here.
     */
    @Override
    public void getRetingCountSuccess(CommentsCountBean response) {
        //评价统计回调
    }

    @Override
    public void showError(String code, String msg) {
        // A failed page ends the pull-down and the load-more footer too, so either can be retried.
        refresh.finishRefresh(true);
        smrvFragment.loadMoreFinish(false, true);
        super.showError(code, msg);
    }

    @Override
    public void getCommentListSuccess(LawyerCommentsBean response) {
        refresh.finishRefresh(true);
        // totalPage is taken before the null check, so even a page with no rows updates the limit.
        totalPage = response.getPage().getTotalPages();
        // With no rows, a first page clears the adapter while a later page keeps what is already
        // shown. In both cases the footer is marked empty with nothing more to load.
        if (response.getData() == null) {
            if (pageNum == 1) {
                commentsAdapter.setNewData(null);
            }
            smrvFragment.loadMoreFinish(true, false);
            return;
        }
        if (pageNum == 1) {
            commentsAdapter.setNewData(response.getData());
        } else {
            commentsAdapter.addData(response.getData());
        }
        // Example: with 3 total pages, pages 1 and 2 raise pageNum and leave load-more on. Page 3
        // fails this test, so the footer reports no more data and pageNum stays 3.
        if (pageNum < totalPage) {
            pageNum++;
            smrvFragment.loadMoreFinish(false, true);
        } else {
            smrvFragment.loadMoreFinish(false, false);
        }
    }

    /**
     * Hides the list and shows the no-reviews picture and text in its place; showHaveDataStyle
     * reverses this.
     */
    @Override
    public void showDataEmptyStyle() {
        llNodataShow.setVisibility(View.VISIBLE);
        tvNodata.setText("暂无评价");
        ivNodata.setImageResource(R.mipmap.pic_emptypage_noneappraise);
        smrvFragment.setVisibility(View.GONE);
    }

    @Override
    public void showHaveDataStyle() {
        llNodataShow.setVisibility(View.GONE);
        smrvFragment.setVisibility(View.VISIBLE);
    }
}
