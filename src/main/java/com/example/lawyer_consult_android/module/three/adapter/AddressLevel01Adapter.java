/*
 * Renders first-level address rows and marks one as selected by province id rather than by list
 * position. The row whose getProvince_id equals selectId gets l_parent selected and the
 * iv_selected_rectangle indicator visible. A tap on the name is reported through the adapter's
 * child-click listener for the host to handle.
 */
package com.example.lawyer_consult_android.module.three.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.AddressListBean;

public class AddressLevel01Adapter extends BaseQuickAdapter<AddressListBean.AdressListBean, BaseViewHolder> {
    public AddressLevel01Adapter() {
        super(R.layout.three_item_case_type_level_01);
    }

    /**
     * -1 stands for no selection, since no row matches unless a province id is itself -1.
     */
    private long selectId = -1;

    /**
     * The whole list is redrawn because the previously selected row is not tracked and must be
     * cleared too.
     */
    public void setSelePosi(long id) {
        this.selectId = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder,AddressListBean.AdressListBean bean) {
        int position = holder.getLayoutPosition();

        // Both branches set the state explicitly, because a recycled holder may still carry the
        // selection of the row it showed before.
        if (selectId == bean.getProvince_id()) {
            holder.getView(R.id.l_parent).setSelected(true);
        } else {
            holder.getView(R.id.l_parent).setSelected(false);
        }
        holder.setText(R.id.tv_select_case_type, bean.getName())
                .setGone(R.id.iv_selected_rectangle, selectId == bean.getProvince_id())
                .addOnClickListener(R.id.tv_select_case_type);
    }
}
