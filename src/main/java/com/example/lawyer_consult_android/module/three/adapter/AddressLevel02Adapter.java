/*
 * Shows each second-level address entry's name with the level-02 item layout and keeps no
 * selection state. A tap on tv_select_case_type is reported as a child click, so the host decides
 * what picking an entry does.
 */
package com.example.lawyer_consult_android.module.three.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.AddressListChildBean;

public class AddressLevel02Adapter extends BaseQuickAdapter<AddressListChildBean.AdressListChildBean, BaseViewHolder> {

    public AddressLevel02Adapter() {
        super(R.layout.three_item_case_type_level_02);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AddressListChildBean.AdressListChildBean bean) {
        holder.setText(R.id.tv_select_case_type, bean.getName())
                .addOnClickListener(R.id.tv_select_case_type);
    }

}
