/*
 * Binds OfficeNewsFragment's list, refresh layout, no-data panel and title text from source, and
 * nulls them in unbind. The class is not final and its unbind is marked @CallSuper. A subclass
 * that overrides unbind must call this version, so that these four fields and the target are still
 * cleared.
 */
package com.example.lawyer_consult_android.module.twostage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OfficeNewsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings are already released.
   */
  private OfficeNewsFragment target;

  @UiThread
  public OfficeNewsFragment_ViewBinding(OfficeNewsFragment target, View source) {
    this.target = target;

    // The list is looked up under the smrv_office_news id. The call throws if that id is missing
    // or is not a RecyclerView.
    target.smrvFragment = Utils.findRequiredViewAsType(source, R.id.smrv_office_news, "field 'smrvFragment'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llNodataShow = Utils.findRequiredViewAsType(source, R.id.ll_nodata_show, "field 'llNodataShow'", LinearLayout.class);
    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeNewsFragment target = this.target;
    // A second unbind throws here, including one reached through a subclass's super call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smrvFragment = null;
    target.refresh = null;
    target.llNodataShow = null;
    target.tvMsgTitle = null;
  }
}
