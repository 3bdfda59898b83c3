/*
 * Builds the VIP page from one list of VipMultipleEntity items. Each item's type selects one of
 * three view types, and the matching registered provider renders it: description text, package
 * list or buy button. The provider order has no effect; rendering is matched by view type.
 */
package com.example.lawyer_consult_android.module.three.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.example.lawyer_consult_android.module.three.model.VipMultipleEntity;
import com.example.lawyer_consult_android.module.three.provider.VipBtnProvider;
import com.example.lawyer_consult_android.module.three.provider.VipMealProvider;
import com.example.lawyer_consult_android.module.three.provider.VipTextProvider;

import java.util.List;

public class VipActiAdapter extends MultipleItemRvAdapter<VipMultipleEntity, BaseViewHolder> {
    /**
     * These values serve both as entity.type values and as view-type ids, so each must equal the
     * view type reported by its provider.
     */
    public static final int TYPE_TEXT = 0;//说明部分
    public static final int SET_MEAL_LIST = 1;//套餐部分
    public static final int BUY_BTN = 2;//购买按钮

    public VipActiAdapter(@Nullable List<VipMultipleEntity> data) {
        super(data);
        // finishInitialize runs registerItemProvider; without this call, no provider exists for
        // any view type.
        finishInitialize();
    }

    @Override
    protected int getViewType(VipMultipleEntity entity) {
        // A type outside 0 to 2 falls back to TYPE_TEXT, so it is drawn as a description row.
        if (entity.type == TYPE_TEXT) {
            return TYPE_TEXT;
        } else if (entity.type == SET_MEAL_LIST) {
            return SET_MEAL_LIST;
        } else if (entity.type == BUY_BTN) {
            return BUY_BTN;
        }
        return TYPE_TEXT;
    }

    @Override
    public void registerItemProvider() {
        // Exactly one provider is registered for each of the three view types the getViewType
        // mapping can return.
        mProviderDelegate.registerProvider(new VipTextProvider());
        mProviderDelegate.registerProvider(new VipMealProvider());
        mProviderDelegate.registerProvider(new VipBtnProvider());
    }
}
