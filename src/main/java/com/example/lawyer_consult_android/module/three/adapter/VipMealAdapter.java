/*
 * Renders VIP package rows and tracks one selected position shared by all rows. Each bind in
 * convert compares the row's layout position with select to show the checkmark and set the parent
 * layout's selected state. Calling setSelect therefore redraws every row through
 * notifyDataSetChanged. The original price is drawn struck through.
 */
package com.example.lawyer_consult_android.module.three.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.VipPackageBean;

public class VipMealAdapter extends BaseQuickAdapter<VipPackageBean, BaseViewHolder> {
    /**
     * Index of the highlighted row. It starts at 0, so the first package is selected before any
     * tap. There is no range check, so a value past the end highlights no row.
     */
    private int select = 0;

    public VipMealAdapter() {
        super(R.layout.three_item_vip_meal);
    }

    public int getSelect() {
        return select;
    }

    /**
     * Refreshes the whole list rather than only the two affected rows, so both the previous and
     * the new selection repaint.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VipPackageBean item) {
        int pos = helper.getLayoutPosition();
        // setGone shows the view when its flag is true, so the checkmark appears only on the
        // selected row. Price, original price and duration are concatenated as-is from the bean.
        helper.setText(R.id.tv_meal_title, item.getName())
                .setText(R.id.tv_original_price, "原价" + item.getOriginal() + "元")
                .setText(R.id.tv_meal_duration, item.getTel_time() + "个月")
                .setText(R.id.tv_meal_current_price, item.getPrice())
                .setGone(R.id.iv_btm_gou, pos == select);
        setTxtCrossOff(helper.getView(R.id.tv_original_price));
        helper.getView(R.id.l_parent).setSelected(pos == select);
    }

    private void setTxtCrossOff(TextView tv) {
        // setFlags replaces the paint's flags instead of adding to them, so anti-aliasing is
        // passed again alongside strike-through.
        tv.getPaint().setAntiAlias(true);
        //加中间横线
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
