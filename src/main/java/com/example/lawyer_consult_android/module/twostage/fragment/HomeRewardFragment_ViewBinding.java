/*
 * Binds HomeRewardFragment's three views from source and clears them in unbind. The binding holds
 * no click listeners, so unbind only nulls fields and the target.
 */
package com.example.lawyer_consult_android.module.twostage.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeRewardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target makes any later unbind throw.
   */
  private HomeRewardFragment target;

  @UiThread
  public HomeRewardFragment_ViewBinding(HomeRewardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong type, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llNodataShow = Utils.findRequiredViewAsType(source, R.id.ll_nodata_show, "field 'llNodataShow'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeRewardFragment target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNodataShow = null;
    target.refresh = null;
  }
}
