/*
 * Registers a case: the user picks a city and a case type through presenter-driven popups, types a
 * description, and submits it. The activity gives the presenter the row views used as popup
 * anchors through getCityPopwinTop and getTypePopwinTop. The presenter writes the chosen values
 * back through setCityText and setCaseTypeText. The submit click checks only the description
 * before calling the presenter, and the title's right action asks the presenter for scoring
 * details.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.module.three.mine.contract.CaseRegistrationActivityContract;
import com.example.lawyer_consult_android.module.three.mine.presenter.CaseRegistrationActivityPresenter;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;

/**
 * @desc 案件登记界面
 */
public final class CaseRegistrationActivity extends BaseActivity<CaseRegistrationActivityPresenter> implements CaseRegistrationActivityContract.IView {

    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.l_case_city)
    LinearLayout lCaseCity;
    @BindView(R.id.tv_case_city)
    TextView tvCaseCity;
    @BindView(R.id.l_case_type)
    LinearLayout lCaseType;
    @BindView(R.id.tv_case_type)
    TextView tvCaseType;
    @BindView(R.id.et_case_content)
    EditText etCaseContent;
    @BindView(R.id.tv_content_statistics)
    TextView tvContentStatistics;

    public static void open(Context context) {
        context.startActivity(new Intent(context, CaseRegistrationActivity.class));
    }

    @Override
    protected CaseRegistrationActivityPresenter createPresenter() {
        return new CaseRegistrationActivityPresenter();
    }

    @Override
    protected void initView() {
        // The listener is set here rather than in initListener, and its only action is
        // getScoringDetail.
        title.setOnClickRightListener(v -> mPresenter.getScoringDetail());
    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.three_activity_case_registration;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @OnClick({R.id.l_case_city, R.id.l_case_type, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.l_case_city:
                // The popups are built and shown by the presenter, which gets its anchor row from
                // getCityPopwinTop or getTypePopwinTop.
                mPresenter.showSelectCityPopwin();
                break;
            case R.id.l_case_type:
                mPresenter.showCaseTypePopwin();
                break;
            case R.id.btn_submit:
                // Only the description is checked; an empty city or type does not block the submit
                // here. Whitespace-only text trims to "" and shows the toast.
                String content = etCaseContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请描述案件的内容");
                    return;
                }
                // The presenter receives only the trimmed description text.
                mPresenter.submit(content);
                break;
        }
    }

    /**
     * These return the row views to the presenter, which uses them for the city and type popups.
     */
    @Override
    public View getCityPopwinTop() {
        return lCaseCity;
    }

    @Override
    public View getTypePopwinTop() {
        return lCaseType;
    }

    /**
     * Callbacks the presenter uses to display the chosen case type and city in their rows.
     */
    @Override
    public void setCaseTypeText(String text) {
        tvCaseType.setText(text);
    }

    @Override
    public void setCityText(String text) {
        tvCaseCity.setText(text);
    }
}
