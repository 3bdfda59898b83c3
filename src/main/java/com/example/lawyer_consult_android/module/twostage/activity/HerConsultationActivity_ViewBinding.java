/*
 * Binds the four view fields of HerConsultationActivity to views in its layout by resource id, and
 * clears them again. The one-argument constructor searches from the activity window's decor view.
 * The two-argument constructor looks up each id under the given root. unbind nulls the stored
 * target before clearing the fields, so each instance can be unbound only once.
 */
package com.example.lawyer_consult_android.module.twostage.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HerConsultationActivity_ViewBinding implements Unbinder {
  private HerConsultationActivity target;

  @UiThread
  public HerConsultationActivity_ViewBinding(HerConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HerConsultationActivity_ViewBinding(HerConsultationActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Butterknife throw,
    // naming the quoted field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.her_title, "field 'title'", PublicTitle.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llNodataShow = Utils.findRequiredViewAsType(source, R.id.ll_nodata_show, "field 'llNodataShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HerConsultationActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.refresh = null;
    target.llNodataShow = null;
  }
}
