/*
 * Binds call records to rows showing the lawyer's avatar, name, order time and a bracketed call
 * state, and opens the lawyer details screen when a row is tapped. The state comes from is_bind:
 * 1, 2 and 3 each map to their own label, and other values leave the content text as it was. The
 * tap sends the lawyer id, name and picture plus the talk id, which is turned into a string first.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.TelListBean;
import com.example.lawyer_consult_android.module.certifiedlawyer.LawyerDetailsActivity;
import com.example.lawyer_consult_android.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class TelListAdapter extends BaseQuickAdapter<TelListBean.DataBean, BaseViewHolder> {
    public TelListAdapter() {
        super(R.layout.item_news_call);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TelListBean.DataBean item) {
        CircleImageView ivIcon = helper.getView(R.id.civ_lawyer_icon);
        GlideUtils.setImageRes(mContext, item.getHead_pic(), ivIcon, true);
        helper.setText(R.id.tv_lawyer_name, item.getLaw_name());
        // The time is shown as received, with no date formatting.
        helper.setText(R.id.tv_news_time, item.getTo_order_time());
        switch (item.getIs_bind()) {
            case 1:
                helper.setText(R.id.tv_news_content, "[未拨打]");
                break;
            case 2:
                helper.setText(R.id.tv_news_content, "[进行中]");
                break;
            case 3:
                helper.setText(R.id.tv_news_content, "[通话结束]");
                break;
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LawyerDetailsActivity.class);
                intent.putExtra("LAW_ID",item.getLawyer_id());
                intent.putExtra("LAWYER_NAME", item.getLaw_name());
                intent.putExtra("LAWYER_PIC", item.getHead_pic());
                // Concatenating with an empty string sends the talk id as text rather than as a
                // number.
                intent.putExtra("TALK_ID",""+item.getTalk_id());
                mContext.startActivity(intent);
            }
        });
    }
}
