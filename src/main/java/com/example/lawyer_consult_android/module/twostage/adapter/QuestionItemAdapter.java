/*
 * Fills the shared question-search row from a RecomSeekBean and opens QuestionDetailsActivity for
 * that question when the row is tapped. convert builds the reply summary, sets the text fields and
 * avatar, and then rebinds the click listener so that recycled rows open the right question.
 */
package com.example.lawyer_consult_android.module.twostage.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.module.twostage.activity.QuestionDetailsActivity;
import com.example.lawyer_consult_android.module.twostage.bean.RecomSeekBean;
import com.example.lawyer_consult_android.utils.GlideUtils;

public class QuestionItemAdapter extends BaseQuickAdapter<RecomSeekBean, BaseViewHolder> {


    public QuestionItemAdapter() {
        super(R.layout.two_item_question_search);


    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecomSeekBean item) {


        String reply;
        // Three lawyer replies give 已回复(3), and a count of zero or below gives 暂无回复.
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
        helper.itemView.setOnClickListener(v->{

            // Passes the asker's user id, the question id, the reply count and the category name,
            // the same arguments the consultation list passes.
            QuestionDetailsActivity.open(mContext,item.getUser_id(),item.getSeek_id(),item.getLawyer_count(),item.getCate_name());
        });

    }
}
