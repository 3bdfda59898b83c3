/*
 * Looks up the title, list and refresh views of OfficeLawyersActivity by id, assigns them to its
 * annotated fields, and clears them again on unbind.
 */
package com.example.lawyer_consult_android.module.mine.officelawyers;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.lawyer_consult_android.weiget.PullDownRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OfficeLawyersActivity_ViewBinding implements Unbinder {
  private OfficeLawyersActivity target;

  @UiThread
  public OfficeLawyersActivity_ViewBinding(OfficeLawyersActivity target) {
    // Without a given root, the search runs over the activity's window decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeLawyersActivity_ViewBinding(OfficeLawyersActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.smrvConsultation = Utils.findRequiredViewAsType(source, R.id.smrv_consultation, "field 'smrvConsultation'", SwipeMenuRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullDownRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeLawyersActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references means the activity no longer holds these views.
    target.title = null;
    target.smrvConsultation = null;
    target.refresh = null;
  }
}
