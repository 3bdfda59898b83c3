/*
 * Binds MyEvaluateFragment's refresh layout, no-data container and list from the root view the
 * caller passes, and nulls all three on unbind. A second unbind throws, because the first one
 * clears the target reference.
 */
package com.example.lawyer_consult_android.module.three.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEvaluateFragment_ViewBinding implements Unbinder {
  private MyEvaluateFragment target;

  @UiThread
  public MyEvaluateFragment_ViewBinding(MyEvaluateFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from source or the view has another type, so all
    // three views must exist in the fragment's layout.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llNodataShow = Utils.findRequiredViewAsType(source, R.id.ll_nodata_show, "field 'llNodataShow'", LinearLayout.class);
    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.llNodataShow = null;
    target.rvFragment = null;
  }
}
