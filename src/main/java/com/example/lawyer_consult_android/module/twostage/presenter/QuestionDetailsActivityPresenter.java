/*
 * Shows one consultation question with its lawyer replies in a list that supports pull-to-refresh
 * and load-more. initLayout attaches the list, its adapter and both gesture listeners, then loads
 * the first page at once. initData asks openSeek for MAX_SIZE replies of the current page. Its
 * response handler replaces or appends rows and moves page forward only after a full page. The
 * listeners and the handler share page and adapter.
 */
package com.example.lawyer_consult_android.module.twostage.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.twostage.TwoStageApi;
import com.example.lawyer_consult_android.module.twostage.adapter.QuestionReplyAdapter;
import com.example.lawyer_consult_android.module.twostage.bean.OpenSeekBean;
import com.example.lawyer_consult_android.module.twostage.contract.QuestionDetailsActivityContract;

public class QuestionDetailsActivityPresenter extends RxPresenter<QuestionDetailsActivityContract.IView> implements QuestionDetailsActivityContract.IPresenter {

    /**
     * Page size sent to openSeek. A reply list of exactly this length is taken to mean more pages
     * may exist.
     */
    private final int MAX_SIZE = 6;
    /**
     * Next page to request. It returns to 1 on refresh and goes up only after a full page arrives.
     */
    private int page = 1;
    private QuestionReplyAdapter adapter;

    @Override
    public void initLayout(long user_id, long seek_id) {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new QuestionReplyAdapter();
        mView.getRv().setLayoutManager(manager);
        mView.getRv().setAdapter(adapter);

        // Refresh sets page to 1 and empties the list first, so the response takes the page-1
        // branches and replaces the rows.
        mView.getRefresh().setOnRefreshListener(refreshLayout -> {
            page = 1;
            adapter.setNewData(null);
            initData(user_id, seek_id);
        });

        // Load-more requests the current page, which the last full response has already moved
        // forward.
        mView.getRefresh().setOnLoadMoreListener(refreshLayout -> initData(user_id, seek_id));

        initData(user_id, seek_id);

    }

    private void initData(long user_id, long seek_id) {

        addSubscription(TwoStageApi.mApi.openSeek(user_id, seek_id, MAX_SIZE, page).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<OpenSeekBean>(mView, mContext) {
                    @Override
                    public void onNext(OpenSeekBean bean) {

                        // Both indicators are stopped whichever gesture started the request;
                        // stopping an inactive one leaves it as it was.
                        mView.getRefresh().finishRefresh();
                        mView.getRefresh().finishLoadMore();
                        // The total and the asker's details are needed only once, so they are
                        // passed to the view only for page 1.
                        if (page == 1) {
                            mView.initDataSuccess(bean.getData().getPage().getTotalRecores(), bean.getData().getUser());
                        }

                        if (page == 1) {
                            adapter.setNewData(bean.getData().getLawyer());
                        } else {
                            adapter.addData(bean.getData().getLawyer());
                        }

                        // With 6 replies, page goes from 1 to 2 and load-more stays on. With 4,
                        // load-more is turned off and page stays the same.
                        if (bean.getData().getLawyer().size() == MAX_SIZE) {
                            page++;
                            mView.getRefresh().setEnableLoadMore(true);
                        } else {
                            mView.getRefresh().setEnableLoadMore(false);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Page is left as it was, so a retried load-more asks for the same page
                        // again.
                        super.onError(e);
                        mView.getRefresh().finishRefresh();
                        mView.getRefresh().finishLoadMore();
                    }
                }
        );

    }
}
