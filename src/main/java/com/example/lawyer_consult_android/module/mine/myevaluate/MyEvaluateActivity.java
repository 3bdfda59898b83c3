/*
 * Hosts the user's evaluations as four swipeable EvaluateListFragment pages (all, good, medium,
 * bad) under a bar of four tab TextViews that show counts. One index from 0 to 3 ties together the
 * fragment array, the tab array and the pager position. refreshSelect keeps the highlighted tab
 * and the current page in step, whether a change starts from a tap or a swipe. The counts are
 * loaded through MyEvaluatePresenter.getEvaluateCount and written in getEvaluateCountSuccess.
 */
package com.example.lawyer_consult_android.module.mine.myevaluate;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.EvaluateCountBean;
import com.example.lawyer_consult_android.bean.MyEvaluatesBean;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class MyEvaluateActivity extends BaseActivity<MyEvaluatePresenter> implements MyEvaluateContract.IView {

    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_common)
    TextView tvCommon;
    @BindView(R.id.tv_bad)
    TextView tvBad;
    @BindView(R.id.vp_evaluate_list)
    ViewPager vpEvaluateList;

    /**
     * Index of the highlighted tab, which starts at 0 to match the pager's first page.
     */
    private int comType = 0;
    private SparseArray<TextView> tvList = new SparseArray<>();
    /**
     * The four page fragments are built once and keyed by pager position.
     */
    private SparseArray<EvaluateListFragment> mFragment = new SparseArray<>();

    @Override
    protected MyEvaluatePresenter createPresenter() {
        return new MyEvaluatePresenter();
    }

    @Override
    protected void initConfig() {
        // rating types: 4 all, 1 good, 2 medium, 3 bad
        mFragment.append(0, EvaluateListFragment.newInstance(4));
        // Positions 1 to 3 keep the same number as their rating type, and only position 0 maps to
        // type 4.
        mFragment.append(1, EvaluateListFragment.newInstance(1));
        mFragment.append(2, EvaluateListFragment.newInstance(2));
        mFragment.append(3, EvaluateListFragment.newInstance(3));
    }

    @Override
    protected void initView() {
        initTitle();
        initSelectBar();
        initViewPager();
    }

    private void initViewPager() {
        vpEvaluateList.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance built beforehand, so each page keeps the rating type it was
                // created with.
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }
        });
        vpEvaluateList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through the same refreshSelect as taps, so the tab colour follows the
                // page.
                refreshSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page 0 matches the starting comType of 0.
        vpEvaluateList.setCurrentItem(0);
    }

    private void initTitle() {
        title.setTvTitle("我的评价");
        title.setBlueTheme(true);
    }

    private void initSelectBar() {
        // Tab indexes must match the fragment indexes in mFragment, because refreshSelect uses one
        // index for both.
        tvList.append(0, tvAll);
        tvList.append(1, tvGood);
        tvList.append(2, tvCommon);
        tvList.append(3, tvBad);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_my_evaluate;
    }

    @Override
    protected void initDataByNet() {
        // Only the counts are requested here, and each page fragment loads its own list.
        mPresenter.getEvaluateCount();
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @OnClick({R.id.tv_all, R.id.tv_good, R.id.tv_common, R.id.tv_bad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                refreshSelect(0);
                break;
            case R.id.tv_good:
                refreshSelect(1);
                break;
            case R.id.tv_common:
                refreshSelect(2);
                break;
            case R.id.tv_bad:
                refreshSelect(3);
                break;
        }
    }

    private void refreshSelect(int index) {
        // Example: with comType 0, tapping tv_bad passes 3, so tab 0 turns grey, tab 3 turns blue
        // and the pager moves to page 3. Passing the current index does nothing.
        if (comType != index) {
            // The old tab must be reset before comType is overwritten, or its highlight would be
            // left in place.
            tvList.get(comType).setTextColor(getResources().getColor(R.color.grey_07));
            comType = index;
            tvList.get(comType).setTextColor(getResources().getColor(R.color._4faef9));
            vpEvaluateList.setCurrentItem(index);
        }
    }

    @Override
    public void getEvaluateListSuccess(MyEvaluatesBean data) {

    }

    @Override
    public void getEvaluateCountSuccess(EvaluateCountBean data) {
        // The newline puts each label above its count.
        tvAll.setText("全部\n" + data.getData().getAll());
        tvGood.setText("好评\n" + data.getData().getGood());
        tvCommon.setText("中评\n" + data.getData().getMedi());
        tvBad.setText("差评\n" + data.getData().getBad());
    }
}
