/*
 * Builds the three-tab ranking screen: one child fragment per ranking type goes into a pager, and
 * a sliding tab bar mirrors the pager. Every page change or tab reselect is announced over
 * EventBus with that page's type. Pages, titles and types share the same index, so index 1 is the
 * second title and type 2.
 */
package com.example.lawyer_consult_android.module.mine.lawyerrank.presenter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.event.LoadLawyerRankEvent;
import com.example.lawyer_consult_android.event.RefreshLawyerRankEvent;
import com.example.lawyer_consult_android.module.mine.lawyerrank.LawyerRankChildFragment;
import com.example.lawyer_consult_android.module.mine.lawyerrank.contract.LawyerRankActivityContract;
import com.flyco.tablayout.listener.OnTabSelectListener;

import org.greenrobot.eventbus.EventBus;

public class LawyerRankActivityPresenter extends RxPresenter<LawyerRankActivityContract.IView> implements LawyerRankActivityContract.IPresenter {
    /**
     * Keyed by page index and filled once in initLayout. The pager adapter returns these entries
     * as they are, so each page keeps the same fragment instance.
     */
    private SparseArray<LawyerRankChildFragment> mFragments=new SparseArray<>();
    private String[] titles = {"好评榜", "特色榜", "投诉榜"};


    @Override
    public void initLayout() {
        // These are the types sent for each page index. The listeners below capture this array to
        // turn a position into a type.
        int[] types =new int[]{1,2,3};
        mFragments.append(0, LawyerRankChildFragment.newInstance(types[0]));
        mFragments.append(1,LawyerRankChildFragment.newInstance(types[1]));
        mFragments.append(2,LawyerRankChildFragment.newInstance(types[2]));

        mView.getVp().setAdapter(new FragmentStatePagerAdapter(mView.getFm()) {

            // Pages are kept alive rather than destroyed when scrolled off
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mView.getVp().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mView.getTab().setCurrentTab(position);
                // Sticky posting keeps the latest event, so a fragment that registers with
                // EventBus after the post still receives it.
                EventBus.getDefault().postSticky(new LoadLawyerRankEvent(types[position]));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mView.getVp().setCurrentItem(0);
        // Posted directly so the first page's type is announced at setup, not only after the user
        // changes page.
        EventBus.getDefault().postSticky(new LoadLawyerRankEvent(types[0]));
        mView.getTab().setViewPager(mView.getVp(),titles);
        mView.getTab().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mView.getVp().setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the tab that is already selected asks that page to refresh rather than
                // switching pages.
                EventBus.getDefault().postSticky(new RefreshLawyerRankEvent(types[position]));
            }
        });
        mView.getTab().setCurrentTab(0);

    }

}
