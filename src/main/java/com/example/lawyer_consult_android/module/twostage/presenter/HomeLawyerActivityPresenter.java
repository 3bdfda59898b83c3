/*
 * Builds the lawyer home screen: four tabs (questions, messages, case sources, mine), each paired
 * with a fragment in a ViewPager. Titles, selected icons, unselected icons and fragments are kept
 * in parallel by index, so tab position i shows fragment i. Picking a tab moves the pager there
 * without animation, and the badge on the messages tab is styled last.
 */
package com.example.lawyer_consult_android.module.twostage.presenter;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.entity.TabEntity;
import com.example.lawyer_consult_android.module.three.casesource.activity.CaseSourceFragment;
import com.example.lawyer_consult_android.module.three.mine.fragment.LawyerMineFragment;
import com.example.lawyer_consult_android.module.twostage.contract.HomeLawyerActivityContract;
import com.example.lawyer_consult_android.module.twostage.fragment.HomeQuestionFragment;
import com.example.lawyer_consult_android.module.twostage.fragment.OfficeNewsFragment;
import com.example.lawyer_consult_android.utils.ResUtil;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class HomeLawyerActivityPresenter extends RxPresenter<HomeLawyerActivityContract.IView> implements HomeLawyerActivityContract.IPresenter {
    private LawyerMineFragment mineFragment;
    private OfficeNewsFragment newsFragment;
    private HomeQuestionFragment questionFragment;
    private CaseSourceFragment sourceFragment;
    /**
     * Index order here must match the icon arrays and the order in which fragments are added
     * below.
     */
    private String[] mTitles = {"问答", "消息", "案源", "我的"};
    private int[] mIconSelectIds = {
            R.mipmap.ic_03_lawyer_sel, R.mipmap.ic_03_news_sel,
            R.mipmap.ic_03_special_sel, R.mipmap.ic_03_mine_sel
    };
    private int[] mIconUnselectIds = {
            R.mipmap.ic_03_lawyer_nor, R.mipmap.ic_03_news_nor,
            R.mipmap.ic_03_special_nor, R.mipmap.ic_03_mine_nor
    };

    private List<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void initTabLayoutAndViewPager() {
        // Each fragment is created only if not yet held; the list and tab entities, however, are
        // appended on every call.
        if (questionFragment == null) {
            questionFragment = HomeQuestionFragment.newInstance();
        }
        if (newsFragment == null) {
            newsFragment = OfficeNewsFragment.newInstance();
        }
        if (sourceFragment == null) {
            sourceFragment = CaseSourceFragment.newInstance();
        }
        if (mineFragment == null) {
            mineFragment = LawyerMineFragment.newInstance();
        }
        fragmentList.add(questionFragment);
        fragmentList.add(newsFragment);
        fragmentList.add(sourceFragment);
        fragmentList.add(mineFragment);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mView.getTabLayout().setTabData(mTabEntities);

        // Pages come straight from fragmentList, so the page count is the number of fragments
        // added above.
        mView.getVp().setAdapter(new FragmentStatePagerAdapter(mView.getMainFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });
        mView.getTabLayout().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false switches pages without the scroll animation.
                mView.getVp().setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Styles the badge view of tab 1, the messages tab, with a fixed background color and
        // 9-size text.
        mView.getTabLayout().getMsgView(1).setBackgroundColor(ResUtil.getColorRes(R.color._4faef9));
        mView.getTabLayout().getMsgView(1).setTextSize(9);
    }
}
