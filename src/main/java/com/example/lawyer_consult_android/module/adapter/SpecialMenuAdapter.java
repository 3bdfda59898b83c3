/*
 * Binds product menu rows (image, name, description) and opens a screen chosen by the product type
 * when a row is tapped. Type 1 opens AddSpecialActivity with the product id and name as extras.
 * Type 2 opens PhonePackage02Activity with no extras. Any other type leaves the tap doing nothing.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.SpecialMenuBean;
import com.example.lawyer_consult_android.module.special.AddSpecialActivity;
import com.example.lawyer_consult_android.module.special.SpecialFragment;
import com.example.lawyer_consult_android.module.twostage.activity.PhonePackage02Activity;
import com.example.lawyer_consult_android.utils.GlideUtils;

public class SpecialMenuAdapter extends BaseQuickAdapter<SpecialMenuBean, BaseViewHolder> {
    private SpecialFragment specialFragment;

    public SpecialMenuAdapter(SpecialFragment specialFragment) {
        super(R.layout.item_special_menu);
        this.specialFragment = specialFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpecialMenuBean item) {
        ImageView ivImg = helper.getView(R.id.iv_minespecial);
        // The trailing false is handed to GlideUtils; TelListAdapter passes true for its avatar
        // instead.
        GlideUtils.setImageRes(mContext,item.getPro_img(),ivImg,false);
        helper.setText(R.id.tv_minespecial_title, item.getPro_name());
        helper.setText(R.id.tv_minespecial_content,item.getPro_desc());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type is compared as an int; e.g. a bean of type 2 skips this branch and starts
                // PhonePackage02Activity without sending its id or name.
                if (item.getPro_type() == 1) {
                    mContext.startActivity(new Intent(mContext, AddSpecialActivity.class)
                            .putExtra("PRO_ID", item.getPro_id())
                            .putExtra("PRO_NAME", item.getPro_name()));
                } else if (item.getPro_type() == 2) {
                    Intent intent = new Intent(mContext, PhonePackage02Activity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
