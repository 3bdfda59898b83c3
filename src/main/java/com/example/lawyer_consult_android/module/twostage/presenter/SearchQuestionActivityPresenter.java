/*
 * Searches questions by keyword, ten results per page, with refresh and load-more. The keyboard
 * search action saves the keyword, resets page and calls searchData. Refresh and load-more call
 * searchData again with the saved keyword. The response shows a no-results layout when page 1 is
 * empty, and otherwise replaces or appends rows. Nothing loads until the first search, because
 * initLayout only wires up the views.
 */
package com.example.lawyer_consult_android.module.twostage.presenter;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.twostage.TwoStageApi;
import com.example.lawyer_consult_android.module.twostage.adapter.QuestionItemAdapter;
import com.example.lawyer_consult_android.module.twostage.bean.RecomSeekBean;
import com.example.lawyer_consult_android.module.twostage.contract.SearchQuestionActivityContract;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public final class SearchQuestionActivityPresenter extends RxPresenter<SearchQuestionActivityContract.IView>
        implements SearchQuestionActivityContract.IPresenter {

    /**
     * Refresh and load-more reuse this saved keyword rather than reading the field again. A
     * refresh before any search sends an empty key.
     */
    private String strKey = "";
    private TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Other editor actions are ignored, and false is always returned.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Page is reset and strKey is overwritten before the empty check. So an empty
                // submission is rejected but still blanks the key that a later refresh will use.
                page = 1;
                strKey = mView.getEtSearch().getText().toString();
                if (TextUtils.isEmpty(strKey)) {
                    ToastUtil.show("请输入关键字");
                    return false;
                }
                searchData();
            }
            return false;
        }
    };
    /**
     * Next page to request, shared by the search action, the listeners and the response handler.
     */
    private int page = 1;
    /**
     * Page size. A result list of exactly 10 enables load-more.
     */
    private final int perPageCount = 10;
    private QuestionItemAdapter adapter;

    private void searchData() {

        addSubscription(TwoStageApi.mApi.recomSeek(strKey, perPageCount, page).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<RecomSeekBean>>(mView, mContext) {
                    @Override
                    public void onNext(List<RecomSeekBean> list) {
                        mView.getRefresh().finishLoadMore();
                        mView.getRefresh().finishRefresh();

                        //如果返回的数据为空，显示暂无搜索结果
                        if (list.size() == 0 && page == 1) {
                            mView.getNoDataLayout().setVisibility(View.VISIBLE);
                            mView.getRv().setVisibility(View.GONE);
                        } else {
                            mView.getNoDataLayout().setVisibility(View.GONE);
                            mView.getRv().setVisibility(View.VISIBLE);
                            if (page == 1) {
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                            }

                            //如果集合大小等于每页大小，则允许加载更多
                            if (list.size() == perPageCount) {
                                mView.getRefresh().setEnableLoadMore(true);
                                page++;
                            } else {
                                mView.getRefresh().setEnableLoadMore(false);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicators are stopped before the base handling runs. Page is left
                        // as it was, so a retry asks for the same page.
                        mView.getRefresh().finishLoadMore();
                        mView.getRefresh().finishRefresh();
                        super.onError(e);
                    }
                }
        );


    }

    @Override
    public void initLayout() {

        //EditText添加搜索事件
        mView.getEtSearch().setOnEditorActionListener(actionListener);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mView.getRv().setLayoutManager(manager);

        adapter = new QuestionItemAdapter();
        mView.getRv().setAdapter(adapter);

        mView.getRefresh().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page is reset and the list emptied before the request, so the response replaces
                // the rows from page 1.
                page = 1;
                adapter.setNewData(null);
                searchData();
            }
        });

        mView.getRefresh().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches the page that the last full response moved forward, using the saved
                // keyword.
                searchData();
            }
        });
    }
}
