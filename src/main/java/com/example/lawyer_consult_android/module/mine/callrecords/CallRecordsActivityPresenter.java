/*
 * Sets up the call records list and loads it page by page. initRecords builds the layout manager
 * and adapter and installs the refresh and load-more listeners. Both listeners call initData,
 * which requests the current page and then either replaces or appends the adapter's data. The page
 * counter is shared between the listeners and the response handler: a refresh resets it to 1, and
 * a successful response advances it while more pages remain.
 */
package com.example.lawyer_consult_android.module.mine.callrecords;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.TelListBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.adapter.TelListAdapter;
import com.example.lawyer_consult_android.module.message.NewsApi;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CallRecordsActivityPresenter extends RxPresenter<CallRecordsActivityContract.IView> implements CallRecordsActivityContract.IPresenter {
    /**
     * The next page to request, starting at 1; only the response handler advances it.
     */
    private int page = 1;
    /**
     * Makes autoRefresh run only on the first initRecords call of this presenter.
     */
    private boolean isFirstEntry = true;
    private TelListAdapter telListAdapter;

    @Override
    public void initRecords() {
        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        //设置为垂直列表
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // A new adapter replaces any earlier one each time initRecords runs, and the listeners
        // below read this field.
        telListAdapter = new TelListAdapter();
        //设置布局管理器
        mView.getRv().setLayoutManager(linearLayoutManager);
        //设置适配器
        mView.getRv().setAdapter(telListAdapter);
        //刷新控制
        mView.getRefresh().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page and clearing the adapter makes a refresh start over from page
                // one.
                page = 1;
                telListAdapter.setNewData(null);
                initData();

            }
        });
        //加载更多控制
        mView.getRefresh().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page already advanced by the previous response, without resetting
                // anything.
                initData();

            }
        });
        //第一次进入使用智能刷新代替获取数据
        if (isFirstEntry) {
            isFirstEntry = false;
            // autoRefresh triggers the refresh listener, so the first load takes the same path as
            // a pull to refresh.
            mView.getRefresh().autoRefresh();
        }
    }

    private void initData() {
        addSubscription(NewsApi.mApi.getTelList(page).compose(HttpResultHandler.transformer()), new HttpResultObserver<TelListBean>(mView, mContext) {
            @Override
            public void onNext(TelListBean telListBean) {
                mView.getRefresh().finishRefresh();
                mView.getRefresh().finishLoadMore();
                // A total of zero pages means there are no records, so the empty view is shown and
                // load-more is turned off.
                if (telListBean.getPage().getTotalPages() == 0) {
                    mView.getLNodata().setVisibility(View.VISIBLE);
                    mView.getRv().setVisibility(View.GONE);
                    mView.getRefresh().setEnableLoadMore(false);
                    return;
                }
                // Page one replaces the list's data; later pages are appended.
                if (telListBean.getPage().getNowPage() == 1) {
                    telListAdapter.setNewData(telListBean.getData());
                    mView.getRv().setVisibility(View.VISIBLE);
                    mView.getLNodata().setVisibility(View.GONE);
                } else {
                    telListAdapter.addData(telListBean.getData());
                }
                // For example, with 3 total pages, the response for page 1 sets page to 2 and
                // enables load-more, while the response for page 3 leaves page at 3 and disables
                // it.
                if (telListBean.getPage().getNowPage() != telListBean.getPage().getTotalPages()) {
                    page++;
                    mView.getRefresh().setEnableLoadMore(true);
                } else {
                    mView.getRefresh().setEnableLoadMore(false);
                }
            }
        });
    }
}
