/*
 * Shows a refreshable income list whose loading is handed to WalletDetailsFragmentPresenter.
 * newInstance stores an integer under "type", initConfig copies it into the type field, and
 * initDataByNet asks the presenter for the income list. The presenter is given no views or type
 * directly; the IView getters expose the refresh layout, the RecyclerView and the type for it to
 * read.
 */
package com.example.lawyer_consult_android.module.three.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.module.three.mine.contract.WalletDetailsFragmentContract;
import com.example.lawyer_consult_android.module.three.mine.presenter.WalletDetailsFragmentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

//收益明细
public class IncomeDetailsFragment extends BaseFragment<WalletDetailsFragmentPresenter> implements WalletDetailsFragmentContract.IView {

    /**
     * Holds 1 until initConfig overwrites it with the "type" argument, so getType returns 1 if it
     * is called before initConfig has run.
     */
    private int type = 1;

    /**
     * The index travels in the arguments Bundle rather than a constructor, because Android
     * restores a fragment's arguments when it re-creates the fragment.
     */
    public static IncomeDetailsFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", index);
        IncomeDetailsFragment fragment = new IncomeDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected WalletDetailsFragmentPresenter createPresenter() {
        return new WalletDetailsFragmentPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.three_fragment_income_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initConfig() {
        super.initConfig();
        // getArguments() returns null for an instance not built through newInstance, and this line
        // would then throw NullPointerException.
        type = getArguments().getInt("type");
    }

    @Override
    protected void initDataByNet() {
        // No type is passed here; the presenter can read it through getType.
        mPresenter.initIncomeList();
    }


    @Override
    public SmartRefreshLayout getSrlRefresh() {
        return srlRefresh;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }


    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    public int getType() {
        return type;
    }
}
