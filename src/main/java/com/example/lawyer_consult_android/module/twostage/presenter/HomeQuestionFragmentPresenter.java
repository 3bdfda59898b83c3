/*
 * Sets up the question screen as two swipeable pages, recommended and reward, joined to a title
 * tab strip and opening on the first page.
 */
package com.example.lawyer_consult_android.module.twostage.presenter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.module.twostage.contract.HomeQuestionFragmentContract;
import com.example.lawyer_consult_android.module.twostage.fragment.HomeRecommendFragment;
import com.example.lawyer_consult_android.module.twostage.fragment.HomeRewardFragment;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class HomeQuestionFragmentPresenter extends RxPresenter<HomeQuestionFragmentContract.IView> implements HomeQuestionFragmentContract.IPresenter {

	private final String TAG = HomeQuestionFragmentPresenter.class.getSimpleName();
	private HomeRecommendFragment recommendFragment;
	private List<Fragment> mFragments = new ArrayList<>();
	private HomeRewardFragment rewardFragment;

	public HomeQuestionFragmentPresenter() {

	}

	@Override
	public void initLayout() {
		// A fragment is added to mFragments only when it is first created, so calling initLayout
		// again does not duplicate pages.
		if (recommendFragment == null) {
			recommendFragment = HomeRecommendFragment.newInstance();
			mFragments.add(recommendFragment);
		}
		if (rewardFragment == null) {
			rewardFragment = HomeRewardFragment.newInstance();
			mFragments.add(rewardFragment);
		}

		mView.getVp().setAdapter(new FragmentStatePagerAdapter(mView.getFm()) {
			@Override
			public Fragment getItem(int position) {
				return mFragments.get(position);
			}

			@Override
			public int getCount() {
				return mFragments.size();
			}

			// Left empty with no super call, so pages that leave the adapter's range are not
			// removed and keep their state.
			@Override
			public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			}
		});
		String[] mtl = {"推荐", "悬赏"};
		// Titles are matched to pages by position, so their order must follow the order of
		// mFragments.
		mView.getTab().setViewPager(mView.getVp(), mtl);
		mView.getTab().setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				mView.getVp().setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
		mView.getVp().setCurrentItem(0);
	}


}
