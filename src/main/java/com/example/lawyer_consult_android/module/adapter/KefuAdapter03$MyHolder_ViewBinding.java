/*
 * Connects the two TextView fields of a KefuAdapter03.MyHolder to views in a row, then releases
 * them. unbind clears the holder reference and both fields, and works only once.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public class KefuAdapter03$MyHolder_ViewBinding implements Unbinder {
  private KefuAdapter03.MyHolder target;

  @UiThread
  public KefuAdapter03$MyHolder_ViewBinding(KefuAdapter03.MyHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a TextView; the quoted field name is used in that
    // error.
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.tvKefuTime = Utils.findRequiredViewAsType(source, R.id.tv_kefu_time, "field 'tvKefuTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KefuAdapter03.MyHolder target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKefu = null;
    target.tvKefuTime = null;
  }
}
