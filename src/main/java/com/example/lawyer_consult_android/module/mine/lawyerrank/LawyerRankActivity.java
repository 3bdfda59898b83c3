/*
 * Hosts the lawyer ranking screen: a title bar whose right-hand action opens the rules screen,
 * plus a tab strip and a ViewPager. The activity loads no data itself. In initDataByCache it asks
 * the presenter to build the layout. The presenter reaches the tab strip, pager and fragment
 * manager through getTab, getVp and getFm. The list pages then load themselves through refresh
 * events.
 */
package com.example.lawyer_consult_android.module.mine.lawyerrank;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.module.mine.lawyerrank.contract.LawyerRankActivityContract;
import com.example.lawyer_consult_android.module.mine.lawyerrank.presenter.LawyerRankActivityPresenter;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.flyco.tablayout.SlidingTabLayout;

public final class LawyerRankActivity extends BaseActivity<LawyerRankActivityPresenter> implements LawyerRankActivityContract.IView {

    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.stl_lawyer_type)
    SlidingTabLayout stlLawyerType;
    @BindView(R.id.vp_lawyer_list)
    ViewPager vpLawyerList;

    /**
     * Starts the screen with no extras. Under standard Android rules, a non-Activity context would
     * need FLAG_ACTIVITY_NEW_TASK, and this code does not add it.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, LawyerRankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected LawyerRankActivityPresenter createPresenter() {
        return new LawyerRankActivityPresenter();
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_lawyer_rank;
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initView() {
        title.setOnClickRightListener(new PublicTitle.OnClickRightListener() {
            @Override
            public void onClick(View v) {
                // The rules screen needs no arguments, so the class alone is passed to the base
                // helper.
                startNewActivity(RankRulesActivity.class);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void initDataByCache() {
        // Tabs and pages are set up in the cache phase, before any network phase, so they appear
        // even when initDataByNet does nothing.
        mPresenter.initLayout();
    }

    @Override
    public SlidingTabLayout getTab() {
        return stlLawyerType;
    }

    @Override
    public ViewPager getVp() {
        return vpLawyerList;
    }

    @Override
    public FragmentManager getFm() {
        // Returns the activity-level fragment manager, so pager fragments are attached to the
        // activity rather than to a parent fragment.
        return getSupportFragmentManager();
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
