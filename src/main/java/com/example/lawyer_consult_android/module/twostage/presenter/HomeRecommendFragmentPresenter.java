/*
 * Shows a paged list of recommended questions in a vertical RecyclerView with pull-to-refresh and
 * load-more, and opens a question's details after a server check on the tapped item. initLayout
 * wires the adapter, list and refresh listeners, then loads the first page. initData fetches one
 * page of MAX_SIZE items and either shows the empty view, replaces the list or appends to it. The
 * page field is shared by both gestures: refresh resets it to 1, and each full page moves it on by
 * one, so load-more asks for the next unread page.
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
import com.example.lawyer_consult_android.module.twostage.adapter.QuestionRecommendAdapter;
import com.example.lawyer_consult_android.module.twostage.bean.OpenSeekBean;
import com.example.lawyer_consult_android.module.twostage.bean.RecomSeekRecommendBean;
import com.example.lawyer_consult_android.module.twostage.contract.HomeRecommendFragmentContract;
import com.example.lawyer_consult_android.weiget.dialog.LawyerMineDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HomeRecommendFragmentPresenter extends RxPresenter<HomeRecommendFragmentContract.IView>
        implements HomeRecommendFragmentContract.IPresenter {
    /**
     * Holds the loaded questions; checkLawyer reads the tapped item's ids back from its data by
     * position.
     */
    private QuestionRecommendAdapter adapter;
    /**
     * Next page to request, starting at 1; only a full page in initData advances it.
     */
    private int page = 1;
    /**
     * Sent to the server as the page size and also used to decide whether more pages may exist.
     */
    private final int MAX_SIZE = 10;

    @Override
    public void initLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new QuestionRecommendAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkLawyer(position);
            }
        });
        mView.getRv().setLayoutManager(manager);
        mView.getRv().setAdapter(adapter);

        // Load-more starts off and is turned on only after initData receives a full page.
        mView.getRefresh().setEnableLoadMore(false);
        mView.getRefresh().setEnableRefresh(true);

        mView.getRefresh().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page before initData sends the answer down the page == 1 branch, so
                // the list is replaced rather than appended; clearing the adapter empties it while
                // the request runs.
                page = 1;
                adapter.setNewData(null);
                initData();
            }
        });
        mView.getRefresh().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page value left by the last full answer, without resetting it.
                initData();
            }
        });
        initData();
    }

    /**
     * Sends the tapped item's user and seek ids to openSeek. If the answer has
     * lawyer_activation_android equal to 1, the details screen opens with the item's ids, lawyer
     * count and category name; any other value shows a LawyerMineDialog. The item's fields are
     * read from the adapter at position when the answer arrives.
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
                            QuestionDetailsActivity.open(mContext,
                                    adapter.getData().get(position).getUser_id(),
                                    adapter.getData().get(position).getSeek_id(),
                                    adapter.getData().get(position).getLawyer_count(),
                                    adapter.getData().get(position).getCate_name());
                        } else {
                            new LawyerMineDialog(mContext, 1).show();
                        }
                    }
                }.setShowDialog(true, ""));
    }

    private void initData() {
        addSubscription(TwoStageApi.mApi
                        .recomSeek(MAX_SIZE, page)
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<RecomSeekRecommendBean>>(mView, mContext) {
                    @Override
                    public void onNext(List<RecomSeekRecommendBean> list) {
                        // Both indicators are stopped because this method serves both refresh and
                        // load-more, and either may be running.
                        mView.getRefresh().finishLoadMore();
                        mView.getRefresh().finishRefresh();
                        // The empty view appears only for an empty first page; an empty later page
                        // takes the else branch, appends nothing and turns load-more off.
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
                            // A full page, for example 10 of 10, turns load-more on and moves page
                            // from 1 to 2; a short page of 7 turns load-more off and leaves page
                            // unchanged.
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
                        // Stops both indicators before the base observer handles the error, so a
                        // failed request does not leave them running.
                        mView.getRefresh().finishLoadMore();
                        mView.getRefresh().finishRefresh();
                        super.onError(e);
                    }
                });
    }
}
