/*
 * Assigns EvaluateListFragment's list, refresh layout and empty-placeholder views by looking them
 * up under a given root view, and unbind sets them to null again. The only constructor takes that
 * root view explicitly instead of searching a window.
 */
package com.example.lawyer_consult_android.module.mine.myevaluate;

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

public class EvaluateListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind call then throws.
   */
  private EvaluateListFragment target;

  @UiThread
  public EvaluateListFragment_ViewBinding(EvaluateListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has a different type.
    target.smrvFragment = Utils.findRequiredViewAsType(source, R.id.smrv_fragment, "field 'smrvFragment'", SwipeMenuRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullDownRefreshLayout.class);
    target.llNodataShow = Utils.findRequiredViewAsType(source, R.id.ll_nodata_show, "field 'llNodataShow'", LinearLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateListFragment target = this.target;
    // Stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view references once the binding has let go of the fragment.
    target.smrvFragment = null;
    target.refresh = null;
    target.llNodataShow = null;
    target.ivNodata = null;
    target.tvNodata = null;
  }
}
