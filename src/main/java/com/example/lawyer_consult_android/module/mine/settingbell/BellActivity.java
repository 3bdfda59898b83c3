/*
 * Shows a paged list of notice messages with pull-down refresh and load-more, and opens a
 * message's detail screen after marking it read on the server. Paging runs through pageNum:
 * initDataByNet sends it, getBellMsgsSuccess replaces or appends adapter data and advances it, and
 * refresh resets it to 1. Opening a message takes two calls: read posts the message id, then
 * msgReadSuccess starts BellDetailsActivity with the bean that request returned.
 */
package com.example.lawyer_consult_android.module.mine.settingbell;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.BellMsgBean;
import com.example.lawyer_consult_android.bean.BellMsgListBean;
import com.example.lawyer_consult_android.module.adapter.BellMsgAdapter;
import com.example.lawyer_consult_android.weiget.DefineLoadMoreView;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.lawyer_consult_android.weiget.PullDownRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class BellActivity extends BaseActivity<BellPresenter> implements BellContract.IView {

    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.smrv_consultation)
    SwipeMenuRecyclerView smrvConsultation;
    @BindView(R.id.refresh)
    PullDownRefreshLayout refresh;
    private BellMsgAdapter bellMsgAdapter;
    /**
     * Paging request fields. Only "page" is written, and each call overwrites it.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Next page to request, 1-based. It advances only after a successful page.
     */
    private int pageNum;
    private int totalPage;

    /**
     * Scrolling to the footer requests pageNum, which the previous success already moved on.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener =
            new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    initDataByNet();
                }
            };

    @Override
    protected BellPresenter createPresenter() {
        return new BellPresenter();
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_bell;
    }

    @Override
    protected void initConfig() {
        // The adapter is given this activity, which exposes read for marking a message.
        bellMsgAdapter = new BellMsgAdapter(this);
        pageNum = 1;
        totalPage = Integer.MAX_VALUE;
    }

    @Override
    protected void initView() {
        initTitle();
        refresh.setRefreshEnabled(true);
        initRecyclerView();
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
        smrvConsultation.setAdapter(bellMsgAdapter);
        smrvConsultation.loadMoreFinish(false, true);
    }

    private void initTitle() {
        title.setTvTitle("通知公告");
        title.setBlueTheme(true);
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        // The refresh spinner ends for every error.
        refresh.finishRefresh(true);
        // The server's no-data message is treated as an empty list: the footer shows empty with
        // nothing more to load, and no error is shown. Any other message goes to the base handler.
        if(errorMsg.equals("暂无数据")){
            smrvConsultation.loadMoreFinish(true, false);
        }else{
            super.showError(errorCode, errorMsg);
        }
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {
        // Sends, for example, page=1 as a form field.
        map.put("page", pageNum);
        mPresenter.getBellMsgs(map);
    }

    @Override
    protected void initListener() {
        refresh.setRefreshListener(new PullDownRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the next success replace the adapter contents.
                pageNum = 1;
                totalPage = Integer.MAX_VALUE;
                initDataByNet();
            }
        });
    }

    @Override
    public void getBellMsgsSuccess(BellMsgListBean bellMsgListBean) {
        refresh.finishRefresh(true);
        totalPage = bellMsgListBean.getPage().getTotalPages();
        // A null data list on page 1 clears the adapter. On any page, loading more stops and
        // pageNum does not advance.
        if(bellMsgListBean.getData()==null){
            if (pageNum == 1) {
                bellMsgAdapter.setNewData(null);
            }
            smrvConsultation.loadMoreFinish(true, false);
            return;
        }
        // Page 1 replaces the list, and later pages append.
        if (pageNum == 1) {
            bellMsgAdapter.setNewData(bellMsgListBean.getData());
        } else {
            bellMsgAdapter.addData(bellMsgListBean.getData());
        }

        // Example with 2 total pages: after page 1, pageNum becomes 2 and load-more stays open.
        // After page 2, 2 < 2 fails, so hasMore is false.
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

    /**
     * Posts the message id as sys_id. The detail screen opens only after this succeeds, in
     * msgReadSuccess.
     */
    public void read(long sysMsgId){
        // A fresh local map keeps the paging "page" field out of this request and keeps sys_id out
        // of list requests.
        Map<String,Object> map = new HashMap<>();
        map.put("sys_id",sysMsgId);
        mPresenter.msgRead(map);
    }

    @Override
    public void msgReadSuccess(BellMsgBean bellMsgBean) {
        // The bean goes under the BELL_DETAILS key, which BellDetailsActivity reads back with
        // getParcelableExtra.
        startNewActivity(new Intent(mContext, BellDetailsActivity.class).putExtra("BELL_DETAILS", bellMsgBean));
    }
}
