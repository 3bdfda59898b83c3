/*
 * Announcement list screen with a RecyclerView inside a SmartRefreshLayout, driven by
 * AnnouncementActivityPresenter. The activity passes nothing to the presenter. Instead, the
 * contract's IView getters expose the two bound views, and initDataByNet only calls initList.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.module.three.mine.contract.AnnouncementActivityContract;
import com.example.lawyer_consult_android.module.three.mine.presenter.AnnouncementActivityPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AnnouncementActivity extends BaseActivity<AnnouncementActivityPresenter> implements AnnouncementActivityContract.IView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * These getters are the IView's way of handing the bound views to the presenter. They return
     * null before binding and after unbind.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SmartRefreshLayout getSrlRefresh() {
        return srlRefresh;
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, AnnouncementActivity.class));
    }

    //================================================BaseActivity================================================

    @Override
    protected int bindLayoutId() {
        return R.layout.three_activity_announcement;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initDataByNet() {
        // initList gets no arguments; the views are available to the presenter only through the
        // getters above.
        mPresenter.initList();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected AnnouncementActivityPresenter createPresenter() {
        return new AnnouncementActivityPresenter();
    }

    @Override
    protected void initView() {

    }

}
