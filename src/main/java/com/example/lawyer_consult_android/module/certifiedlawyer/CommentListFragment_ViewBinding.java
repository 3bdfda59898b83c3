/*
 * Fills CommentListFragment's five annotated view fields from the given root view and clears them
 * again. Each lookup is by id and type, and a missing or wrongly typed view makes the constructor
 * fail. No click handlers are attached, so unbind only nulls the fields. A second unbind throws
 * because the target reference is cleared on the first.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer;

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

public class CommentListFragment_ViewBinding implements Unbinder {
  private CommentListFragment target;

  @UiThread
  public CommentListFragment_ViewBinding(CommentListFragment target, View source) {
    this.target = target;

    target.smrvFragment = Utils.findRequiredViewAsType(source, R.id.smrv_fragment, "field 'smrvFragment'", SwipeMenuRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullDownRefreshLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodataShow = Utils.findRequiredViewAsType(source, R.id.ll_nodata_show, "field 'llNodataShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smrvFragment = null;
    target.refresh = null;
    target.ivNodata = null;
    target.tvNodata = null;
    target.llNodataShow = null;
  }
}
