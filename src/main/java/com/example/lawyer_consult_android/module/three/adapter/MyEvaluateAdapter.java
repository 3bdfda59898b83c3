/*
 * Lists evaluations: each row shows the author's avatar, name, time and text, and labels
 * reting_type with a coloured tag. Tapping a row opens EvaluateDetailsActivity, passing those same
 * fields as extras.
 */
package com.example.lawyer_consult_android.module.three.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.MyRetingItemBean;
import com.example.lawyer_consult_android.module.mine.myevaluate.EvaluateDetailsActivity;
import com.example.lawyer_consult_android.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyEvaluateAdapter extends BaseQuickAdapter<MyRetingItemBean, BaseViewHolder> {
    public MyEvaluateAdapter() {
        super(R.layout.item_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyRetingItemBean item) {
        CircleImageView iv = holder.getView(R.id.civ_lawyer_icon);
        GlideUtils.setImageRes(mContext, item.getUser_pic(), iv, true);
        holder.setText(R.id.tv_lawyer_name, item.getUsername())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_content, item.getRe_content());
        // reting_type 1, 2 and 3 map to the 好评, 中评 and 差评 tags, each with its own background
        // drawable. Any other value changes neither the text nor the background, so the tag keeps
        // whatever the recycled holder last showed.
        switch (item.getReting_type()) {
            case 3:
                holder.setText(R.id.tv_tag, "差评");
                holder.setBackgroundRes(R.id.tv_tag, R.drawable.btn_back_grey07_c10dp);
                break;
            case 2:
                holder.setText(R.id.tv_tag, "中评");
                holder.setBackgroundRes(R.id.tv_tag, R.drawable.btn_back_blue01_c10dp);
                break;
            case 1:
                holder.setText(R.id.tv_tag, "好评");
                holder.setBackgroundRes(R.id.tv_tag, R.drawable.btn_back_orange_c10dp);
                break;
        }
        // A new listener is attached on every bind, so the click always opens the evaluation
        // currently bound to the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EVALUATE_LEVEL carries the raw reting_type number (1, 2 or 3), not the tag text,
                // so the receiving screen has to map it to a label again.
                mContext.startActivity(new Intent(mContext, EvaluateDetailsActivity.class)
                        .putExtra("LAWYER_PIC", item.getUser_pic())
                        .putExtra("LAWYER_NAME", item.getUsername())
                        .putExtra("EVALUATE_LEVEL", item.getReting_type())
                        .putExtra("EVALUATE_TXT", item.getRe_content())
                        .putExtra("EVALUATE_TIME", item.getCreate_time())
                );
            }
        });
    }
}
