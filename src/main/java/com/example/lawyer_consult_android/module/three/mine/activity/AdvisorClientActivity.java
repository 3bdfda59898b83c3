/*
 * Screen made of a RecyclerView inside a SmartRefreshLayout, with list behaviour left to
 * AdvisorClientActivityPresenter. initView passes both bound views to the presenter's initList.
 * The activity makes no network request of its own and defines no view callbacks.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.module.three.mine.contract.AdvisorClientActivityContract;
import com.example.lawyer_consult_android.module.three.mine.presenter.AdvisorClientActivityPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AdvisorClientActivity extends BaseActivity<AdvisorClientActivityPresenter> implements AdvisorClientActivityContract.IView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Starts the screen without extras.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, AdvisorClientActivity.class));
    }

    //================================================BaseActivity================================================

    @Override
    protected int bindLayoutId() {
        return R.layout.three_activity_advisor_client;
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
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected AdvisorClientActivityPresenter createPresenter() {
        return new AdvisorClientActivityPresenter();
    }

    @Override
    protected void initView() {
        // The views are passed as arguments here, whereas AnnouncementActivity exposes its views
        // to its presenter through getters.
        mPresenter.initList(refresh, recyclerView);
    }
}
