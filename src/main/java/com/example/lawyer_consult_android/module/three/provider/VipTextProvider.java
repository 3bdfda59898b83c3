/*
 * Supplies the layout for the static-text row of the VIP list, matched by TYPE_TEXT. convert binds
 * nothing, so the row shows only what the layout itself holds.
 */
package com.example.lawyer_consult_android.module.three.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.module.three.model.VipMultipleEntity;

public class VipTextProvider extends BaseItemProvider<VipMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return VipMultipleEntity.TYPE_TEXT;
    }

    @Override
    public int layout() {
        return R.layout.three_item_vip_acti_text;
    }

    /**
     * No field of the entity is read for this row type.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, VipMultipleEntity data, int position) {

    }



}
