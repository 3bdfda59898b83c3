/*
 * Finds the fragment's three bound views in the inflated root by resource id and stores them in
 * its fields, then nulls them again on unbind. findRequiredViewAsType fails with the quoted field
 * name if a view is missing or has the wrong type.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LawyersFragment_ViewBinding implements Unbinder {
  private LawyersFragment target;

  @UiThread
  public LawyersFragment_ViewBinding(LawyersFragment target, View source) {
    this.target = target;

    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.smrv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llNodataShow = Utils.findRequiredViewAsType(source, R.id.ll_nodata_show, "field 'llNodataShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyersFragment target = this.target;
    // The target is cleared first, so a second unbind call throws here instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
    target.refresh = null;
    target.llNodataShow = null;
  }
}
