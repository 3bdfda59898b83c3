/*
 * Shows the user's evaluations as four tabs (all, good, medium, bad) over a ViewPager whose pages
 * and counts come from the presenter. Tab clicks go through changeEvaluateList, which highlights
 * the tab and moves the pager. When the presenter calls changeEvaluateTab with a position, only
 * the tab highlight changes. Both paths share the index order 0 all, 1 good, 2 medium, 3 bad,
 * which keeps the highlighted tab and the pager page in step.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.CountretingCountBean;
import com.example.lawyer_consult_android.module.three.mine.contract.MyEvaluateActivityContract;
import com.example.lawyer_consult_android.module.three.mine.presenter.MyEvaluateActivityPresenter;

/**
 * @describe 我的评价
 */
public final class MyEvaluateActivity
        extends BaseActivity<MyEvaluateActivityPresenter>
        implements MyEvaluateActivityContract.IView {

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

    public static void open(Context context) {
        context.startActivity(new Intent(context, MyEvaluateActivity.class));
    }

    @Override
    protected MyEvaluateActivityPresenter createPresenter() {
        return new MyEvaluateActivityPresenter();
    }

    @Override
    protected void initView() {
        // Starts on the "all" tab, which maps to index 0.
        changeEvaluateList(tvAll);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByNet() {
        // initVpList receives the pager itself, so the presenter can attach the evaluation pages
        // to it.
        mPresenter.initEvaluateCount();
        mPresenter.initVpList(vpEvaluateList);
    }

    @OnClick({R.id.tv_all, R.id.tv_good, R.id.tv_common, R.id.tv_bad})
    public void onViewClicked(View view) {
        changeEvaluateList(view);
    }

    //评价列表：切换
    public void changeEvaluateList(View view) {
        // Exactly one tab ends up selected when the view is one of the four; any other view clears
        // all four.
        tvAll.setSelected(view == tvAll);
        tvGood.setSelected(view == tvGood);
        tvCommon.setSelected(view == tvCommon);
        tvBad.setSelected(view == tvBad);

        // The default of 3 means tvBad needs no branch. For example, tvCommon gives 2, while tvBad
        // falls through and keeps 3.
        int index = 3;
        if (view == tvAll) {
            index = 0;
        } else if (view == tvGood) {
            index = 1;
        } else if (view == tvCommon) {
            index = 2;
        }

        // Passing false switches pages without the slide animation.
        vpEvaluateList.setCurrentItem(index, false);//设置ViewPager当前是第几页,此方法会触发ViewPager的滑动监听onPageScrolled
    }

    @Override
    public void changeEvaluateTab(int position) {
        // Position 2 selects only the medium tab; a position outside 0 to 3 leaves every tab
        // unselected.
        tvAll.setSelected(position == 0);
        tvGood.setSelected(position == 1);
        tvCommon.setSelected(position == 2);
        tvBad.setSelected(position == 3);
    }

    @Override
    public FragmentManager getFM() {
        return getSupportFragmentManager();
    }

    @Override
    public void initEvaluateCount(CountretingCountBean.DataBean dataBean) {
        // Each label puts a newline before its count, so the number shows on a second line under
        // the tab name, for example "好评\n12".
        tvAll.setText("全部\n" + dataBean.getAll());
        tvGood.setText("好评\n" + dataBean.getGood());
        tvCommon.setText("中评\n" + dataBean.getMedi());
        tvBad.setText("差评\n" + dataBean.getBad());
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.three_activity_my_evaluate;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }
}
