/*
 * Hosts the question home screen: a sliding tab strip above a ViewPager, with the tab pages set up
 * by the presenter in initView. The presenter reaches the parts it needs through getFm, getVp and
 * getTab. Those accessors return the fields filled by HomeQuestionFragment_ViewBinding, so they
 * are null before binding and after unbind. Taps on the exit and search icons reach onViewClicked
 * through that same binding.
 */
package com.example.lawyer_consult_android.module.twostage.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.module.twostage.activity.SearchQuestionActivity;
import com.example.lawyer_consult_android.module.twostage.contract.HomeQuestionFragmentContract;
import com.example.lawyer_consult_android.module.twostage.presenter.HomeQuestionFragmentPresenter;
import com.example.lawyer_consult_android.utils.MyActivityManager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.Objects;

public final class HomeQuestionFragment extends BaseFragment<HomeQuestionFragmentPresenter>
        implements HomeQuestionFragmentContract.IView {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;


    /**
     * An empty Bundle is still attached, so getArguments returns a non-null object even though no
     * values are passed.
     */
    public static HomeQuestionFragment newInstance() {
        Bundle args = new Bundle();
        HomeQuestionFragment fragment = new HomeQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.two_fragment_home_question;

    }

    @Override
    protected HomeQuestionFragmentPresenter createPresenter() {
        return new HomeQuestionFragmentPresenter();
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initView() {
        // Page and tab setup is left entirely to the presenter; this fragment only exposes the
        // child manager, pager and tab strip that setup works on.
        mPresenter.initLayout();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @OnClick({R.id.iv_exit, R.id.iv_search})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick are wired to this method, so any other id falls
        // through the switch and does nothing.
        switch (view.getId()) {
            case R.id.iv_exit:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                // The negative button has a null listener, so it only closes the dialog. The
                // positive button hands the host activity to MyActivityManager to log out.
                // requireNonNull throws if the fragment is no longer attached when the button is
                // pressed.
                builder
                        .setTitle("提示")
                        .setMessage("是否退出登录？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //退出登录
                                MyActivityManager.get().loginOut(Objects.requireNonNull(getActivity()));
                            }
                        }).show();
                break;
            case R.id.iv_search:
                // Opens the search screen with no extras, so it gets no context from this page.
                startNewActivity(SearchQuestionActivity.class);
                break;

        }
    }

    @Override
    public FragmentManager getFm() {
        // The child manager makes any page fragments belong to this fragment and follow its
        // lifecycle, rather than the activity's.
        return getChildFragmentManager();
    }

    @Override
    public ViewPager getVp() {
        // Holds the bound pager, which is null outside the window between binding and unbind.
        return vpMessage;
    }

    @Override
    public SlidingTabLayout getTab() {
        return tabLayout;
    }
}
