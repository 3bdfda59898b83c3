/*
 * Pairs service phone numbers with work-time entries by position. The constructor copies ser_tel
 * into its own list and sets work_time as the adapter data, so row n shows the nth number beside
 * the nth entry's week text.
 */
package com.example.lawyer_consult_android.module.three.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.SerTelBean;

import java.util.ArrayList;
import java.util.List;

public class KefuAdapter extends BaseQuickAdapter<SerTelBean.WorkTimeBean, BaseViewHolder> {

    private List<String> telList;
    public KefuAdapter(SerTelBean bean) {
        super(R.layout.item_kefu);
        telList = new ArrayList<>();
        // Copying into a new list keeps later changes to the bean's own list from shifting the
        // numbers shown.
        telList.addAll(bean.getSer_tel());
        setNewData(bean.getWork_time());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SerTelBean.WorkTimeBean workTimeBean) {
        int position=holder.getLayoutPosition();
        // The lookup needs at least as many numbers as work-time entries; with fewer, get throws
        // IndexOutOfBoundsException.
        holder.setText(R.id.tv_kefu,telList.get(position))
                .setText(R.id.tv_kefu_time,workTimeBean.getWeek());

    }
}
