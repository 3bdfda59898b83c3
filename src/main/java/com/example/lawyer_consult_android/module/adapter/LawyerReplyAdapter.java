/*
 * Binds each lawyer reply on the consultation details screen: avatar, name, formatted reply time,
 * reply text and an adoption label. Tapping the avatar opens LawyerDetailsActivity for that
 * lawyer. Tapping the label of a reply not yet adopted hands the reply back to the owning
 * ConsultationDetailsActivity through showIfAdapter, which decides what happens next.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.ConsultationDetailsBean;
import com.example.lawyer_consult_android.module.certifiedlawyer.LawyerDetailsActivity;
import com.example.lawyer_consult_android.module.mine.myconsultation.ConsultationDetailsActivity;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.MyDateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 *  咨询详情--律师回复的列表
 */
public class LawyerReplyAdapter extends BaseQuickAdapter<ConsultationDetailsBean.LawyerBean, BaseViewHolder> {
    /**
     * The screen that owns the list; adoption clicks are forwarded to it, so this adapter only
     * works inside ConsultationDetailsActivity.
     */
    private ConsultationDetailsActivity activity;
    public LawyerReplyAdapter(ConsultationDetailsActivity activity) {
        super(R.layout.item_lawyer_reply);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConsultationDetailsBean.LawyerBean item) {
        CircleImageView civLawyerIcon = (CircleImageView) helper.getView(R.id.civ_lawyer_show);

        GlideUtils.setImageRes(mContext,item.getLaw_pic(),civLawyerIcon,true);


        /****  律师详情 ****/
        civLawyerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes law_id, name and picture so the details screen can show the lawyer. The
                // listener is set on every bind, replacing the one from the row's previous item.
                mContext.startActivity(new Intent(mContext, LawyerDetailsActivity.class)
                        .putExtra("LAW_ID", item.getLaw_id())
                        .putExtra("LAWYER_NAME", item.getLaw_name())
                        .putExtra("LAWYER_PIC", item.getLaw_pic())
                );
            }
        });

        helper.setText(R.id.tv_lawyer_name, item.getLaw_name());
        helper.setText(R.id.tv_reply_time, MyDateUtil.getDateFromStamp(item.getLaw_time()));

        helper.setText(R.id.tv_reply_content,item.getContent());


        /**  是否采纳 **/
        View.OnClickListener adoptListener = null;
        // is_take 2 draws a filled white-on-blue "已采纳" (adopted) label, and 1 draws a grey
        // outlined "采纳" (adopt) button that accepts clicks. Other values set no text or style and
        // leave the listener null.
        if (item.getIs_take() == 2) {
            helper.setText(R.id.tv_is_adapter, "已采纳");
            helper.setTextColor(R.id.tv_is_adapter, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_is_adapter, R.drawable.btn_back_blue01_c15dp);
        } else if (item.getIs_take() == 1) {
            helper.setText(R.id.tv_is_adapter, "采纳");
            helper.setTextColor(R.id.tv_is_adapter, mContext.getResources().getColor(R.color.grey_01));
            helper.setBackgroundRes(R.id.tv_is_adapter, R.drawable.btn_back_s1dp_grey07_c15dp);
            /****  采纳 ****/
            adoptListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final item captured here is the reply bound to this row, so the click
                    // acts on the reply the row is showing.
                    activity.showIfAdapter(item);
                }
            };
        }
        // Only a not yet adopted reply stays clickable; recycled views lose the old listener
        helper.getView(R.id.tv_is_adapter).setOnClickListener(adoptListener);
    }
}
