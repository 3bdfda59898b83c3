/*
 * Binds the law firm's lawyer list: avatar, a badge chosen by law_status, name, firm, a line
 * combining address and years in practice, and up to three expertise tags. Tapping the row root
 * opens LawyerDetailsActivity, passing the lawyer's user_id as LAW_ID together with name, picture
 * and talk id.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.OfficeLawyerBean;
import com.example.lawyer_consult_android.module.certifiedlawyer.LawyerDetailsActivity;
import com.example.lawyer_consult_android.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 *  律所-专业律师列表
 */
public class OfficeLawyerListAdapter extends BaseQuickAdapter<OfficeLawyerBean.DataBean, BaseViewHolder> {
    public OfficeLawyerListAdapter() {
        super(R.layout.item_office_lawyer);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OfficeLawyerBean.DataBean item) {
        CircleImageView civLawyerIcon = (CircleImageView) helper.getView(R.id.civ_lawyer_show);
        GlideUtils.setImageRes(mContext,item.getHead_pic(),civLawyerIcon,true);


        ImageView iv_lawyer_type = (ImageView) helper.getView(R.id.iv_lawyer_type);
        // law_status 1 shows the gold badge and 2 the recommend badge. Any other value clears the
        // image, so a recycled row does not keep the previous lawyer's badge.
        if(item.getLaw_status()==1){
            iv_lawyer_type.setImageResource(R.mipmap.ic_lawer_gold);

        }else if(item.getLaw_status()==2){
            iv_lawyer_type.setImageResource(R.drawable.ic_lawer_recommend);

        }else{
            iv_lawyer_type.setImageDrawable(null);
        }

        helper.setText(R.id.tv_lawyer_name,item.getLaw_name());
        helper.setText(R.id.tv_lawyer_office,item.getCompany());
        // Builds text such as the address followed by " 执业12年" for a work_time of 12, meaning
        // years in practice.
        helper.setText(R.id.tv_lawyer_more,item.getAddress()+" 执业"+item.getWork_time()+"年");

        // Clamping to 3 sends longer lists into case 3, so five tags show only the first three. An
        // empty list gives 0 and reaches default, which hides all three tag views; getGood_at_name
        // must not return null.
        switch (Math.min(item.getGood_at_name().size(), 3)){
            case 1:
                helper.setText(R.id.tv_lawyer_sign_01,item.getGood_at_name().get(0));
                helper.setVisible(R.id.tv_lawyer_sign_01,true);
                helper.setVisible(R.id.tv_lawyer_sign_02,false);
                helper.setVisible(R.id.tv_lawyer_sign_03,false);
                break;
            case 2:
                helper.setText(R.id.tv_lawyer_sign_01,item.getGood_at_name().get(0));
                helper.setText(R.id.tv_lawyer_sign_02,item.getGood_at_name().get(1));

                helper.setVisible(R.id.tv_lawyer_sign_01,true);
                helper.setVisible(R.id.tv_lawyer_sign_02,true);
                helper.setVisible(R.id.tv_lawyer_sign_03,false);
                break;
            case 3:
                helper.setText(R.id.tv_lawyer_sign_01,item.getGood_at_name().get(0));
                helper.setText(R.id.tv_lawyer_sign_02,item.getGood_at_name().get(1));
                helper.setText(R.id.tv_lawyer_sign_03,item.getGood_at_name().get(2));

                helper.setVisible(R.id.tv_lawyer_sign_01,true);
                helper.setVisible(R.id.tv_lawyer_sign_02,true);
                helper.setVisible(R.id.tv_lawyer_sign_03,true);
                break;
            default:
                helper.setVisible(R.id.tv_lawyer_sign_01,false);
                helper.setVisible(R.id.tv_lawyer_sign_02,false);
                helper.setVisible(R.id.tv_lawyer_sign_03,false);
                break;
        }

        helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TALK_ID is passed here with its own type, while LawyerNewsAdapter and the detail
                // click in SearchLawyerAdapter convert it to a String first.
                mContext.startActivity(new Intent(mContext, LawyerDetailsActivity.class)
                        .putExtra("LAW_ID",item.getUser_id())
                        .putExtra("LAWYER_NAME",item.getLaw_name())
                        .putExtra("LAWYER_PIC",item.getHead_pic())
                        .putExtra("TALK_ID",item.getTalk_id())
                );
            }
        });
    }
}
