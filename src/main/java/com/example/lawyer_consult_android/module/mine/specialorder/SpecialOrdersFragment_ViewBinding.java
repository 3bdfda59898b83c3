/*
 * Connects the fragment's five @BindView fields to views found by id in the inflated layout, and
 * clears them again. The constructor looks up each id under source and casts the view to the
 * field's type. findRequiredViewAsType fails when a view is missing or of another type, and its
 * message names the field. unbind nulls every field and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.example.lawyer_consult_android.module.mine.specialorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PullDownRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SpecialOrdersFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks the bindings as already cleared.
   */
  private SpecialOrdersFragment target;

  @UiThread
  public SpecialOrdersFragment_ViewBinding(SpecialOrdersFragment target, View source) {
    this.target = target;

    target.smrvFragment = Utils.findRequiredViewAsType(source, R.id.smrv_fragment, "field 'smrvFragment'", SwipeMenuRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullDownRefreshLayout.class);
    target.llNodataShow = Utils.findRequiredViewAsType(source, R.id.ll_nodata_show, "field 'llNodataShow'", LinearLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smrvFragment = null;
    target.refresh = null;
    target.llNodataShow = null;
    target.ivNodata = null;
    target.tvNodata = null;
  }
}
