/*
 * Lists chat contacts from AdvisorClientBean.DataBean. Each row loads the avatar through
 * GlideUtils and shows the username. Its btn_communicate button opens ChatActivity, passing the
 * contact's name, avatar URL, talk id and IM username as extras.
 */
package com.example.lawyer_consult_android.module.three.adapter;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.AdvisorClientBean;
import com.example.lawyer_consult_android.module.twostage.activity.ChatActivity;
import com.example.lawyer_consult_android.utils.GlideUtils;

public class AdvisorClientAdapter extends BaseQuickAdapter<AdvisorClientBean.DataBean, BaseViewHolder> {
    public AdvisorClientAdapter() {
        super(R.layout.three_item_advisor_client);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AdvisorClientBean.DataBean dataBean) {
        ImageView iv = holder.getView(R.id.civ_lawyer_avatar);
        GlideUtils.setImageRes(mContext, dataBean.getHead_pic(), iv, true);//头像
        holder.setText(R.id.tv_lawyer_name, dataBean.getUsername());
        // A new listener is set on every bind, so a recycled row opens the chat for the item it
        // shows now. The extra key strings form the contract with ChatActivity and must change
        // together with it.
        holder.getView(R.id.btn_communicate).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, ChatActivity.class)
                    .putExtra("LAWYER_NAME", dataBean.getUsername())
                    .putExtra("LAWYER_PIC", dataBean.getHead_pic())
                    .putExtra("TALK_ID", dataBean.getTalk_id())
                    .putExtra("LAW_IM_USERNAME", dataBean.getIm_username()));
        });


    }
}
