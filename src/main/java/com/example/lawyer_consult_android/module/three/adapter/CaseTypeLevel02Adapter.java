/*
 * Shows each second-level case category name with the level-02 item layout and keeps no selection
 * state. A tap on tv_select_case_type is reported as a child click, so the host handles what
 * choosing a category does.
 */
package com.example.lawyer_consult_android.module.three.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.SeekWriteChildBean;

public class CaseTypeLevel02Adapter extends BaseQuickAdapter<SeekWriteChildBean.CateBean, BaseViewHolder> {

    public CaseTypeLevel02Adapter() {
        super(R.layout.three_item_case_type_level_02);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SeekWriteChildBean.CateBean cateBean) {
        holder.setText(R.id.tv_select_case_type, cateBean.getCate_name())
                .addOnClickListener(R.id.tv_select_case_type);
    }

}
