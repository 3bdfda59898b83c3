/*
 * Binds the user's platform consultations, showing only each item's question text. A row tap opens
 * ConsultationDetailsActivity with seek_id passed as the string extra SEEK_ID.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.PlatformListBean;
import com.example.lawyer_consult_android.module.mine.myconsultation.ConsultationDetailsActivity;

/**
 * 我的诉求-平台 列表
 */
public class PlatformAdapter extends BaseQuickAdapter<PlatformListBean.DataBean, BaseViewHolder> {
    public PlatformAdapter() {
        super(R.layout.item_platform_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlatformListBean.DataBean item) {
        helper.setText(R.id.tv_content, item.getSeek_content());

        // The listener is set on every bind, so a recycled row always opens the item it currently
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ConsultationDetailsActivity.class)
                        .putExtra("SEEK_ID", item.getSeek_id() + ""));
            }
        });
    }
}
