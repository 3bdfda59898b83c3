/*
 * Shows a paged list of lawyers filtered by the type passed to newInstance, one page per request
 * through the presenter's getGoldLawyers. A single parameter map holds a fixed "law_status" and a
 * "page" entry that is rewritten before each request. Pull-to-refresh resets to page 1 and clears
 * the adapter, while load-more asks for the current pageNum. getGoldLawyersSuccess replaces or
 * appends rows and moves pageNum forward only while pages remain, turning load-more on or off.
 * newInstance must run before initConfig, because initConfig builds the adapter from the activity
 * that newInstance stores in a static field.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.bean.HomeCertifiedLawyersBean;
import com.example.lawyer_consult_android.module.adapter.LawyerListAdapter;
import com.example.lawyer_consult_android.weiget.DefineLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class LawyersFragment extends BaseFragment<CertifiedLawyerPresenter> implements CertifiedLawyerContract.view {

    @BindView(R.id.smrv_fragment)
    RecyclerView rvFragment;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.ll_nodata_show)
    LinearLayout llNodataShow;

    /**
     * Static, so every instance shares it and the activity from the latest newInstance call is the
     * one used by later initConfig calls.
     */
    @SuppressLint("StaticFieldLeak")
    private static HomeActivity homeActivity;

    /**
     * Read from the arguments in onCreate, and stays 0 if the fragment was created without
     * arguments.
     */
    private int lawyersType;

    private int pageNum; // 页码
    private int totalPage; // 总页数

    private LawyerListAdapter lawyerListAdapter;

    /**
     * Reused for every request: "law_status" is put once in initConfig, and "page" is overwritten
     * in initDataByNet, so the map never grows.
     */
    private Map<String, Object> map = new HashMap<>();

    /**
     * Stores the activity statically and puts the type in the arguments under "LAWYERS_TYPE", the
     * key that onCreate reads back.
     */
    public static LawyersFragment newInstance(HomeActivity activity, int lawyersType) {
        homeActivity = activity;

        LawyersFragment lawyersFragment = new LawyersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("LAWYERS_TYPE", lawyersType);
        lawyersFragment.setArguments(bundle);
        return lawyersFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.lawyersType = getArguments().getInt("LAWYERS_TYPE");
        }
    }

    @Override
    protected CertifiedLawyerPresenter createPresenter() {
        return new CertifiedLawyerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_lawyer_list;
    }

    @Override
    protected void initConfig() {
        lawyerListAdapter = new LawyerListAdapter(homeActivity);
        pageNum = 1;
        totalPage = Integer.MAX_VALUE;

        // Uses the lawyersType value that onCreate read from the arguments.
        map.put("law_status", lawyersType);

    }

    @Override
    protected void initView() {
        // Load-more stays off until a successful response shows that more pages exist.
        refresh.setEnableLoadMore(false);
        initRecyclerView();
    }

    @SuppressLint ("WrongConstant")
    private void initRecyclerView() {

        new DefineLoadMoreView(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFragment.setLayoutManager(manager);
        rvFragment.setAdapter(lawyerListAdapter);

    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {
        // pageNum only advances in getGoldLawyersSuccess, so a failed request leaves it unchanged
        // and the next load-more asks for the same page again.
        map.put("page", pageNum);

        mPresenter.getGoldLawyers(map);
    }

    @Override
    public void showError(String code, String msg) {
        // Both indicators are finished because the failed request may have come from either a
        // pull-to-refresh or a load-more, and otherwise its spinner would keep running.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        super.showError(code, msg);
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initListener() {

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging and empties the adapter before fetching, so page 1 takes the
                // setNewData branch in getGoldLawyersSuccess.
                pageNum = 1;
                totalPage = Integer.MAX_VALUE;
                lawyerListAdapter.setNewData(null);
                initDataByNet();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initDataByNet();
            }
        });

    }


    @Override
    public void getGoldLawyersSuccess(HomeCertifiedLawyersBean homeCertifiedLawyersBean) {
        refresh.finishRefresh();
        refresh.finishLoadMore();

        // Overwritten on every response, so the server's latest page count decides whether
        // load-more stays on.
        totalPage = homeCertifiedLawyersBean.getPage().getTotalPages();

        // The empty placeholder appears only when the first page comes back with null data; a null
        // result for any later page takes the other branch.
        if (homeCertifiedLawyersBean.getData() == null && pageNum == 1) {
            rvFragment.setVisibility(View.GONE);
            llNodataShow.setVisibility(View.VISIBLE);
        } else {
            rvFragment.setVisibility(View.VISIBLE);
            llNodataShow.setVisibility(View.GONE);
            // Page 1 replaces the list (after a refresh or the first load), and later pages are
            // appended to it.
            if (pageNum == 1) {
                lawyerListAdapter.setNewData(homeCertifiedLawyersBean.getData());
            } else {
                lawyerListAdapter.addData(homeCertifiedLawyersBean.getData());
            }
            // With totalPages 3: after page 1 pageNum becomes 2 and load-more turns on; after page
            // 3, 3 < 3 is false, so pageNum stays 3 and load-more turns off.
            if (pageNum < totalPage) {
                pageNum++;
                refresh.setEnableLoadMore(true);
            } else {
                refresh.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void getPopularLawyersSuccess(HomeCertifiedLawyersBean homeCertifiedLawyersBean) {

    }

    @Override
    public void searchLawyersSuccess() {

    }

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            initDataByNet();
        }
    };

}
