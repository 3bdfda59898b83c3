/*
 * Binds each evaluation record into an item_evaluate row: the lawyer's avatar, the lawyer's name,
 * the formatted creation time, a rating tag and the evaluation text. BaseQuickAdapter calls
 * convert once for every row it shows. The row's click handler passes the same fields to
 * EvaluateDetailsActivity as Intent extras, so the details screen can show them without another
 * lookup.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.MyEvaluatesBean;
import com.example.lawyer_consult_android.module.mine.myevaluate.EvaluateDetailsActivity;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.MyDateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateAdapter extends BaseQuickAdapter<MyEvaluatesBean.DataBean, BaseViewHolder> {
    public EvaluateAdapter() {
        super(R.layout.item_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEvaluatesBean.DataBean item) {
        CircleImageView civIcon = helper.getView(R.id.civ_lawyer_icon);
        GlideUtils.setImageRes(mContext, item.getLaw_pic(), civIcon, true);
        helper.setText(R.id.tv_lawyer_name, item.getLaw_name());
        helper.setText(R.id.tv_time, MyDateUtil.getDateFromStamp(item.getCreate_time()));

        // reting_type picks the tag text and background. 1 shows 好评 (positive) on orange, 2 shows
        // 中评 (neutral) on blue and 3 shows 差评 (negative) on grey. Any other value matches no case
        // and leaves tv_tag as it was.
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
        // The listener is set on every bind, so a recycled row opens the record it now shows; item
        // is captured from this convert call.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EvaluateDetailsActivity can read these values only under the same key strings,
                // so renaming a key means changing it on both sides. EVALUATE_LEVEL carries the
                // raw rating number, not the tag text.
                mContext.startActivity(new Intent(mContext,EvaluateDetailsActivity.class)
                        .putExtra("LAWYER_PIC",item.getLaw_pic())
                        .putExtra("LAWYER_NAME",item.getLaw_name())
                        .putExtra("EVALUATE_LEVEL",item.getReting_type())
                        .putExtra("EVALUATE_TXT",item.getRe_content())
                        .putExtra("EVALUATE_TIME",item.getCreate_time()));

            }
        });
    }

}
