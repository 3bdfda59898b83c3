/*
 * Presents a two-column address picker as a full-width, focusable drop-down. The left list holds
 * the top-level entries passed in, and the right list shows their children. Tapping a left entry
 * either shows children already cached under its province id, or asks the OnSeekListClick listener
 * for them. addLevel02List later stores that result, marks the entry and fills the right list.
 * Tapping a right entry reports its city id and name and closes the popup. The window is dimmed
 * only through showAsDropDown(View) and is restored in dismiss().
 */
package com.example.lawyer_consult_android.weiget.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.AddressListBean;
import com.example.lawyer_consult_android.bean.AddressListChildBean;
import com.example.lawyer_consult_android.module.three.adapter.AddressLevel01Adapter;
import com.example.lawyer_consult_android.module.three.adapter.AddressLevel02Adapter;
import com.example.lawyer_consult_android.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddressPopupWindow extends PopupWindow {


    /**
     * The host activity, whose window is dimmed and restored; it also serves as the context for
     * both layout managers.
     */
    private Activity mActivity;

    @BindView(R.id.rv_type_level_01)
    RecyclerView rvTypeLevel01;
    @BindView(R.id.rv_type_level_02)
    RecyclerView rvTypeLevel02;

    private AddressLevel01Adapter _01Adapter;
    private AddressLevel02Adapter _02Adapter;

    /**
     * Child lists keyed by province id, filled only by addLevel02List; putting an id again
     * replaces its earlier list.
     */
    private Map<Long, List<AddressListChildBean.AdressListChildBean>> adressChildMap = new HashMap();
    /**
     * This class's own copy of the caller's entries, so adding to or removing from the passed list
     * later does not change which entry a position maps to.
     */
    private List<AddressListBean.AdressListBean> adressListBeanList = new ArrayList<>();

    private OnSeekListClick onSeekListClick;

    public SelectAddressPopupWindow(Activity context, List<AddressListBean.AdressListBean> addressListBeans) {
        // Focusable popup, full width, with its height taken from ScreenUtils.dip2px(context,
        // 300f) cast to int.
        super(LayoutInflater.from(context).inflate(R.layout.three_pw_select_case_type, null, false),
                WindowManager.LayoutParams.MATCH_PARENT,
                (int) ScreenUtils.dip2px(context, 300f), true);
        // Binding has to come before initView, which uses both RecyclerViews.
        ButterKnife.bind(this, getContentView());
        mActivity = context;
        adressListBeanList.addAll(addressListBeans);

        this.initConfig();

        this.initView();
    }

    private void initConfig() {
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(false);
    }


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvTypeLevel01.setLayoutManager(layoutManager);
        rvTypeLevel02.setLayoutManager(layoutManager2);
        _01Adapter = new AddressLevel01Adapter();
        _02Adapter = new AddressLevel02Adapter();

        // Example: the user taps an entry whose province id is 15. On the first tap the map lacks
        // 15, so only the listener is told and nothing is highlighted. After addLevel02List(15,
        // list) runs, further taps on 15 highlight it and show the cached list without calling the
        // listener.
        _01Adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_select_case_type) {
                // position indexes adressListBeanList, the same entries handed to the first
                // adapter at the end of this method.
                long cityId = adressListBeanList.get(position).getProvince_id();
                if (adressChildMap.containsKey(cityId)) {
                    _01Adapter.setSelePosi(cityId);
                    _02Adapter.setNewData(adressChildMap.get(cityId));
                } else {
                    // With no listener set, tapping an uncached entry has no effect.
                    if (null != onSeekListClick) {
                        onSeekListClick.clickCityLevel01(cityId);
                    }
                }
            }
        });
        _02Adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_select_case_type) {
                if (null != onSeekListClick) {
                    onSeekListClick.clickCityLevel02(_02Adapter.getData().get(position).getCity_id(),
                            _02Adapter.getData().get(position).getChid_name()
                    );
                }
                // Closes the popup and restores brightness whether or not a listener is set.
                dismiss();

            }
        });
        rvTypeLevel01.setAdapter(_01Adapter);
        rvTypeLevel02.setAdapter(_02Adapter);
        _01Adapter.setNewData(adressListBeanList);
    }


    @Override
    public void showAsDropDown(View anchor) {
        // Only this overload dims the window. A popup shown any other way skips lightoff, yet
        // dismiss still runs lighton.
        this.lightoff();
        super.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        lighton();
        super.dismiss();
    }


    private void lightoff() {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Alpha 0.4 on the activity window together with FLAG_DIM_BEHIND darkens the screen behind
        // the popup; setAttributes applies the change.
        lp.alpha = 0.4f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);
    }

    private void lighton() {

        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        // setFlags with value 0 and the dim mask clears only FLAG_DIM_BEHIND and leaves the other
        // window flags as they were.
        mActivity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);

    }


    /**
     * Marks parentId as selected, caches its children and shows them. After this call, taps on
     * that entry are served from the cache.
     */
    public void addLevel02List(long parentId, List<AddressListChildBean.AdressListChildBean> parentBeanList) {
        _01Adapter.setSelePosi(parentId);
        adressChildMap.put(parentId, parentBeanList);
        _02Adapter.setNewData(parentBeanList);
    }


    public void setOnSeekListClick(OnSeekListClick onSeekListClick) {
        this.onSeekListClick = onSeekListClick;
    }

    public interface OnSeekListClick {
        void clickCityLevel01(long parentId);

        void clickCityLevel02(long city_id, String chidName);
    }
}
