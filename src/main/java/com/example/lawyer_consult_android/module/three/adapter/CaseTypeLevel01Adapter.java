/*
 * Renders first-level case categories and marks one as selected by cate_id rather than by list
 * position. The matching row gets l_parent selected and iv_selected_rectangle shown. A tap on the
 * category name goes to the adapter's child-click listener for the host to act on.
 */
package com.example.lawyer_consult_android.module.three.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.SeekWriteListBean;

public class CaseTypeLevel01Adapter extends BaseQuickAdapter<SeekWriteListBean.CateBean, BaseViewHolder> {


    public CaseTypeLevel01Adapter() {
        super(R.layout.three_item_case_type_level_01);
    }

    /**
     * -1 stands for no selection, since no row matches unless a cate_id is itself -1.
     */
    private long selectId = -1;

    /**
     * Every row is redrawn because the old selected row is not tracked and has to be cleared as
     * well.
     */
    public void setSelectId(long id) {
        this.selectId = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SeekWriteListBean.CateBean bean) {
        int position = holder.getLayoutPosition();

        // Setting both states explicitly stops a recycled holder from keeping the highlight of an
        // earlier row.
        if (selectId == bean.getCate_id()) {
            holder.getView(R.id.l_parent).setSelected(true);
        } else {
            holder.getView(R.id.l_parent).setSelected(false);
        }
        holder.setText(R.id.tv_select_case_type, bean.getCate_name())
                .setGone(R.id.iv_selected_rectangle, selectId == bean.getCate_id())
                .addOnClickListener(R.id.tv_select_case_type);
    }
}
