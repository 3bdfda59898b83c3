/*
 * Drives one paged ranking list: initLayout attaches a vertical list and its adapter and hooks up
 * pull-to-refresh and load-more, both of which call initData with the ranking type. The page field
 * is shared between the two paths. Refresh rewinds it to 1, and each successful response advances
 * it while more pages remain.
 */
package com.example.lawyer_consult_android.module.mine.lawyerrank.presenter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.LawyerRankBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.mine.lawyerrank.LawyerRankApi;
import com.example.lawyer_consult_android.module.mine.lawyerrank.adapter.LawyerRankItemAdapter;
import com.example.lawyer_consult_android.module.mine.lawyerrank.contract.LawyerRankChildFragmentContract;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LawyerRankChildFragmentPresenter extends RxPresenter<LawyerRankChildFragmentContract.IView> implements LawyerRankChildFragmentContract.IPresenter {
    /**
     * The next page to request, counted from 1. Only onNext advances it, and only the refresh
     * listener resets it.
     */
    private int page =1;
    private LawyerRankItemAdapter adapter;
    @Override
    public void initLayout(int type) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        adapter = new LawyerRankItemAdapter();
        mView.getRv().setLayoutManager(manager);
        mView.getRv().setAdapter(adapter);
        mView.getRefresh().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                // The old rows are cleared before the request is made, so the list stays empty if
                // the request fails.
                adapter.setNewData(null);
                initData(type);
            }
        });
        mView.getRefresh().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Reuses the current page value, which the previous response has already moved
                // forward.
                initData(type);
            }
        });

    }

    private void initData(int type) {
        addSubscription(LawyerRankApi.mApi.getLawyerRank(type,page)
                        .compose(HttpResultHandler.transformer()),
                new HttpResultObserver<LawyerRankBean>(mView,mContext){
                    @Override
                    public void onNext(LawyerRankBean lawyerRankBean) {
                        mView.getRefresh().finishLoadMore();
                        mView.getRefresh().finishRefresh();
                        // An empty result shows a toast and leaves the list and the load-more
                        // setting untouched.
                        if (lawyerRankBean.getPage().getTotalPages()==0){
                            ToastUtil.show("暂无数据");
                            return;
                        }
                        // The server's nowPage, not the page that was requested, decides between
                        // replacing the rows (first page) and appending them.
                        if (lawyerRankBean.getPage().getNowPage()==1) {
                            adapter.setNewData(lawyerRankBean.getData());
                        }else {
                            adapter.addData(lawyerRankBean.getData());
                        }
                        // Example with totalPages 3: after nowPage 1, the next request is for page
                        // 2 and load-more stays on. After nowPage 3, page stays at 3 and load-more
                        // is switched off.
                        if (lawyerRankBean.getPage().getNowPage()!=lawyerRankBean.getPage().getTotalPages()){
                            page++;
                            mView.getRefresh().setEnableLoadMore(true);
                        }else {
                            mView.getRefresh().setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both indicators end in their failed state. Page is unchanged, so the
                        // next load-more retries the same page.
                        mView.getRefresh().finishLoadMore(false);
                        mView.getRefresh().finishRefresh(false);
                    }
                });
    }

}
