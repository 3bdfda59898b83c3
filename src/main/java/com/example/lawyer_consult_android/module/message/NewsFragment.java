/*
 * Runs the message page with three panes that showTab switches between: lawyer conversations,
 * platform notices and call records. Conversations are always re-read from LitePal;
 * getMsgListSuccess uses the server reply only to fetch the next page. Platform notices page with
 * platformPage, and a red dot is set when the first page grows past seenPlatformCount. Each
 * conversation reload posts the unread total and the 201 dot. Opening the notice or call-record
 * pane clears dot 202 or 203. Call records live in a child fragment that is refreshed only once
 * its view exists.
 */
package com.example.lawyer_consult_android.module.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.bean.LawyerNewsBean;
import com.example.lawyer_consult_android.bean.PlatformListBean;
import com.example.lawyer_consult_android.bean.litepal.OfficeLawyerNews;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.event.MessageBubbleEvent;
import com.example.lawyer_consult_android.module.adapter.LawyerNewsAdapter;
import com.example.lawyer_consult_android.module.adapter.PlatformAdapter;
import com.example.lawyer_consult_android.module.message.msg3.CallRecordFragment;
import com.example.lawyer_consult_android.utils.huanxin.HelperLitepal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页第 2 个 tab：消息。三个子列表：律师会话（LitePal）、平台咨询通知、通话记录。
 * 会话未读总数发 MessageBubbleEvent，各子列表的红点发 EMessage 201~203
 */
