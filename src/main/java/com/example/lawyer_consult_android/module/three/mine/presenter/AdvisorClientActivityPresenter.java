/*
 * Loads the advisor's client list in pages of 20 into a vertical RecyclerView with pull-to-refresh
 * and load-more. initList wires the adapter and both listeners, then calls autoRefresh, which
 * fires the refresh listener; refresh and load-more both call initData. The page field is the next
 * page to request and moves forward only when a response has rows.
 */
package com.example.lawyer_consult_android.module.three.mine.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.AdvisorClientBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.three.ThreeApi;
import com.example.lawyer_consult_android.module.three.adapter.AdvisorClientAdapter;
import com.example.lawyer_consult_android.module.three.mine.contract.AdvisorClientActivityContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvisorClientActivityPresenter extends RxPresenter<AdvisorClientActivityContract.IView> implements AdvisorClientActivityContract.IPresenter {
    private int page = 1;
    private AdvisorClientAdapter adapter;

    @Override
    public void initList(SmartRefreshLayout srlRefresh, RecyclerView rcvList) {
        LinearLayoutManager llmLayout = new LinearLayoutManager(mContext);
        llmLayout.setOrientation(RecyclerView.VERTICAL);
        rcvList.setLayoutManager(llmLayout);
        rcvList.setAdapter(adapter = new AdvisorClientAdapter());
        // Load-more stays off until a first page comes back with rows.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            page=1;
            // Clearing first means the list is empty while the first page reloads.
            adapter.setNewData(null);
            initData(srlRefresh, rcvList);
        });
        srlRefresh.setOnLoadMoreListener(refreshLayout -> initData(srlRefresh, rcvList));
        srlRefresh.autoRefresh();
    }

    private void initData(SmartRefreshLayout srlRefresh, RecyclerView rcvList) {
        HttpResultObserver<AdvisorClientBean> observer = new HttpResultObserver<AdvisorClientBean>(mView, mContext) {
            @Override
            public void onNext(AdvisorClientBean bean) {
                // One callback serves both refresh and load-more, so both indicators are finished.
                srlRefresh.finishLoadMore();
                srlRefresh.finishRefresh();
                // A null list leaves page, adapter and load-more state unchanged.
                if (bean.getData() != null) {
                    // First page: with 20 rows the list is replaced, page becomes 2 and load-more
                    // is enabled; with 0 rows page stays 1 and load-more is turned off.
                    if (page == 1) {
                        adapter.setNewData(bean.getData());
                        srlRefresh.setEnableLoadMore(bean.getData().size() != 0);
                        if (bean.getData().size() != 0) {
                            page++;
                        }
                    } else {
                        // An empty later page stops load-more and leaves page as is; a page with
                        // rows is appended and page advances by one.
                        if (bean.getData().size() == 0) {
                            srlRefresh.setEnableLoadMore(false);
                        } else {
                            page++;
                            srlRefresh.setEnableLoadMore(true);
                            adapter.addData(bean.getData());
                        }
                    }
                }
            }
        };

        addSubscription(ThreeApi.mApi.getAdvisorClientList(page, 20).compose(HttpResultHandler.transformer()),observer);
    }
}
