/*
 * Shows the lawyer's system announcements as a paged list and opens one when it is tapped.
 * initList takes the refresh layout and RecyclerView from the view, wires the listeners and the
 * adapter, then calls autoRefresh, which runs the refresh listener and loads page 1 through
 * initData. A tap calls getMsgRead with the item's sys_id; on success the item is marked read
 * locally and AnnouncementDetailsActivity opens with the returned details. The page field holds
 * the next page to request.
 */
package com.example.lawyer_consult_android.module.three.mine.presenter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.AnnouncementDetailsBean;
import com.example.lawyer_consult_android.bean.SysMsgLawyerBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.three.ThreeApi;
import com.example.lawyer_consult_android.module.three.adapter.AnnouncementAdapter;
import com.example.lawyer_consult_android.module.three.mine.activity.AnnouncementDetailsActivity;
import com.example.lawyer_consult_android.module.three.mine.contract.AnnouncementActivityContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AnnouncementActivityPresenter extends RxPresenter<AnnouncementActivityContract.IView> implements AnnouncementActivityContract.IPresenter{
    private int page = 1;
    private AnnouncementAdapter mAdapter;

    @Override
    public void initList() {
        // Load-more stays off until the first page returns rows.
        mView.getSrlRefresh().setEnableLoadMore(false);
        mView.getSrlRefresh().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clears the old rows and restarts at page 1 before requesting again.
                mAdapter.setNewData(null);
                initData();
            }
        });
        mView.getSrlRefresh().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        LinearLayoutManager llmManager = new LinearLayoutManager(mContext);
        llmManager.setOrientation(RecyclerView.VERTICAL);
        mView.getRecyclerView().setLayoutManager(llmManager);
        mView.getRecyclerView().setAdapter(mAdapter = new AnnouncementAdapter());
        // position indexes the adapter's current data, so the item passed on is the one on the
        // tapped row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> lookDetails(mAdapter.getData().get(position)));
        mView.getSrlRefresh().autoRefresh();
    }

    private void lookDetails(SysMsgLawyerBean.DataBean dataBean) {
        HttpResultObserver<AnnouncementDetailsBean> observer = new HttpResultObserver<AnnouncementDetailsBean>(mView, mContext) {
            @Override
            public void onNext(AnnouncementDetailsBean announcementDetailsBean) {
                // Only the local item changes (is_read set to 2); the list is redrawn without
                // fetching it again.
                dataBean.setIs_read(2);
                mAdapter.notifyDataSetChanged();
                AnnouncementDetailsActivity.open(mContext, announcementDetailsBean);
            }
        };

        addSubscription(ThreeApi.mApi.getMsgRead(dataBean.getSys_id()).compose(HttpResultHandler.transformer()),
                observer.setShowDialog(true, ""));
    }

    private void initData() {
        HttpResultObserver<SysMsgLawyerBean> observer = new HttpResultObserver<SysMsgLawyerBean>(mView, mContext) {
            @Override
            public void onNext(SysMsgLawyerBean sysMsgLawyerBean) {
                // Both indicators are finished because this callback serves refresh and load-more
                // alike.
                mView.getSrlRefresh().finishLoadMore();
                mView.getSrlRefresh().finishRefresh();
                // First page: a null response or no rows keeps page at 1 and disables load-more;
                // for example 10 rows replace the list, page becomes 2 and load-more turns on.
                if (page == 1) {
                    if (sysMsgLawyerBean != null && sysMsgLawyerBean.getData().size() != 0) {
                        page++;
                        mAdapter.setNewData(sysMsgLawyerBean.getData());
                        mView.getSrlRefresh().setEnableLoadMore(true);
                    } else {
                        mView.getSrlRefresh().setEnableLoadMore(false);
                    }
                } else {
                    // On later pages page advances even when the response is empty, but load-more
                    // is then switched off, so no further request follows until a refresh resets
                    // page to 1.
                    page++;
                    mAdapter.addData(sysMsgLawyerBean.getData());
                    mView.getSrlRefresh().setEnableLoadMore(sysMsgLawyerBean.getData().size() != 0);
                }
            }
        };

        addSubscription(ThreeApi.mApi.getSysMsgLawyerList(page).compose(HttpResultHandler.transformer()),observer);
    }
}
