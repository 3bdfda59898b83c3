/*
 * Looks up the title and the three notice text views of BellDetailsActivity by id, assigns them to
 * its annotated fields, and clears them on unbind.
 */
package com.example.lawyer_consult_android.module.mine.settingbell;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class BellDetailsActivity_ViewBinding implements Unbinder {
  private BellDetailsActivity target;

  @UiThread
  public BellDetailsActivity_ViewBinding(BellDetailsActivity target) {
    // Without a given root, the window decor view is searched, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BellDetailsActivity_ViewBinding(BellDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view type differs.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.tvBellTitle = Utils.findRequiredViewAsType(source, R.id.tv_bell_title, "field 'tvBellTitle'", TextView.class);
    target.tvBellTime = Utils.findRequiredViewAsType(source, R.id.tv_bell_time, "field 'tvBellTime'", TextView.class);
    target.tvBellContent = Utils.findRequiredViewAsType(source, R.id.tv_bell_content, "field 'tvBellContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BellDetailsActivity target = this.target;
    // A repeated unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four references are dropped, so the activity keeps no view after unbinding.
    target.title = null;
    target.tvBellTitle = null;
    target.tvBellTime = null;
    target.tvBellContent = null;
  }
}
