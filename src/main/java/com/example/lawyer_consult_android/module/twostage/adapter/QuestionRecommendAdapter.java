/*
 * Renders RecomSeekRecommendBean items in the shared question-search row layout, showing name,
 * category, date, reply summary, content and avatar. Unlike QuestionItemAdapter, its convert
 * attaches no click listener, so taps on its rows are not handled here.
 */
package com.example.lawyer_consult_android.module.twostage.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.module.twostage.bean.RecomSeekRecommendBean;
import com.example.lawyer_consult_android.utils.GlideUtils;

public class QuestionRecommendAdapter extends BaseQuickAdapter<RecomSeekRecommendBean, BaseViewHolder> {


    public QuestionRecommendAdapter() {
        super(R.layout.two_item_question_search);


    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecomSeekRecommendBean item) {

            String reply;
            // With 2 lawyer replies the summary reads 已回复(2), and with none it reads 暂无回复.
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

    }
}
