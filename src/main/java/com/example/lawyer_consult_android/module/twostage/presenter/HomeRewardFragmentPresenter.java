/*
 * Shows a paged list of reward questions with pull-to-refresh and load-more, and lets a tap open a
 * question's details only after a server check passes two conditions. initLayout builds the
 * adapter and vertical list, registers the refresh and load-more listeners and loads the first
 * page. initData asks for page number page with MAX_SIZE items and decides from the answer's size
 * whether to show the empty view, replace or append rows, and whether to allow another load-more.
 * The page counter is the only state shared by the refresh, load-more and answer paths.
 */
package com.example.lawyer_consult_android.module.twostage.presenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.twostage.TwoStageApi;
import com.example.lawyer_consult_android.module.twostage.activity.QuestionDetailsActivity;
import com.example.lawyer_consult_android.module.twostage.adapter.QuestionRewardAdapter;
import com.example.lawyer_consult_android.module.twostage.bean.OpenSeekBean;
import com.example.lawyer_consult_android.module.twostage.bean.RewardBean;
import com.example.lawyer_consult_android.module.twostage.contract.HomeRewardFragmentContract;
import com.example.lawyer_consult_android.weiget.dialog.LawyerMineDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HomeRewardFragmentPresenter extends RxPresenter<HomeRewardFragmentContract.IView>
        implements HomeRewardFragmentContract.IPresenter {
    /**
     * Source of the rows; checkLawyer looks up the tapped row here by its position.
     */
    private QuestionRewardAdapter adapter;
    /**
     * The next page to fetch; refresh sets it back to 1 and only a full page raises it.
     */
    private int page = 1;
    /**
     * Page size in each request and the count a page must reach for load-more to be offered.
     */
    private final int MAX_SIZE = 10;

    @Override
    public void initLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new QuestionRewardAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkLawyer(position);
            }
        });
        mView.getRv().setLayoutManager(manager);
        mView.getRv().setAdapter(adapter);


        // Disabled until a full page shows there may be more data.
        mView.getRefresh().setEnableLoadMore(false);
        mView.getRefresh().setEnableRefresh(true);

        mView.getRefresh().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With page back at 1, the next answer replaces the list instead of appending to
                // it; setNewData(null) clears the old rows while the request runs.
                page = 1;
                adapter.setNewData(null);
                initData();
            }
        });
        mView.getRefresh().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps the current page, which the last full answer already advanced.
                initData();
            }
        });
        initData();
    }

    /**
     * Asks openSeek about the tapped row's user and seek ids and picks one of three outcomes. If
     * lawyer_activation_android is not 1, a LawyerMineDialog is built with 1; if it is 1 but
     * lawyer_members_android is 0, one is built with 2; only when activation is 1 and members is
     * not 0 does the details screen open. The row's ids, lawyer count and category name are read
     * at position when the answer arrives.
     */
    private void checkLawyer(int position) {
        addSubscription(TwoStageApi.mApi
                        .openSeek(adapter.getData().get(position).getUser_id(),
                                adapter.getData().get(position).getSeek_id(),
                                1, 1)
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<OpenSeekBean>(mView, mContext) {
                    @Override
                    public void onNext(OpenSeekBean bean) {
                        if (bean.getData().getLawyer_type().getLawyer_activation_android() == 1) {
                            if (bean.getData().getLawyer_type().getLawyer_members_android() == 0) {
                                new LawyerMineDialog(mContext, 2).show();
                            } else {
                                QuestionDetailsActivity.open(mContext,
                                        adapter.getData().get(position).getUser_id(),
                                        adapter.getData().get(position).getSeek_id(),
                                        adapter.getData().get(position).getLawyer_count(),
                                        adapter.getData().get(position).getCate_name());
                            }
                        } else {
                            new LawyerMineDialog(mContext, 1).show();
                        }
                    }
                }.setShowDialog(true, ""));
    }

    private void initData() {
        addSubscription(TwoStageApi.mApi
                        .reward(MAX_SIZE, page)
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<RewardBean>>(mView, mContext) {
                    @Override
                    public void onNext(List<RewardBean> list) {
                        // Ends whichever gesture triggered this load, since both go through
                        // initData.
                        mView.getRefresh().finishLoadMore();
                        mView.getRefresh().finishRefresh();
                        // Only an empty first page swaps in the no-data view; an empty later page
                        // keeps the list and turns load-more off in the else branch.
                        if (list.size() == 0 && page == 1) {
                            mView.getlNoData().setVisibility(View.VISIBLE);
                            mView.getRv().setVisibility(View.GONE);
                        } else {
                            mView.getlNoData().setVisibility(View.GONE);
                            mView.getRv().setVisibility(View.VISIBLE);
                            if (page == 1) {
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                            }
                            // Example: 10 rows on page 2 turn load-more on and set page to 3; 4
                            // rows turn it off and page stays at 2.
                            if (list.size() == MAX_SIZE) {
                                mView.getRefresh().setEnableLoadMore(true);
                                page++;
                            } else {
                                mView.getRefresh().setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the indicators first so they end even though the request failed,
                        // then passes the error to the base observer.
                        mView.getRefresh().finishLoadMore();
                        mView.getRefresh().finishRefresh();
                        super.onError(e);
                    }
                });
    }
}
