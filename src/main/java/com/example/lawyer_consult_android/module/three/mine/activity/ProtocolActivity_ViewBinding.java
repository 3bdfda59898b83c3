/*
 * Finds the agreement screen's title and WebView and stores them in the activity's fields, with no
 * click bindings. unbind() nulls both fields and refuses to run twice.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public final class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.wvDetails = Utils.findRequiredViewAsType(source, R.id.wv_details, "field 'wvDetails'", WebView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    // A second call throws rather than clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.wvDetails = null;
  }
}
