/*
 * Hosts two lawyer lists in a ViewPager under a two-tab SlidingTabLayout, and opens lawyer search
 * from the search icon. initView builds the pager first, with LawyersFragment pages created with
 * types 1 and 2, then attaches the tabs. A listener on each side keeps tab and page selection in
 * step. The search icon sends users whose loginStatus is 0 to LoginActivity instead. The
 * contract's result callbacks have empty bodies here, so results delivered to them change nothing
 * on screen.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.home;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.bean.HomeCertifiedLawyersBean;
import com.example.lawyer_consult_android.module.certifiedlawyer.SearchLawyerActivity;
import com.example.lawyer_consult_android.module.login.LoginActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.Objects;

public class CertifiedLawyerFragment extends BaseFragment<CertifiedLawyerPresenter> implements CertifiedLawyerContract.view {

    @BindView(R.id.view_decor)
    View viewDecor;
    @BindView(R.id.stl_select_lawyer)
    SlidingTabLayout stlSelectLawyer;
    @BindView(R.id.vp_lawyer_list)
    ViewPager vpLawyerList;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Tab labels, one per page in mFragment order; their count has to match the adapter's two
     * pages for setViewPager.
     */
    private String[] titles = {"金牌律师", "人气律师"};
    private HomeActivity activity;
    /**
     * Child pages keyed by position; the adapter's getItem and getCount read straight from it.
     */
    private SparseArray<LawyersFragment> mFragment = new SparseArray<>();

    /**
     * Stores homeActivity in the new fragment's field; the argument bundle stays empty.
     */
    public static CertifiedLawyerFragment newInstance(HomeActivity homeActivity) {
        Bundle args = new Bundle();
        CertifiedLawyerFragment fragment = new CertifiedLawyerFragment();
        fragment.activity = homeActivity;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certified_lawyer;
    }

    @Override
    protected CertifiedLawyerPresenter createPresenter() {
        return new CertifiedLawyerPresenter();
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initView() {

        // Order matters: initTab's setViewPager reads the pager's adapter, so the adapter must
        // already be set.
        initViewPager();
        initTab();
    }

    public void initViewPager() {
        // Only newInstance sets activity, so when the fragment was created another way it is taken
        // from the host if that host is a HomeActivity; otherwise the pages receive null.
        if (activity == null && getActivity() instanceof HomeActivity) {
            activity = (HomeActivity) getActivity();
        }
        // Position 0 gets type 1 and position 1 gets type 2, in the same order as titles.
        mFragment.append(0, LawyersFragment.newInstance(activity, 1));
        mFragment.append(1, LawyersFragment.newInstance(activity, 2));

        // Uses this fragment's child fragment manager.
        vpLawyerList.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }
        });

        vpLawyerList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping moves the tab indicator, and onTabSelect below does the reverse, so
                // either control keeps the other in step.
                stlSelectLawyer.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        vpLawyerList.setCurrentItem(0);
    }

    private void initTab() {
        stlSelectLawyer.setViewPager(vpLawyerList, titles);
        stlSelectLawyer.setCurrentTab(0);
        stlSelectLawyer.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpLawyerList.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void initDataByNet() {
    }

    @Override
    protected void initDataByCache() {
    }

    @Override
    protected View setViewDecor() {
        return viewDecor;
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        // A loginStatus of 0 counts as logged out: the user is sent to login, and search is not
        // opened.
        if (BaseApplication.loginStatus == 0) {
            startNewActivity(LoginActivity.class);
            return;
        }
        startNewActivity(SearchLawyerActivity.class);
    }

    @Override
    public void getPopularLawyersSuccess(HomeCertifiedLawyersBean bean) {
    }

    @Override
    public void getGoldLawyersSuccess(HomeCertifiedLawyersBean bean) {
    }

    @Override
    public void searchLawyersSuccess() {
    }
}
