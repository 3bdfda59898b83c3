/*
 * Row model for a multi-type VIP list: type picks which item provider draws the row, and
 * package-list rows also carry their packages plus the one the user picked.
 */
package com.example.lawyer_consult_android.module.three.model;

import com.example.lawyer_consult_android.bean.VipPackageBean;

import java.util.ArrayList;
import java.util.List;

public class VipMultipleEntity {
    public static final int TYPE_TEXT = 0;
    public static final int SET_MEAL_LIST = 1;
    public static final int BUY_BTN = 2;
    public int type;
    public List<VipPackageBean> packageBeanList=new ArrayList<>();
    public VipPackageBean packageBean;

    public VipMultipleEntity(int type) {
        this.type = type;
    }

    /**
     * The list is cleared and refilled with the caller's entries, so later changes to the caller's
     * list don't show up here.
     */
    public VipMultipleEntity(int type, List<VipPackageBean> packageBeanList) {
        this.type = type;
        this.packageBeanList.clear();
        this.packageBeanList.addAll(packageBeanList);
    }
}
