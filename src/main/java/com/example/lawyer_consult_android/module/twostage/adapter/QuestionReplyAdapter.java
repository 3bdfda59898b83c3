/*
 * Lists the lawyer replies to one question from OpenSeekBean, showing each lawyer's name, reply
 * time, reply content and avatar in the reply row layout.
 */
package com.example.lawyer_consult_android.module.twostage.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.module.twostage.bean.OpenSeekBean;
import com.example.lawyer_consult_android.utils.GlideUtils;

public class QuestionReplyAdapter extends BaseQuickAdapter<OpenSeekBean.DataBean.LawyerBean, BaseViewHolder> {


    public QuestionReplyAdapter() {
        super(R.layout.two_item_question_reply);


    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OpenSeekBean.DataBean.LawyerBean item) {
        helper.setText(R.id.tv_lawyer_name, item.getLaw_name())
                .setText(R.id.tv_reply_time, item.getCreate_time())
                .setText(R.id.tv_reply_content, item.getContent());
        GlideUtils.setImageRes(mContext, item.getHead_pic(), (ImageView) helper.getView(R.id.civ_lawyer_icon), true);
        // Only the row at the final position passes false to setGone for view_bottom, and every
        // other row passes true. For five rows, positions 0 to 3 get true and position 4 gets
        // false. Both branches set the value because rows are recycled between positions.
        if (helper.getLayoutPosition() == this.getItemCount() - 1) {
            helper.setGone(R.id.view_bottom, false);
        } else {
            helper.setGone(R.id.view_bottom, true);
        }
    }
}
