/*
 * One page of the ranking pager, showing a refreshable list for the rank type stored in its
 * arguments. The presenter builds the list from that type and reaches the refresh layout and
 * RecyclerView through getRefresh and getRv. Sticky EventBus events drive loading. Only the first
 * LoadLawyerRankEvent per instance starts an automatic refresh, while every RefreshLawyerRankEvent
 * starts one. Both events are removed after handling. Registration happens in initConfig and is
 * undone in onDestroy.
 */
package com.example.lawyer_consult_android.module.mine.lawyerrank;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.event.LoadLawyerRankEvent;
import com.example.lawyer_consult_android.event.RefreshLawyerRankEvent;
import com.example.lawyer_consult_android.module.mine.lawyerrank.contract.LawyerRankChildFragmentContract;
import com.example.lawyer_consult_android.module.mine.lawyerrank.presenter.LawyerRankChildFragmentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LawyerRankChildFragment extends BaseFragment<LawyerRankChildFragmentPresenter> implements LawyerRankChildFragmentContract.IView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Cleared by the first load event, so later load events leave the list as it is.
     */
    private boolean isFirstEvent = true;

    /**
     * The value is stored under "RANK_TYPE", which initDataByCache reads back. A fragment made
     * without this factory has no arguments, so getArguments() returns null there and the read
     * fails.
     */
    public static LawyerRankChildFragment newInstance(int lawStatus) {
        Bundle args = new Bundle();
        args.putInt("RANK_TYPE", lawStatus);
        LawyerRankChildFragment fragment = new LawyerRankChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LawyerRankChildFragmentPresenter createPresenter() {
        return new LawyerRankChildFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lawyer_rank_child;
    }

    @Override
    protected void initConfig() {
        // The check skips a repeat registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    public void onDestroy() {
        // Unregistering here stops events from reaching a destroyed fragment whose bound views may
        // be gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initDataByCache() {
        // Bundle.getInt returns 0 if the key is absent.
        int type = getArguments().getInt("RANK_TYPE");
        mPresenter.initLayout(type);

    }

    /**
     * Because the event is sticky, one posted before this fragment registered is still delivered
     * on registration. MAIN thread mode is needed because the handler touches the refresh layout.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loadEvent(LoadLawyerRankEvent event) {
        if (isFirstEvent) {
            isFirstEvent = false;
            // SmartRefreshLayout's autoRefresh shows the refresh header and fires its refresh
            // listener, which starts the load.
            refresh.autoRefresh();
        }
        // The sticky copy is removed even when no refresh ran. Since EventBus keeps one sticky
        // event per type, pages that register later will not receive this one.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshLawyerRankEvent event) {
        // Unlike the load event, every refresh event reloads the list, with no first-time check.
        refresh.autoRefresh();
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Override
    public SmartRefreshLayout getRefresh() {
        return refresh;
    }

    @Override
    public RecyclerView getRv() {
        return recyclerView;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }
}
