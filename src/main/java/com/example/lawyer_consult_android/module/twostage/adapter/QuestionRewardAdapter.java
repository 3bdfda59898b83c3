/*
 * Shows reward questions as RewardBean rows in the shared question-search layout. It adds a price
 * label to the usual name, category, date, reply summary, content and avatar, and attaches no
 * click handler.
 */
package com.example.lawyer_consult_android.module.twostage.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.module.twostage.bean.RewardBean;
import com.example.lawyer_consult_android.utils.GlideUtils;

public class QuestionRewardAdapter extends BaseQuickAdapter<RewardBean, BaseViewHolder> {


    public QuestionRewardAdapter() {
        super(R.layout.two_item_question_search);


    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RewardBean item) {
        String reply;
        if (item.getLawyer_count() > 0) {
            reply = "已回复(" + item.getLawyer_count() + ")";
        } else {
            reply = "暂无回复";
        }
        // The price label is made visible here explicitly, since the other adapters using this
        // layout never set it. A seek_money of 50 displays as 50元.
        helper.setText(R.id.tv_name, item.getUsername())
                .setVisible(R.id.tv_reward_price, true)
                .setText(R.id.tv_reward_price, item.getSeek_money() + "元")
                .setText(R.id.tv_type, item.getCate_name())
                .setText(R.id.tv_data, item.getCreate_time())
                .setText(R.id.tv_reply, reply)
                .setText(R.id.tv_content, item.getSeek_content());
        GlideUtils.setImageRes(mContext, item.getHead_pic(), (ImageView) helper.getView(R.id.civ_head), true);
    }
}
