/*
 * Shows each case-source entry from MellitusListBean with its category name, city, publish time
 * and description as the bean gives them. Tapping a row opens CaseSourceDetailsActivity for that
 * entry.
 */
package com.example.lawyer_consult_android.module.three.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.MellitusListBean;
import com.example.lawyer_consult_android.module.three.casesource.activity.CaseSourceDetailsActivity;

public class CaseSourceAdapter extends BaseQuickAdapter<MellitusListBean, BaseViewHolder> {
    public CaseSourceAdapter() {
        super(R.layout.three_item_case_source);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MellitusListBean bean) {
        holder.setText(R.id.tv_case_subject, bean.getCate_name())
                .setText(R.id.tv_proxy_city, bean.getProvince_city_name())
                .setText(R.id.tv_publish_time, bean.getAdd_time())
                .setText(R.id.tv_case_content, bean.getDesc());

        //跳转详情 传案源id
        holder.itemView.setOnClickListener(v -> {
            // The lambda captures the bean bound in this call, so the id passed belongs to the
            // entry, not to a list position. The listener is replaced on every bind.
            CaseSourceDetailsActivity.open(mContext, bean.getId());
        });
    }

}
