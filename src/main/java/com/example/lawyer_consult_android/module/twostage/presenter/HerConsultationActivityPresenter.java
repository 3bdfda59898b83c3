/*
 * Fills a vertical RecyclerView with one user's consultations, fetched from the server ten at a
 * time. Pull-to-refresh resets to page 1 and clears the adapter. Load-more fetches the current
 * page number, which advances only after a full page arrives. Both gestures end in initData, whose
 * callbacks stop the spinners and turn load-more on or off.
 */
package com.example.lawyer_consult_android.module.twostage.presenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.twostage.TwoStageApi;
import com.example.lawyer_consult_android.module.twostage.adapter.HerConsultationAdapter;
import com.example.lawyer_consult_android.module.twostage.bean.HerConsultationBean;
import com.example.lawyer_consult_android.module.twostage.contract.HerConsultationActivityContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HerConsultationActivityPresenter extends RxPresenter<HerConsultationActivityContract.IView> implements HerConsultationActivityContract.IPresenter {
    /**
     * Page to request next; it is reset to 1 on refresh and raised after each full page.
     */
    private int page = 1;
    private final int PERPAGE_COUNT = 10;
    private HerConsultationAdapter adapter;

    @Override
    public void initLayout(String user_id) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mView.getRecyclerView().setLayoutManager(linearLayoutManager);
        adapter = new HerConsultationAdapter();
        mView.getRecyclerView().setAdapter(adapter);

        // Load-more starts off and is enabled in onNext only once a full first page shows that
        // more may exist.
        mView.getRefresh().setEnableLoadMore(false);
        mView.getRefresh().setEnableRefresh(true);
        mView.getRefresh().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                adapter.setNewData(null);
                initData(user_id);
            }
        });
        mView.getRefresh().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(user_id);
            }
        });
        initData(user_id);
    }

    /**
     * Page-1 results replace the adapter data and later pages are appended. A page of exactly 10
     * turns load-more on and moves to the next page; a page of, say, 7 turns it off. An empty page
     * 1 shows the no-data view instead of the list, while an empty later page only turns load-more
     * off.
     */
    private void initData(String user_id) {
        addSubscription(TwoStageApi.mApi.herConsultation(user_id, PERPAGE_COUNT, page).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<HerConsultationBean>>(mView, mContext) {
                    @Override
                    public void onNext(List<HerConsultationBean> herConsultationBeans) {
                        // Both spinners are stopped because either the refresh or the load-more
                        // gesture may have started this request.
                        mView.getRefresh().finishLoadMore();
                        mView.getRefresh().finishRefresh();
                        if (herConsultationBeans.size() == 0 && page == 1) {
                            mView.getLlNodataShow().setVisibility(View.VISIBLE);
                            mView.getRecyclerView().setVisibility(View.GONE);
                        } else {
                            mView.getLlNodataShow().setVisibility(View.GONE);
                            mView.getRecyclerView().setVisibility(View.VISIBLE);
                            if (page == 1) {
                                adapter.setNewData(herConsultationBeans);
                            } else {
                                adapter.addData(herConsultationBeans);
                            }
                            if (herConsultationBeans.size() == PERPAGE_COUNT) {
                                mView.getRefresh().setEnableLoadMore(true);
                                page++;
                            } else {
                                mView.getRefresh().setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Stops the spinners before the base observer handles the error, so a
                        // failed request does not leave them spinning.
                        mView.getRefresh().finishLoadMore();
                        mView.getRefresh().finishRefresh();
                        super.onError(throwable);
                    }
                });
    }
}
