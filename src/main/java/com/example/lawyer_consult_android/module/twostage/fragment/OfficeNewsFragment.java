/*
 * Shows the office news list from the presenter's records and keeps an unread count posted over
 * EventBus. initConfig registers for events, builds the adapter and posts the first count. It must
 * run before initView, because initRecyclerView hands that adapter to the list. The list reloads
 * on pull-to-refresh and on a sticky EMessage of type 10. After a load, the presenter calls
 * refreshNewsList, initNewsRecordsFinish or showError, which update the count, the empty/non-empty
 * style and the refresh indicator.
 */
package com.example.lawyer_consult_android.module.twostage.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.bean.litepal.OfficeLawyerNews;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.event.TwoMessageBubbleEvent;
import com.example.lawyer_consult_android.module.twostage.adapter.LawyerNewsAdapter;
import com.example.lawyer_consult_android.module.twostage.contract.OfficeNewsContarct;
import com.example.lawyer_consult_android.module.twostage.presenter.OfficeNewsPresenter;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.weiget.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfficeNewsFragment extends BaseFragment<OfficeNewsPresenter> implements OfficeNewsContarct.IView {

    @BindView(R.id.smrv_office_news)
    RecyclerView smrvFragment;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * Created in initConfig and null before that, which is why refreshNewsList checks it first.
     */
    private LawyerNewsAdapter lawyerNewsAdapter;

    @BindView(R.id.ll_nodata_show)
    LinearLayout llNodataShow;
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;

    public static OfficeNewsFragment newInstance() {
        Bundle args = new Bundle();
        OfficeNewsFragment fragment = new OfficeNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.two_fragment_office_news;

    }

    @Override
    protected OfficeNewsPresenter createPresenter() {
        return new OfficeNewsPresenter();
    }

    @Override
    protected void initConfig() {
        // The isRegistered check keeps a repeat run of initConfig from registering twice, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter gets the list that getNewsRecordsFromData returns at this moment.
        // refreshNewsList only calls notifyDataSetChanged, so new records appear only if they end
        // up in that same list.
        lawyerNewsAdapter = new LawyerNewsAdapter(mPresenter.getNewsRecordsFromData());
        refreshNewsCount();
    }

    @Override
    protected void initView() {

        initRecyclerView();
    }

    /**
     * The orientation constant comes from LinearLayout rather than the layout manager's own
     * constants, which lint flags.
     */
    @SuppressLint("WrongConstant")
    private void initRecyclerView() {
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        wrapContentLinearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        smrvFragment.setLayoutManager(wrapContentLinearLayoutManager);
        smrvFragment.setAdapter(lawyerNewsAdapter);

    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {
        // Network loading starts here. The result comes back through refreshNewsList and
        // initNewsRecordsFinish, or through showError.
        mPresenter.initNewsRecords();
    }

    @Override
    protected void initListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull only asks the presenter to reload; the spinner stops when
                // initNewsRecordsFinish or showError is called.
                mPresenter.initRefresh();
            }
        });
    }

    @Override
    protected View setViewDecor() {
        return null;
    }


    @Override
    public void showError(String msg, String oper) {
        // Stops the refresh indicator before the base error handling, so a failed load does not
        // leave it spinning.
        refresh.finishRefresh(true);
        super.showError(msg, oper);
    }

    @Override
    public void initNewsRecordsFinish() {
        refresh.finishRefresh(true);
    }

    @Override
    public void refreshNewsList() {
        // Returns early if the presenter calls this before initConfig has created the adapter.
        if (lawyerNewsAdapter == null) {
            return;
        }
        refreshNewsCount();
        // An item count of zero shows the no-data panel; any other count shows the list.
        if (lawyerNewsAdapter.getItemCount() != 0) {
            showHaveDataStyle();
        } else {
            showDataEmptyStyle();
        }

        lawyerNewsAdapter.notifyDataSetChanged();
    }


    @Override

    public void onDestroy() {

        // Undoes the registration made in initConfig, so no events arrive after the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);

        super.onDestroy();

    }


    /**
     * Being sticky, this also receives an EMessage posted before the fragment registered. The
     * handler runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)

    public void onMessageEvent(EMessage message) {
        LogUtils.e("onMessageEvent", "OfficeNews 收到~");
        // Only type 10 triggers a reload. Other types are logged and left sticky.
        if (message.getType() == 10) {
            LogUtils.e("onMessageEvent", "OfficeNews 执行~");
            mPresenter.refreshList();
            mPresenter.initNewsRecords();
            // Removing the sticky event stops it from being delivered again at the next
            // registration.
            EventBus.getDefault().removeStickyEvent(message);
        }
    }

    /**
     * Sums getNot_read over the records whose getIs_read equals 1 and posts the total as a
     * TwoMessageBubbleEvent. For example, records (is_read 1, not_read 3), (0, 5) and (1, 2) give
     * 3 + 2 = 5. The count is posted even when it is 0.
     */
    private void refreshNewsCount() {
        int newsCount = 0;
        for (int i = 0; i < mPresenter.getNewsRecordsFromData().size(); i++) {
            OfficeLawyerNews element = mPresenter.getNewsRecordsFromData().get(i);
            if (element.getIs_read() == 1) {
                newsCount += element.getNot_read();
            }
        }
        EventBus.getDefault().post(new TwoMessageBubbleEvent(newsCount));
    }

    @Override
    public void showDataEmptyStyle() {
        LogUtils.e("DataEmptyListener", "showDataEmptyStyle()");
        // The list and the no-data panel are always switched together, so exactly one of them is
        // visible.
        smrvFragment.setVisibility(View.GONE);
        llNodataShow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHaveDataStyle() {
        LogUtils.e("DataEmptyListener", "showHaveDataStyle()");
        smrvFragment.setVisibility(View.VISIBLE);
        llNodataShow.setVisibility(View.GONE);
    }
}
