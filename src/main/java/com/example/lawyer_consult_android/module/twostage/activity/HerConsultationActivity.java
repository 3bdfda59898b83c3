/*
 * Shows a consultation list, under a blue-themed title, for the user whose id is passed in. open()
 * stores that id under the "user_id" extra, and initDataByNet reads it back and hands it to the
 * presenter's initLayout. The presenter reaches the recycler view, the refresh layout and the
 * empty-state container through the contract's three getters. The other lifecycle hooks are left
 * empty here.
 */
package com.example.lawyer_consult_android.module.twostage.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.module.twostage.contract.HerConsultationActivityContract;
import com.example.lawyer_consult_android.module.twostage.presenter.HerConsultationActivityPresenter;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 描述：他的咨询
 */

public final class HerConsultationActivity extends BaseActivity<HerConsultationActivityPresenter> implements HerConsultationActivityContract.IView {

    @BindView(R.id.her_title)
    PublicTitle title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_nodata_show)
    LinearLayout llNodataShow;

    /**
     * These getters return the fields filled in by the generated view binding, so they hold null
     * before binding and again after unbind.
     */
    @Override
    public LinearLayout getLlNodataShow() {
        return llNodataShow;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return refresh;
    }

    /**
     * Callers only need a Context and the id. The "user_id" key written here must match the key
     * read in initDataByNet, or the presenter gets null.
     */
    public static void open(Context context, String user_id) {
        Intent i = new Intent(context, HerConsultationActivity.class);
        i.putExtra("user_id", user_id);
        context.startActivity(i);
    }

    @Override
    protected HerConsultationActivityPresenter createPresenter() {
        return new HerConsultationActivityPresenter();
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initView() {
        title.setBlueTheme(true);
        title.setTvTitle("他的咨询");
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {
        // getStringExtra returns null when the activity was started without this extra, and that
        // null is passed to the presenter unchanged.
        String user_id = getIntent().getStringExtra("user_id");
        mPresenter.initLayout(user_id);
    }

    @Override
    protected void initListener() {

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
    protected int bindLayoutId() {
        return R.layout.activity_her_consultation;
    }
}
