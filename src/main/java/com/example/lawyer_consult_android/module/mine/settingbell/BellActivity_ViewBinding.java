/*
 * Looks up the title, list and refresh views of BellActivity by id, assigns them to its annotated
 * fields, and clears them again on unbind.
 */
package com.example.lawyer_consult_android.module.mine.settingbell;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.lawyer_consult_android.weiget.PullDownRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BellActivity_ViewBinding implements Unbinder {
  private BellActivity target;

  @UiThread
  public BellActivity_ViewBinding(BellActivity target) {
    // Without a given root, the search runs over the window decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BellActivity_ViewBinding(BellActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.smrvConsultation = Utils.findRequiredViewAsType(source, R.id.smrv_consultation, "field 'smrvConsultation'", SwipeMenuRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullDownRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BellActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity stop holding its views.
    target.title = null;
    target.smrvConsultation = null;
    target.refresh = null;
  }
}
