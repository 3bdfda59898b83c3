/*
 * Shows one case source loaded by id and lets the user place an order for it. open() puts the id
 * into the launching Intent under case_id, and initConfig reads it back into the id field.
 * initDataByNet passes that id to the presenter, which hands the loaded bean to initData to fill
 * four text views. The order button sends the same id to postMellitus, so both presenter calls
 * read the value initConfig stored.
 */
package com.example.lawyer_consult_android.module.three.casesource.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.MellitusDetailedBean;
import com.example.lawyer_consult_android.module.three.casesource.contract.CaseSourceDetailsActivityContract;
import com.example.lawyer_consult_android.module.three.casesource.presenter.CaseSourceDetailsActivityPresenter;

public final class CaseSourceDetailsActivity extends BaseActivity<CaseSourceDetailsActivityPresenter>
        implements CaseSourceDetailsActivityContract.IView {

    @BindView(R.id.tv_case_subject)
    TextView tvCaseSubject;
    @BindView(R.id.tv_proxy_city)
    TextView tvProxyCity;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_case_content)
    TextView tvCaseContent;

    /**
     * Case id taken from the Intent. It stays 0 when the extra is missing, and that 0 is then sent
     * to the presenter unchanged.
     */
    private long id;

    /**
     * Entry point that hides the extra key from callers. The key written here must match the one
     * read in initConfig.
     */
    public static void open(Context context, long caseSourceId) {
        Intent intent = new Intent(context, CaseSourceDetailsActivity.class);
        intent.putExtra("case_id", caseSourceId);
        context.startActivity(intent);
    }

    @Override
    protected CaseSourceDetailsActivityPresenter createPresenter() {
        return new CaseSourceDetailsActivityPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initConfig() {
        super.initConfig();
        // Defaults to 0 when the activity is started without case_id, for example by an Intent not
        // built through open().
        id = getIntent().getLongExtra("case_id", 0);
    }

    @Override
    protected void initDataByNet() {
        mPresenter.initData(id);
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData(MellitusDetailedBean bean) {
        tvCaseSubject.setText(bean.getCate_name());
        tvCaseContent.setText(bean.getDesc());
        tvPublishTime.setText(bean.getAdd_time());
        tvProxyCity.setText(bean.getProvince_city_name());
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.three_activity_case_source_details;
    }

    /**
     * Bound to the order button. Quick repeated taps are filtered by the debouncing listener
     * installed in the binding class.
     */
    @OnClick(R.id.tv_post_mellitus)
    public void onViewClicked() {
        //下单
        mPresenter.postMellitus(id);
    }

}
