/*
 * Presents a two-column picker for case categories as a full-width, focusable drop-down. The left
 * list holds the top-level categories passed in, and the right list shows their sub-categories.
 * Tapping a left category shows sub-categories already cached under its cate_id, or otherwise asks
 * the OnSeekListClick listener for them. addLevel02List stores the answer, selects the category
 * and fills the right list. Tapping a right item reports its level id and name and closes the
 * popup. The host window is dimmed in showAsDropDown(View) and restored in dismiss().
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
import com.example.lawyer_consult_android.bean.SeekWriteChildBean;
import com.example.lawyer_consult_android.bean.SeekWriteListBean;
import com.example.lawyer_consult_android.module.three.adapter.CaseTypeLevel01Adapter;
import com.example.lawyer_consult_android.module.three.adapter.CaseTypeLevel02Adapter;
import com.example.lawyer_consult_android.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCaseSourcePopupWindow extends PopupWindow {


    /**
     * The host activity, whose window brightness is changed; it is also the context for the layout
     * managers.
     */
    private Activity mActivity;

    @BindView(R.id.rv_type_level_01)
    RecyclerView rvTypeLevel01;
    @BindView(R.id.rv_type_level_02)
    RecyclerView rvTypeLevel02;

    private CaseTypeLevel01Adapter _01Adapter;
    private CaseTypeLevel02Adapter _02Adapter;

    /**
     * Sub-category lists keyed by cate_id, written only by addLevel02List; a repeated id
     * overwrites its earlier list.
     */
    private Map<Long, List<SeekWriteChildBean.CateBean>> seekListMap = new HashMap();
    /**
     * This class's own copy of the passed categories; positions from the first adapter are
     * resolved against it.
     */
    private List<SeekWriteListBean.CateBean> cateBeanList = new ArrayList<>();

    private OnSeekListClick onSeekListClick;

    public SelectCaseSourcePopupWindow(Activity context, List<SeekWriteListBean.CateBean> cateBeans) {
        super(LayoutInflater.from(context).inflate(R.layout.three_pw_select_case_type, null, false),
                WindowManager.LayoutParams.MATCH_PARENT,
                (int) ScreenUtils.dip2px(context, 300f), true);
        // Runs before initView because initView configures both bound RecyclerViews.
        ButterKnife.bind(this, getContentView());
        mActivity = context;
        cateBeanList.addAll(cateBeans);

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
        _01Adapter = new CaseTypeLevel01Adapter();
        _02Adapter = new CaseTypeLevel02Adapter();

        // Example: the user taps a category with cate_id 7. If 7 is not yet cached, only
        // clickCaseLevel01(7) fires and the selection stays unchanged. Once addLevel02List(7,
        // items) has run, later taps on 7 select it and show the cached items directly.
        _01Adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_select_case_type) {
                long cateId = cateBeanList.get(position).getCate_id();
                if (seekListMap.containsKey(cateId)) {
                    _01Adapter.setSelectId(cateId);
                    _02Adapter.setNewData(seekListMap.get(cateId));
                } else {
                    // With no listener set, an uncached category tap changes nothing.
                    if (null != onSeekListClick) {
                        onSeekListClick.clickCaseLevel01(cateId);
                    }
                }
            }
        });
        _02Adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_select_case_type) {
                if (null != onSeekListClick) {
                    // Both values are read from the second adapter's current data at the tapped
                    // position.
                    onSeekListClick.clickCaseLevel02(_02Adapter.getData().get(position).getCate_level_id(),
                            _02Adapter.getData().get(position).getCate_lavel_name()
                    );
                }
                // Dismisses and restores brightness even when no listener is set.
                dismiss();

            }
        });
        rvTypeLevel01.setAdapter(_01Adapter);
        rvTypeLevel02.setAdapter(_02Adapter);
        // Categories are loaded only after both adapters are attached and their listeners are set.
        _01Adapter.setNewData(cateBeanList);
    }


    @Override
    public void showAsDropDown(View anchor) {
        // Only this overload dims the window; other show methods do not, although dismiss always
        // runs lighton.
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
        // Alpha 0.4 plus FLAG_DIM_BEHIND darkens the activity while the popup is shown;
        // setAttributes makes the change take effect.
        lp.alpha = 0.4f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);
    }

    private void lighton() {

        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        // Using the dim flag as the mask with value 0 clears only that flag.
        mActivity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);

    }


    /**
     * Caches the sub-categories for parentId first, then selects it and shows the list, so a later
     * tap on the same category uses the cache.
     */
    public void addLevel02List(long parentId, List<SeekWriteChildBean.CateBean> cateBeans) {
        seekListMap.put(parentId, cateBeans);
        _01Adapter.setSelectId(parentId);
        _02Adapter.setNewData(cateBeans);
    }


    public void setOnSeekListClick(OnSeekListClick onSeekListClick) {
        this.onSeekListClick = onSeekListClick;
    }

    public interface OnSeekListClick {
        void clickCaseLevel01(long cateId);

        void clickCaseLevel02(long cateLevelId, String cateName);
    }
}
