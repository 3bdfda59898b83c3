/*
 * Binds the user's own consultation list: author avatar and name, formatted creation time,
 * question text, category tag and a reply counter whose colors and icon follow seek_status.
 * Tapping a row opens ConsultationDetailsActivity with the consultation's seek_id passed as a
 * string extra.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.MyConsultationsBean;
import com.example.lawyer_consult_android.module.mine.myconsultation.ConsultationDetailsActivity;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.MyDateUtil;
import com.example.lawyer_consult_android.utils.ResUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 *  我的咨询列表
 */
public class MyConsultationsAdapter extends BaseQuickAdapter<MyConsultationsBean.DataBean, BaseViewHolder> {
    public MyConsultationsAdapter() {
        super(R.layout.item_my_consultation);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, final MyConsultationsBean.DataBean item) {
        CircleImageView civMineIcon = (CircleImageView) helper.getView(R.id.civ_mine_icon);
        GlideUtils.setImageRes(mContext, item.getHead_pic(), civMineIcon, false);
        helper.setText(R.id.tv_mine_name, item.getUsername());
        helper.setText(R.id.tv_time, MyDateUtil.getDateFromStamp(item.getCreate_time()));
        helper.setText(R.id.tv_content, item.getSeek_content());

        // seek_status 1 keeps the name and text black and branches on answer_num. A count of 0
        // shows "未回复" (no reply) with the grey icon; any other count shows "已回复（n）" in blue, so 3
        // answers read "已回复（3）".
        if (item.getSeek_status() == 1) {
            helper.setTextColor(R.id.tv_mine_name, ResUtil.getColorRes(R.color.black_01));
            helper.setTextColor(R.id.tv_content, ResUtil.getColorRes(R.color.black_01));

            if (item.getAnswer_num() == 0) {
                helper.setText(R.id.tv_replay_count, "未回复");
                helper.setImageResource(R.id.iv_is_replay, R.mipmap.ic_myconsultation_replay_nor);

                helper.setTextColor(R.id.tv_replay_count, mContext.getResources().getColor(R.color.grey_07));
            } else {
                helper.setText(R.id.tv_replay_count, "已回复（" + item.getAnswer_num() + "）");
                helper.setImageResource(R.id.iv_is_replay, R.mipmap.ic_03_myconsultation_replay_sel);

                helper.setTextColor(R.id.tv_replay_count, mContext.getResources().getColor(R.color._4faef9));
            }

        } else if (item.getSeek_status() == 2) {
            // seek_status 2 greys out the name, text and counter and always shows the reply count,
            // even when it is 0, as "已回复（0）".
            helper.setTextColor(R.id.tv_replay_count, mContext.getResources().getColor(R.color.grey_07));
            helper.setImageResource(R.id.iv_is_replay, R.mipmap.ic_myconsultation_replay_nor);

            helper.setTextColor(R.id.tv_mine_name, ResUtil.getColorRes(R.color.grey_01));
            helper.setTextColor(R.id.tv_content, ResUtil.getColorRes(R.color.grey_01));

            helper.setText(R.id.tv_replay_count, "已回复（" + item.getAnswer_num() + "）");
        }

        // The category tag is set for every status, outside both branches.
        helper.setText(R.id.tv_tag, item.getCate_name());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // seek_id is converted with + "", so the details screen receives SEEK_ID as a
                // String.
                mContext.startActivity(new Intent(mContext, ConsultationDetailsActivity.class)
                        .putExtra("SEEK_ID", item.getSeek_id() + ""));
            }
        });
    }
}
