/*
 * Loads one type of evaluation list into a RecyclerView page by page, with pull-to-refresh and
 * load-more. initDataList wires a new adapter and both listeners and then loads the first page.
 * Every load goes through initData, which requests the current page and advances the shared page
 * counter after each non-empty first page and after every later page.
 */
package com.example.lawyer_consult_android.module.three.mine.presenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.MyRetingItemBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.three.ThreeApi;
import com.example.lawyer_consult_android.module.three.adapter.MyEvaluateAdapter;
import com.example.lawyer_consult_android.module.three.mine.contract.MyEvaluateFragmentContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyEvaluateFragmentPresenter extends RxPresenter<MyEvaluateFragmentContract.IView> implements MyEvaluateFragmentContract.IPresenter {
    private int type;
    private final String TAG = getClass().getSimpleName();
    /**
     * Next page to request. It is reset to 1 on refresh and incremented in initData after results
     * are applied.
     */
    private int page = 1;

    @Override
    public void initDataList(int type) {
        this.type = type;
        // Load-more stays off until the first page comes back non-empty.
        mView.getRefresh().setEnableLoadMore(false);
        LinearLayoutManager mgr = new LinearLayoutManager(mContext);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        MyEvaluateAdapter adapter = new MyEvaluateAdapter();
        mView.getRvFragment().setLayoutManager(mgr);
        mView.getRvFragment().setAdapter(adapter);
        mView.getRefresh().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(adapter);
            }
        });
        mView.getRefresh().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh clears the list and restarts from page 1, so the first-page branch in
                // initData decides whether the list or the no-data view is shown.
                page = 1;
                adapter.setNewData(null);
                initData(adapter);
            }
        });
        initData(adapter);
    }

    private void initData(MyEvaluateAdapter adapter) {
        // Requests the stored type with 20 and the current page. Both refresh and load-more
        // indicators are stopped on every response, since either may have started it.
        addSubscription(ThreeApi.mApi.getMyReting(type, 20, page).compose(HttpResultHandler.transformer()), new HttpResultObserver<List<MyRetingItemBean>>(mView, mContext) {
            @Override
            public void onNext(List<MyRetingItemBean> myRetingItemBeans) {
                mView.getRefresh().finishRefresh();
                mView.getRefresh().finishLoadMore();
                // An empty or null first page hides the list, shows the no-data view and leaves
                // load-more off. A non-empty one replaces the list and moves page to 2.
                if (page == 1) {
                    if (myRetingItemBeans == null || myRetingItemBeans.size() == 0) {
                        mView.getRefresh().setEnableLoadMore(false);
                        mView.getRvFragment().setVisibility(View.GONE);
                        mView.getLlNodataShow().setVisibility(View.VISIBLE);
                    } else {
                        page += 1;
                        adapter.setNewData(myRetingItemBeans);
                        mView.getRefresh().setEnableLoadMore(true);
                        mView.getRvFragment().setVisibility(View.VISIBLE);
                        mView.getLlNodataShow().setVisibility(View.GONE);
                    }
                } else {
                    // Later pages are appended and load-more stays on while batches keep coming.
                    // For example, a page-2 batch of 5 moves page to 3 and keeps it on, and an
                    // empty page-3 batch moves page to 4 and turns it off.
                    page += 1;
                    adapter.addData(myRetingItemBeans);
                    mView.getRefresh().setEnableLoadMore(myRetingItemBeans.size() != 0);
                }
            }
        });
    }
}
