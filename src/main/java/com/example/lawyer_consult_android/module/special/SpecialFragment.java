/*
 * Shows the special-service menu. initView attaches a SpecialMenuAdapter to the recycler view,
 * initDataByNet asks AddSpecialPresenter for the menu, and getPromenuSuccess hands the result to
 * the adapter. The other AddSpecialContract callbacks have empty bodies, so any such results that
 * reach this fragment are dropped.
 */
package com.example.lawyer_consult_android.module.special;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.CliMenuBean;
import com.example.lawyer_consult_android.bean.ProPageBean;
import com.example.lawyer_consult_android.bean.SpecialMenuBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.module.adapter.SpecialMenuAdapter;

import java.util.List;
import java.util.Map;

/**
 * 首页第 4 个 tab：专项服务菜单。点击菜单项由 SpecialMenuAdapter 按 pro_type 打开对应页面
 */
public class SpecialFragment extends BaseFragment<AddSpecialPresenter> implements AddSpecialContract.IView {

    @BindView(R.id.view_decor)
    View viewDecor;
    @BindView(R.id.rv_special_menu)
    RecyclerView rvSpecialMenu;

    private SpecialMenuAdapter menuAdapter;

    /**
     * The arguments Bundle is empty, so nothing is passed in.
     */
    public static SpecialFragment newInstance() {
        Bundle args = new Bundle();
        SpecialFragment fragment = new SpecialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special;
    }

    @Override
    protected AddSpecialPresenter createPresenter() {
        return new AddSpecialPresenter();
    }

    @Override
    protected View setViewDecor() {
        return viewDecor;
    }

    @Override
    protected void initView() {
        // menuAdapter is assigned here and used by getPromenuSuccess, so this step has to run
        // before the menu response arrives.
        menuAdapter = new SpecialMenuAdapter(this);
        // A default LinearLayoutManager lists the menu items vertically, one per row.
        rvSpecialMenu.setLayoutManager(new LinearLayoutManager(mContext));
        rvSpecialMenu.setAdapter(menuAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByNet() {
        // Starts one request per call, and the result arrives in getPromenuSuccess.
        mPresenter.getPromenu();
    }

    @Override
    public void getPromenuSuccess(List<SpecialMenuBean> listBeans) {
        menuAdapter.setNewData(listBeans);
    }

    @Override
    public void getClimenuSuccess(CliMenuBean bean) {

    }

    @Override
    public void getProPageSuccess(ProPageBean bean) {

    }

    @Override
    public void getProServerSuccess() {

    }

    @Override
    public void callPayByAliSuccess(AliPayBean bean) {

    }

    @Override
    public void payByWxSuccess(WxPayBean bean) {

    }

    @Override
    public void aliPaySuccess(Map<String, String> map) {

    }
}