public class NewsFragment extends BaseFragment<NewsPresenter> implements NewsContract.IView {
    @BindView(R.id.view_decor)
    View viewDecor;
    @BindView(R.id.tv_tab_news)
    TextView tvTabNews;
    @BindView(R.id.tv_tab_platform)
    TextView tvTabPlatform;
    @BindView(R.id.tv_tab_call)
    TextView tvTabCall;
    @BindView(R.id.fl_news)
    FrameLayout flNews;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.ll_nodata_show)
    LinearLayout llNodataShow;
    @BindView(R.id.refresh_platform)
    SmartRefreshLayout refreshPlatform;
    @BindView(R.id.rv_platform)
    RecyclerView rvPlatform;
    @BindView(R.id.fl_call_record)
    FrameLayout flCallRecord;

    /**
     * The adapter holds this same list, so refreshNewsList clears and refills it in place rather
     * than replacing it.
     */
    private List<OfficeLawyerNews> newsList = new ArrayList<>();
    private LawyerNewsAdapter newsAdapter;
    private PlatformAdapter platformAdapter;
    private CallRecordFragment callRecordFragment;

    /**
     * 0 会话 1 平台通知 2 通话记录
     */
    private int currentTab = 0;
    /**
     * Next page to request; 1 after a reset, and raised after each non-empty reply.
     */
    private int platformPage = 1;
    /**
     * 上次查看平台通知时第一页的条数；之后条数变多就显示红点
     */
    private int seenPlatformCount = 0;

    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter();
    }

    @Override
    protected View setViewDecor() {
        return viewDecor;
    }

    @Override
    protected void initConfig() {
        // EventBus throws when a subscriber registers twice, so repeated calls are guarded;
        // registering also delivers any sticky EMessage still waiting.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView() {
        newsAdapter = new LawyerNewsAdapter(newsList);
        rvNews.setLayoutManager(new LinearLayoutManager(mContext));
        rvNews.setAdapter(newsAdapter);

        platformAdapter = new PlatformAdapter();
        rvPlatform.setLayoutManager(new LinearLayoutManager(mContext));
        rvPlatform.setAdapter(platformAdapter);

        // Adds the call-record child only once per NewsFragment instance.
        if (callRecordFragment == null) {
            callRecordFragment = CallRecordFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.fl_call_record, callRecordFragment).commit();
        }
        // Tab 0 posts no event, so showing conversations never clears dot 201.
        showTab(0);
    }

    @Override
    protected void initListener() {
        refreshPlatform.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from page 1, which replaces the list.
                platformPage = 1;
                mPresenter.getPlatformList(platformPage);
            }
        });
        refreshPlatform.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses platformPage, which already points at the next page.
                mPresenter.getPlatformList(platformPage);
            }
        });
    }

    @Override
    protected void initDataByCache() {
        // Shows the conversations stored in LitePal before any network reply arrives.
        refreshNewsList();
    }

    @Override
    protected void initDataByNet() {
        // Only page 1 is requested here; getMsgListSuccess follows up with the next pages.
        mPresenter.getMsgList(1);
        platformPage = 1;
        mPresenter.getPlatformList(platformPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从聊天页返回时会话已读状态会变
        if (newsAdapter != null) {
            refreshNewsList();
        }
    }

    /**
     * HomeActivity 选中消息 tab 时调用：刷新三个列表
     */
    public void initFragmentPosition() {
        // Before initView there are no adapters to refresh, so the call is ignored.
        if (newsAdapter == null) {
            return;
        }
        refreshNewsList();
        mPresenter.getMsgList(1);
        platformPage = 1;
        mPresenter.getPlatformList(platformPage);
        refreshCallRecords();
    }

    @OnClick({R.id.tv_tab_news, R.id.tv_tab_platform, R.id.tv_tab_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_news:
                showTab(0);
                break;
            case R.id.tv_tab_platform:
                showTab(1);
                break;
            case R.id.tv_tab_call:
                showTab(2);
                // Only the call-record pane reloads on a tab click; the other panes keep their
                // data.
                refreshCallRecords();
                break;
        }
    }

    private void showTab(int tab) {
        currentTab = tab;
        // The selected tab's label gets the dark color and the others the grey one.
        tvTabNews.setTextColor(Color.parseColor(tab == 0 ? "#0A0C0E" : "#A5AFBD"));
        tvTabPlatform.setTextColor(Color.parseColor(tab == 1 ? "#0A0C0E" : "#A5AFBD"));
        tvTabCall.setTextColor(Color.parseColor(tab == 2 ? "#0A0C0E" : "#A5AFBD"));
        flNews.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        refreshPlatform.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        flCallRecord.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        if (tab == 1) {
            // Marks every notice now in the adapter as seen, so the first-page check in
            // getPlatformListSuccess shows no dot until the count grows.
            seenPlatformCount = platformAdapter.getData().size();
            EventBus.getDefault().post(new EMessage(202, false));
        } else if (tab == 2) {
            EventBus.getDefault().post(new EMessage(203, false));
        }
    }

    private void refreshCallRecords() {
        // 子 Fragment 的视图建好后才有 Presenter
        if (callRecordFragment != null && callRecordFragment.getView() != null) {
            // refreshData runs only when this check passes; otherwise the call does nothing.
            callRecordFragment.refreshData();
        }
    }

    /**
     * 从 LitePal 重新读取本账号的会话，统计未读数
     */
    private void refreshNewsList() {
        newsList.clear();
        // Replaces the whole list with the rows HelperLitepal returns, so removed conversations
        // disappear too.
        newsList.addAll(HelperLitepal.getAllOfficeNews());
        newsAdapter.notifyDataSetChanged();
        rvNews.setVisibility(newsList.isEmpty() ? View.GONE : View.VISIBLE);
        llNodataShow.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);

        int unread = 0;
        for (OfficeLawyerNews news : newsList) {
            // Only entries with is_read equal to 1 add their not_read; example: entries (1,2),
            // (1,3) and (0,5) give 5, so dot 201 is on.
            if (news.getIs_read() == 1) {
                unread += news.getNot_read();
            }
        }
        // Both events are posted on every reload, even when the total has not changed.
        EventBus.getDefault().post(new MessageBubbleEvent(unread));
        EventBus.getDefault().post(new EMessage(201, unread > 0));
    }

    @Override
    public void getPlatformListSuccess(PlatformListBean bean) {
        // Either a refresh or a load-more may be running, so both are finished.
        refreshPlatform.finishRefresh();
        refreshPlatform.finishLoadMore();
        // Null data is treated as an empty page.
        List<PlatformListBean.DataBean> list = bean.getData() == null ? new ArrayList<>() : bean.getData();
        if (platformPage == 1) {
            platformAdapter.setNewData(list);
            // While the notice pane is visible, new notices count as seen at once.
            if (currentTab == 1) {
                seenPlatformCount = list.size();
            }
            // Only the first page's size is compared; example: seenPlatformCount 10 and a first
            // page of 12 shown on another tab turn dot 202 on.
            EventBus.getDefault().post(new EMessage(202, list.size() > seenPlatformCount));
        } else {
            platformAdapter.addData(list);
        }
        // Example: page 1 returns 10 rows, so platformPage becomes 2; if page 2 returns none,
        // load-more is turned off and platformPage stays 2 until a refresh.
        if (list.size() > 0) {
            platformPage++;
            refreshPlatform.setEnableLoadMore(true);
        } else {
            refreshPlatform.setEnableLoadMore(false);
        }
    }

    @Override
    public void getMsgListSuccess(LawyerNewsBean bean) {
        // The shown list comes from LitePal; the bean only supplies paging.
        refreshNewsList();
        // 其余页的会话也取回
        LawyerNewsBean.PageBean page = bean.getPage();
        // Example: nowPage 1 of totalPages 3 asks for page 2, its reply asks for page 3, and then
        // the chain stops.
        if (page != null && page.getNowPage() < page.getTotalPages()) {
            mPresenter.getMsgList(page.getNowPage() + 1);
        }
    }

    @Override
    public void showError(String code, String msg) {
        // Any failed request ends the refresh and load-more animations before the base class
        // handles the error.
        refreshPlatform.finishRefresh();
        refreshPlatform.finishLoadMore();
        super.showError(code, msg);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EMessage message) {
        // Only type 10 is handled; other sticky EMessages stay posted.
        if (message.getType() == 10) {
            if (newsAdapter != null) {
                refreshNewsList();
            }
            // Removing the sticky event stops it from being delivered again on the next
            // registration.
            EventBus.getDefault().removeStickyEvent(message);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters in onDestroy, matching the register in initConfig, so events stop once the
        // fragment is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
