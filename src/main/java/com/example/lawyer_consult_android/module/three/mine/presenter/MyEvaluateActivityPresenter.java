/*
 * Sets up a four-page ViewPager of evaluation lists and keeps the view's tabs in step with the
 * page being shown. Each page is a MyEvaluateFragment created with a value from 1 to 4 and held in
 * a position-keyed array that the pager adapter reads. initEvaluateCount separately fetches the
 * counts, using the law id taken from the DataUtils user info.
 */
package com.example.lawyer_consult_android.module.three.mine.presenter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.CountretingCountBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.three.DataUtils;
import com.example.lawyer_consult_android.module.three.ThreeApi;
import com.example.lawyer_consult_android.module.three.mine.contract.MyEvaluateActivityContract;
import com.example.lawyer_consult_android.module.three.mine.fragment.MyEvaluateFragment;

public class MyEvaluateActivityPresenter extends RxPresenter<MyEvaluateActivityContract.IView> implements MyEvaluateActivityContract.IPresenter {
    private MyEvaluateFragment fragment01;
    private MyEvaluateFragment fragment02;
    private MyEvaluateFragment fragment03;
    private MyEvaluateFragment fragment04;
    /**
     * Maps pager position to fragment. Positions 0–3 hold the fragments made with 1–4, so position
     * 2 shows the one built with newInstance(3).
     */
    private SparseArray<BaseFragment> fragmentArray = new SparseArray<>();

    @Override
    public void initVpList(ViewPager vpFragment) {
        // The null checks create each fragment once per presenter, so calling initVpList again
        // reuses the same four fragments and array entries.
        if (fragment01 == null) {
            fragment01 = MyEvaluateFragment.newInstance(1);
            fragmentArray.put(0, fragment01);
        }

        if (fragment02 == null) {
            fragment02 = MyEvaluateFragment.newInstance(2);
            fragmentArray.put(1, fragment02);
        }

        if (fragment03 == null) {
            fragment03 = MyEvaluateFragment.newInstance(3);
            fragmentArray.put(2, fragment03);
        }

        if (fragment04 == null) {
            fragment04 = MyEvaluateFragment.newInstance(4);
            fragmentArray.put(3, fragment04);
        }

        // getItem reads from fragmentArray and getCount is its size, which is 4 after the block
        // above runs.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(mView.getFM()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentArray.get(position);
            }

            @Override
            public int getCount() {
                return fragmentArray.size();
            }
        };

        vpFragment.setAdapter(adapter);
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page selection is handled. It passes the new position to the view so the
                // matching tab is highlighted.
                mView.changeEvaluateTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initEvaluateCount() {
        // Needs the DataUtils user info to be loaded already, since the law id is read from it
        // when the request is built.
        addSubscription(ThreeApi.mApi.getCountreting(DataUtils.getInstance().getUserInfo().getLaw_id()).compose(HttpResultHandler.transformer()), new HttpResultObserver<CountretingCountBean>(mView, mContext) {

            @Override
            public void onNext(CountretingCountBean countretingCountBean) {
                mView.initEvaluateCount(countretingCountBean.getData());
            }
        }.setShowDialog(true, ""));
    }
}
