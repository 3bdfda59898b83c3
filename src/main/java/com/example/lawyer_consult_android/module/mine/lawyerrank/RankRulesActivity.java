/*
 * Shows the ranking rules in a rich-text web view under a blue-themed title. The rules are
 * requested from the presenter in initDataByNet, and the presenter writes them into the web view
 * it gets through getWv.
 */
package com.example.lawyer_consult_android.module.mine.lawyerrank;

import android.view.View;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.module.mine.lawyerrank.contract.RankRulesActivityContract;
import com.example.lawyer_consult_android.module.mine.lawyerrank.presenter.RankRulesActivityPresenter;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.lawyer_consult_android.weiget.RichTextWebView;

public class RankRulesActivity extends BaseActivity<RankRulesActivityPresenter> implements RankRulesActivityContract.IView {

    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.wv_privacy)
    RichTextWebView wvPrivacy;

    @Override
    protected RankRulesActivityPresenter createPresenter() {
        return new RankRulesActivityPresenter();
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_rank_rules;
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initView() {
        title.setBlueTheme(true);
        // The title text is set here in code.
        title.setTvTitle("排行榜规则");
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByNet() {
        // The only data load on this screen; the cache phase does nothing.
        mPresenter.getRules();
    }

    @Override
    public RichTextWebView getWv() {
        // Gives the presenter the web view to fill once getRules returns.
        return wvPrivacy;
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
