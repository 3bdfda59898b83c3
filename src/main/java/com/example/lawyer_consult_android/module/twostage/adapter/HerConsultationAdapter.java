/*
 * Binds each HerConsultationBean to one row of the shared question-search layout and opens its
 * detail screen when the row is tapped. BaseQuickAdapter calls convert for each bound row. convert
 * fills the name, category, date, reply summary and content, loads the round avatar, and attaches
 * the click handler.
 */
package com.example.lawyer_consult_android.module.twostage.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.module.twostage.activity.QuestionDetailsActivity;
import com.example.lawyer_consult_android.module.twostage.bean.HerConsultationBean;
import com.example.lawyer_consult_android.utils.GlideUtils;

/**
 * describe:他的咨询
 */

public class HerConsultationAdapter extends BaseQuickAdapter<HerConsultationBean, BaseViewHolder> {

    public HerConsultationAdapter() {
        super(R.layout.two_item_question_search);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HerConsultationBean item) {
        String reply;
        // A positive lawyer count gives a summary such as 已回复(3) for three replies, and zero or
        // less gives 暂无回复 (no replies yet).
        if (item.getLawyer_count() > 0) {
            reply = "已回复(" + item.getLawyer_count() + ")";
        } else {
            reply = "暂无回复";
        }
        helper.setText(R.id.tv_name, item.getUsername())
                .setText(R.id.tv_type, item.getCate_name())
                .setText(R.id.tv_data, item.getCreate_time())
                .setText(R.id.tv_reply, reply)
                .setText(R.id.tv_content, item.getSeek_content());
        GlideUtils.setImageRes(mContext, item.getHead_pic(), (ImageView) helper.getView(R.id.civ_head), true);
        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows rather than an earlier one.
        helper.itemView.setOnClickListener(v -> {
            QuestionDetailsActivity.open(mContext, item.getUser_id(), item.getSeek_id(), item.getLawyer_count(), item.getCate_name());
        });
    }
}
