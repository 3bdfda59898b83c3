/*
 * Shows one paged list of the user's evaluations, filtered by a rating type passed in the
 * arguments. Each request goes through MyEvaluatePresenter with one shared map that carries
 * reting_type and page, and the reply arrives in getEvaluateListSuccess, which replaces or appends
 * adapter data and moves pageNum forward. Pull-down refresh starts again from page 1, and the
 * load-more footer asks for the page that pageNum holds at that point. The fragment is the
 * footer's no-data listener, and the two callbacks of that listener swap the list for an empty
 * placeholder and back.
 */
package com.example.lawyer_consult_android.module.mine.myevaluate;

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
import com.example.lawyer_consult_android.bean.EvaluateCountBean;
import com.example.lawyer_consult_android.bean.MyEvaluatesBean;
import com.example.lawyer_consult_android.module.adapter.EvaluateAdapter;
import com.example.lawyer_consult_android.weiget.DataEmptyListener;
import com.example.lawyer_consult_android.weiget.DefineLoadMoreView;
import com.example.lawyer_consult_android.weiget.PullDownRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class EvaluateListFragment extends BaseFragment<MyEvaluatePresenter> implements MyEvaluateContract.IView, DataEmptyListener {

    @BindView(R.id.smrv_fragment)
    SwipeMenuRecyclerView smrvFragment;
    @BindView(R.id.refresh)
    PullDownRefreshLayout refresh;
    @BindView(R.id.ll_nodata_show)
    LinearLayout llNodataShow;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * Shared by every request: reting_type is put in once in initConfig, and page is overwritten
     * before each call.
     */
    private Map<String, Object> map = new HashMap<>();
    private EvaluateAdapter evaluateAdapter;
    /**
     * 1-based number of the next page to request.
     */
    private int pageNum;
    /**
     * Integer.MAX_VALUE until a reply brings the real page count, so page 1 is never treated as
     * the last page before the server has answered.
     */
    private int totalPage;
    private int retingType;
    private DefineLoadMoreView defineLoadMoreView;
    /**
     * Load-more reuses initDataByNet, which sends whatever page the last successful reply advanced
     * pageNum to.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            initDataByNet();
        }
    };
    /**
     * Makes initRecyclerView add the footer view only on its first call.
     */
    private boolean isFirst = true;

    /**
     * Stores the rating type in the arguments so that onCreate can read it back.
     */
    public static EvaluateListFragment newInstance(int retingType) {
        Bundle bundle = new Bundle();
        bundle.putInt("RETING_TYPE", retingType);
        EvaluateListFragment fragment = new EvaluateListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments retingType stays 0.
            retingType = getArguments().getInt("RETING_TYPE");
        }
    }

    @Override
    protected MyEvaluatePresenter createPresenter() {
        return new MyEvaluatePresenter();
    }

    @Override
    protected void initConfig() {
        evaluateAdapter = new EvaluateAdapter();
        pageNum = 1;
        totalPage = Integer.MAX_VALUE;
        // Relies on onCreate having read retingType already, because the value is copied into the
        // map only here.
        map.put("reting_type", retingType);
    }

    @Override
    protected void initView() {
        refresh.setRefreshEnabled(true);
        initRecyclerView();
    }

    @SuppressLint("WrongConstant")
    private void initRecyclerView() {
        // The footer is created once and then reused, with this fragment as its no-data listener.
        if (defineLoadMoreView == null) {
            defineLoadMoreView = new DefineLoadMoreView(mContext);
            defineLoadMoreView.setNoDataListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        if (isFirst) {
            isFirst = false;
            smrvFragment.addFooterView(defineLoadMoreView);
        }
        smrvFragment.setLoadMoreView(defineLoadMoreView);
        smrvFragment.setLoadMoreListener(mLoadMoreListener);
        smrvFragment.setLayoutManager(manager);
        smrvFragment.setAdapter(evaluateAdapter);
        // Reports the footer as not empty with more data to come, so scrolling to it can fire the
        // load-more listener.
        smrvFragment.loadMoreFinish(false, true);
    }

    @Override
    protected void initDataByNet() {
        // Writing the page on every call lets refresh and load-more share the same map.
        map.put("page", pageNum);
        mPresenter.getEvaluateList(map);
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initListener() {
        refresh.setRefreshListener(new PullDownRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新始终是重头加载
                pageNum = 1;
                totalPage = Integer.MAX_VALUE;
                initDataByNet();
            }
        });
    }

    @Override
    public void showError(String code, String msg) {
        // A failed page ends the pull-down and the load-more footer too, so either can be retried.
        refresh.finishRefresh(true);
        smrvFragment.loadMoreFinish(false, true);
        super.showError(code, msg);
    }

    @Override
    public void getEvaluateListSuccess(MyEvaluatesBean data) {
        refresh.finishRefresh(true);
        // The page count is refreshed from every reply before the checks below use it.
        totalPage = data.getPage().getTotalPages();
        // Null data on page 1 clears the list. On any page the footer is told the result is empty
        // with no more to load, and pageNum is not advanced.
        if (data.getData() == null) {
            if (pageNum == 1) {
                evaluateAdapter.setNewData(null);
            }
            smrvFragment.loadMoreFinish(true, false);
            return;
        }
        if (pageNum == 1) {
            // 第一页：刷新数据
            evaluateAdapter.setNewData(data.getData());
        } else {
            // 后续页：添加数据
            evaluateAdapter.addData(data.getData());
        }
        // Example: with totalPage 3, page 1 moves pageNum to 2 and keeps loading on. After page 3,
        // 3 < 3 is false, so the footer is told there is nothing more.
        if (pageNum < totalPage) {
            // 没有到最后一页，仍然可以继续加载
            pageNum = pageNum + 1;
            smrvFragment.loadMoreFinish(false, true);
        } else {
            // 到了最后一页，不再加载
            smrvFragment.loadMoreFinish(false, false);
        }
    }

    /**
     * Empty because this fragment asks only for lists, and MyEvaluateActivity shows the counts.
     */
    @Override
    public void getEvaluateCountSuccess(EvaluateCountBean data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smrv;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    /**
     * Hides the list and shows the placeholder with the no-evaluation text and image.
     */
    @Override
    public void showDataEmptyStyle() {
        smrvFragment.setVisibility(View.GONE);
        tvNodata.setText("暂无评价");
        ivNodata.setImageResource(R.mipmap.pic_emptypage_noneappraise);
        llNodataShow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHaveDataStyle() {
        // Reverses showDataEmptyStyle.
        smrvFragment.setVisibility(View.VISIBLE);
        llNodataShow.setVisibility(View.GONE);
    }
}
