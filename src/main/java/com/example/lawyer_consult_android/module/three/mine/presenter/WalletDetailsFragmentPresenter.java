/*
 * Loads a paged income list, filtered by the fragment's type, into a RecyclerView with
 * pull-to-refresh and load-more. initIncomeList wires up the list and listeners and fetches the
 * first page. Refresh resets to page 1 and clears the list, while load-more fetches the next page.
 * Both go through initData, whose response handler decides whether to replace or append rows and
 * whether more pages remain.
 */
package com.example.lawyer_consult_android.module.three.mine.presenter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.IncomeLawyerItemBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.three.ThreeApi;
import com.example.lawyer_consult_android.module.three.adapter.WalletDetailsItemAdapter;
import com.example.lawyer_consult_android.module.three.mine.contract.WalletDetailsFragmentContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class WalletDetailsFragmentPresenter extends RxPresenter<WalletDetailsFragmentContract.IView> implements WalletDetailsFragmentContract.IPresenter {

    /**
     * The next page to request, starting at 1; it advances only when a page comes back non-empty.
     */
    private int page=1;
    private WalletDetailsItemAdapter adapter;

    @Override
    public void initIncomeList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mView.getRecyclerView().setLayoutManager(manager);
        adapter = new WalletDetailsItemAdapter(mView.getType());
        mView.getRecyclerView().setAdapter(adapter);

        // Load-more stays off until the first response arrives, so it cannot fire before page 1
        // has loaded.
        mView.getSrlRefresh().setEnableLoadMore(false);
        mView.getSrlRefresh().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        mView.getSrlRefresh().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clearing the list before the request means it stays empty while the refresh is
                // in flight.
                adapter.setNewData(null);
                initData();
            }
        });
        initData();
    }

    private void initData() {
        //收入列表
        addSubscription(
                ThreeApi.mApi.getIncomeLawyerList(20,page,mView.getType()).compose(HttpResultHandler.transformer())
        ,
                new HttpResultObserver<List<IncomeLawyerItemBean>>(mView,mContext){

                    @Override
                    public void onNext(List<IncomeLawyerItemBean> incomeLawyerItemBeans) {
                        mView.getSrlRefresh().finishRefresh();
                        mView.getSrlRefresh().finishLoadMore();
                        // Load-more is turned back on after every response and off again only by
                        // an empty page. Example: page 1 returns 20 rows, which replace the list,
                        // and page becomes 2; page 2 returns 5, which are appended, and page
                        // becomes 3; page 3 returns none, so load-more is disabled and page stays
                        // 3.
                        mView.getSrlRefresh().setEnableLoadMore(true);
                        if (page == 1) {
                            if(incomeLawyerItemBeans.size()==0){
                                mView.getSrlRefresh().setEnableLoadMore(false);
                            }else{
                                adapter.setNewData(incomeLawyerItemBeans);
                                page++;
                            }
                        }else{
                            if(incomeLawyerItemBeans.size()==0){
                                mView.getSrlRefresh().setEnableLoadMore(false);
                            }else{
                                adapter.addData(incomeLawyerItemBeans);
                                page++;
                            }
                        }
                    }
                }
        );
    }
}
