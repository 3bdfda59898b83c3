/*
 * Shows the user's special orders as four tabbed pages: all, unpaid, in progress and completed.
 * Each page is a SpecialOrdersFragment created with a status code and stored in mFragments under
 * its tab position. The pager and the tab strip each follow the other's changes. Most contract
 * callbacks are empty here. The activity passes delOrder to its presenter and, on a matching
 * activity result, tells the visible page to reload.
 */
package com.example.lawyer_consult_android.module.mine.specialorder;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.KefuBean;
import com.example.lawyer_consult_android.bean.OrderDetailsBean;
import com.example.lawyer_consult_android.bean.SpecialOrdersBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.Map;

public class SpecialOrdersActivity extends BaseActivity<SpecialOrdersPresenter> implements SpecialOrdersContract.IView {

    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.stl_order_type)
    SlidingTabLayout stlOrderType;
    @BindView(R.id.vp_order_list)
    ViewPager vpOrderList;

    /**
     * Tab titles (all, unpaid, in progress, completed); index i must match the fragment stored at
     * key i in mFragments.
     */
    private String[] titles = {"全部", "未支付", "进行中", "已完成"};
    /**
     * Keyed by tab position 0 to 3; the adapter and onActivityResult both look pages up by the
     * pager's current position.
     */
    private SparseArray<SpecialOrdersFragment> mFragments = new SparseArray<>();

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected SpecialOrdersPresenter createPresenter() {
        return new SpecialOrdersPresenter();
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_special_order;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initView() {
        initTitle();

        // initViewPager must run first, because SlidingTabLayout.setViewPager throws if the pager
        // has no adapter yet.
        initViewPager();
        initTab();
    }

    @Override
    protected void initConfig() {

    }

    private void initTitle() {
        title.setTvTitle("专项订单");
        title.setBlueTheme(true);
    }

    private void initViewPager() {

        // The status code is not the tab index: position 0 gets 4, while positions 1 to 3 get 1 to
        // 3.
        mFragments.append(0, SpecialOrdersFragment.newInstance(4));
        mFragments.append(1, SpecialOrdersFragment.newInstance(1));
        mFragments.append(2, SpecialOrdersFragment.newInstance(2));
        mFragments.append(3, SpecialOrdersFragment.newInstance(3));

        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance built above, so a lookup in mFragments by position finds
                // the same page object the pager was given.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        vpOrderList.setAdapter(adapter);

        vpOrderList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab strip when the user swipes; onTabSelect below does the reverse.
                stlOrderType.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        vpOrderList.setCurrentItem(0);
    }

    private void initTab() {
        stlOrderType.setViewPager(vpOrderList, titles);

        // Starts on the same first tab that the pager was set to.
        stlOrderType.setCurrentTab(0);
        stlOrderType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpOrderList.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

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

    }

    @Override
    public void getOrderListSuccess(SpecialOrdersBean bean) {

    }

    @Override
    public void cancelOrderSuccess() {

    }

    /**
     * Public and outside the contract, this method lets other code reach the presenter's
     * cancelOrder with its own request parameters.
     */
    public void delOrder(Map<String, Object> map) {
        mPresenter.cancelOrder(map);
    }

    @Override
    public void callAliPay(String s) {

    }

    @Override
    public void payByAli(OrderDetailsBean bean) {

    }

    @Override
    public void payByWx(OrderDetailsBean bean) {

    }

    @Override
    public void payByWxSuccess(WxPayBean bean) {

    }

    @Override
    public void getKefuSuccess(KefuBean bean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新当前页的订单数据
        if (requestCode == 100 && resultCode == 200) {
            mFragments.get(vpOrderList.getCurrentItem()).refreshData();
        }
    }
}
