/*
 * Draws the package-list row by filling a nested vertical RecyclerView with the row's packages,
 * and keeps the entity's packageBean in step with the user's choice. Each bind seeds packageBean
 * from the adapter's current selection. A tap then replaces it and moves the highlight, so
 * anything that later reads packageBean gets the package on screen as chosen.
 */
package com.example.lawyer_consult_android.module.three.provider;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.module.three.adapter.VipMealAdapter;
import com.example.lawyer_consult_android.module.three.model.VipMultipleEntity;

public class VipMealProvider extends BaseItemProvider<VipMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return VipMultipleEntity.SET_MEAL_LIST;
    }

    @Override
    public int layout() {
        return R.layout.three_item_vip_acti_meal;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final VipMultipleEntity data, int position) {
        RecyclerView recyclerView=helper.getView(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A fresh adapter is built on every bind, so the selection starts from whatever
        // VipMealAdapter begins with rather than carrying over from an earlier bind.
        VipMealAdapter vipMealAdapter=new VipMealAdapter();
        vipMealAdapter.setNewData(data.packageBeanList);
        // packageBeanList must hold at least one entry here, since it is indexed directly by the
        // selected position.
        data.packageBean=data.packageBeanList.get(vipMealAdapter.getSelect());
        vipMealAdapter.setOnItemClickListener((adapter, view, itemPosition) -> {
            data.packageBean=data.packageBeanList.get(itemPosition);
            //刷新选中状态
            vipMealAdapter.setSelect(itemPosition);
        });
        recyclerView.setAdapter(vipMealAdapter);
    }
}
