/*
 * Looks up the popup's two RecyclerViews by id in its content view and assigns them to
 * rvTypeLevel01 and rvTypeLevel02. It throws if either view is missing. No click listeners are set
 * here, because the popup attaches its own listeners to the adapters.
 */
package com.example.lawyer_consult_android.weiget.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public class SelectAddressPopupWindow_ViewBinding implements Unbinder {
    private SelectAddressPopupWindow target;

    @UiThread
    public SelectAddressPopupWindow_ViewBinding(SelectAddressPopupWindow target, View source) {
        this.target = target;

        target.rvTypeLevel01 = Utils.findRequiredViewAsType(source, R.id.rv_type_level_01, "field 'rvTypeLevel01'", RecyclerView.class);
        target.rvTypeLevel02 = Utils.findRequiredViewAsType(source, R.id.rv_type_level_02, "field 'rvTypeLevel02'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddressPopupWindow target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTypeLevel01 = null;
        target.rvTypeLevel02 = null;
    }
}
