/*
 * Binds a LawyerRankChildFragment's refresh layout and recycler view by id, and unbind() clears
 * both fields once, throwing if it is called again.
 */
package com.example.lawyer_consult_android.module.mine.lawyerrank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LawyerRankChildFragment_ViewBinding implements Unbinder {
  private LawyerRankChildFragment target;

  @UiThread
  public LawyerRankChildFragment_ViewBinding(LawyerRankChildFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong type ends in an exception naming the field.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyerRankChildFragment target = this.target;
    // target doubles as the bound flag: null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recyclerView = null;
  }
}
