/*
 * Shows a paged list of lawyers with pull-down refresh and scroll-to-load-more. Both gestures call
 * initDataByNet, which sends the current page number through OfficeLawyersPresenter.
 * getOfficeLawyersSuccess then replaces or appends adapter data and advances the page. pageNum is
 * the shared cursor: it moves forward only after a successful response, so a failed request
 * repeats the same page, and refresh resets it to 1.
 */
package com.example.lawyer_consult_android.module.mine.officelawyers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.OfficeLawyerBean;
import com.example.lawyer_consult_android.module.adapter.OfficeLawyerListAdapter;
import com.example.lawyer_consult_android.weiget.DefineLoadMoreView;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.lawyer_consult_android.weiget.PullDownRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class OfficeLawyersActivity extends BaseActivity<OfficeLawyersPresenter> implements OfficeLawyersContract.IView {
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.smrv_consultation)
    SwipeMenuRecyclerView smrvConsultation;
    @BindView(R.id.refresh)
    PullDownRefreshLayout refresh;
    private OfficeLawyerListAdapter officeLawyerListAdapter;
    /**
     * Request fields reused by every list call. Only the "page" entry is written, and each call
     * overwrites the last value.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Next page to request, 1-based.
     */
    private int pageNum;
    /**
     * Total page count the server reported in the last response.
     */
    private int totalPage;
    /**
     * Fired by the list footer when the user scrolls to the end. It requests pageNum, which the
     * previous success already advanced.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener =
            new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    initDataByNet();
                }
            };

    /**
     * Starts this screen from any Context, with no extras.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, OfficeLawyersActivity.class));
    }

    @Override
    protected OfficeLawyersPresenter createPresenter() {
        return new OfficeLawyersPresenter();
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_office_lawyers;
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initConfig() {
        officeLawyerListAdapter = new OfficeLawyerListAdapter();
        // Paging starts at page 1, and no page limit is known yet.
        pageNum = 1;
        totalPage = Integer.MAX_VALUE;
    }

    @Override
    protected void initView() {
        initTilte();
        refresh.setRefreshEnabled(true);
        initRecyclerView();
    }

    private void initTilte() {
        title.setTvTitle("顾问律师");
        title.setBlueTheme(true);
    }

    @SuppressLint("WrongConstant")
    private void initRecyclerView() {
        DefineLoadMoreView defineLoadMoreView = new DefineLoadMoreView(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        smrvConsultation.addFooterView(defineLoadMoreView);
        smrvConsultation.setLoadMoreView(defineLoadMoreView);
        smrvConsultation.setLoadMoreListener(mLoadMoreListener);
        smrvConsultation.setLayoutManager(manager);
        smrvConsultation.setAdapter(officeLawyerListAdapter);
        // Per the library's loadMoreFinish(dataEmpty, hasMore), this marks the list as not empty
        // with more to load, so the footer can trigger the first load-more.
        smrvConsultation.loadMoreFinish(false, true);
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        super.showError(errorCode, errorMsg);
        // A running pull-down ends, and refresh is re-enabled so the user can retry from the top.
        refresh.finishRefresh(true);
        refresh.setRefreshEnabled(true);
        // Load-more stays open, so scrolling to the end retries the same page, because pageNum did
        // not advance.
        smrvConsultation.loadMoreFinish(false, true);
    }

    @Override
    protected void initDataByNet() {
        // Sends, for example, page=2 as a form field.
        map.put("page", pageNum);
        mPresenter.getOfficeLawyers(map);
    }

    @Override
    protected void initListener() {
        refresh.setRefreshListener(new PullDownRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1, so the next success replaces the adapter contents instead of
                // appending to them.
                pageNum = 1;
                totalPage = Integer.MAX_VALUE;
                initDataByNet();
            }
        });
    }

    @Override
    public void getOfficeLawyersSuccess(OfficeLawyerBean officeLawyerBean) {
        // The pull-down spinner ends on every success, including the empty case below.
        refresh.finishRefresh(true);
        totalPage = officeLawyerBean.getPage().getTotalPages();
        // With no data, page 1 clears the list, and loadMoreFinish(true, false) marks it empty
        // with nothing more to load. pageNum stays unchanged.
        if(officeLawyerBean.getData()==null){
            if (pageNum == 1) {
                officeLawyerListAdapter.setNewData(null);
            }
            smrvConsultation.loadMoreFinish(true, false);
            return;
        }
        // Page 1 (first load or refresh) replaces the list, and later pages append.
        if (pageNum == 1) {
            officeLawyerListAdapter.setNewData(officeLawyerBean.getData());
        } else {
            officeLawyerListAdapter.addData(officeLawyerBean.getData());
        }

        // Worked case with totalPages 3: pages 1 and 2 each advance pageNum and keep load-more
        // open. After page 3, 3 < 3 fails, so hasMore is false and pageNum stays 3.
        if (pageNum < totalPage) {
            pageNum++;
            smrvConsultation.loadMoreFinish(false, true);
        } else {
            smrvConsultation.loadMoreFinish(false, false);
        }
    }


    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }
}
