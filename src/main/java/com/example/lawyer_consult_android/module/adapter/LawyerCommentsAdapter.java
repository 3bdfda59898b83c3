/*
 * Binds comments left on a lawyer into the same item_evaluate row used for a user's own
 * evaluations. The avatar and name slots hold the commenting user's picture and username instead
 * of the lawyer's. Rows get no click handler.
 */
package com.example.lawyer_consult_android.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.LawyerCommentsBean;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.MyDateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class LawyerCommentsAdapter extends BaseQuickAdapter<LawyerCommentsBean.DataBean, BaseViewHolder> {
    public LawyerCommentsAdapter() {
        super(R.layout.item_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawyerCommentsBean.DataBean item) {
        CircleImageView civIcon = helper.getView(R.id.civ_lawyer_icon);
        GlideUtils.setImageRes(mContext, item.getUser_pic(), civIcon, false);
        helper.setText(R.id.tv_lawyer_name, item.getUsername());
        helper.setText(R.id.tv_time, MyDateUtil.getDateFromStamp(item.getCreate_time()));

        // Uses the same rating mapping as the evaluation list: 1, 2 and 3 give positive, neutral
        // and negative tags on orange, blue and grey. Other values leave tv_tag unchanged.
        switch (item.getReting_type()) {
            case 1:
                helper.setText(R.id.tv_tag, "好评");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.btn_back_orange_c10dp);
                break;
            case 2:
                helper.setText(R.id.tv_tag, "中评");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.btn_back_blue01_c10dp);
                break;
            case 3:
                helper.setText(R.id.tv_tag, "差评");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.btn_back_grey07_c10dp);
                break;
        }

        helper.setText(R.id.tv_content, item.getRe_content());
    }

}
