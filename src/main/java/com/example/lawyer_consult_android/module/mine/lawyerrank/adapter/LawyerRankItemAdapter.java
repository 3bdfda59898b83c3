/*
 * Binds one lawyer ranking entry to a row of item_lawyer_rank. The first three rows get medal
 * images instead of a number, later rows show their rank as text, and each row is then filled with
 * avatar, name, company and introduction from the bean.
 */
package com.example.lawyer_consult_android.module.mine.lawyerrank.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.LawyerRankBean;
import com.example.lawyer_consult_android.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class LawyerRankItemAdapter extends BaseQuickAdapter<LawyerRankBean.DataBean, BaseViewHolder> {
    public LawyerRankItemAdapter() {
        super(R.layout.item_lawyer_rank);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LawyerRankBean.DataBean item) {
        // Rank comes from the row's layout position, not from the bean, so the order of the data
        // list defines the ranking.
        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition==0) {
            helper.setText(R.id.tv_rank,"")
                    .setBackgroundRes(R.id.tv_rank,R.mipmap.ic_no1);
        }else if (layoutPosition==1){
            helper.setText(R.id.tv_rank,"")
                    .setBackgroundRes(R.id.tv_rank,R.mipmap.ic_no2);
        }else if (layoutPosition==2){
            helper.setText(R.id.tv_rank,"")
                    .setBackgroundRes(R.id.tv_rank,R.mipmap.ic_no3);
        }else {
            // From the fourth row on, the text is position plus one, so position 3 shows 4. The
            // background is cleared because a recycled holder that last showed a top-three row
            // would otherwise keep its medal.
            helper.setText(R.id.tv_rank, (layoutPosition + 1) + "");
            helper.getView(R.id.tv_rank).setBackground(null);
        }
        CircleImageView civ = helper.getView(R.id.civ_lawyer_show);
        GlideUtils.setImageRes(mContext, item.getHead_pic(), civ,true);
        helper.setText(R.id.tv_lawyer_name,item.getLaw_name())
                .setText(R.id.tv_lawyer_from,item.getCompany())
                .setText(R.id.tv_percent,item.getIntroduction());
    }
}
