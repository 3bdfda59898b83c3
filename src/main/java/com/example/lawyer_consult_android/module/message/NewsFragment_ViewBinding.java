/*
 * Connects a NewsFragment to its inflated layout. The constructor looks up each view by id inside
 * source and stores it in the fragment's fields. It also wires the three tab labels to the
 * fragment's single onViewClicked handler. unbind() reverses this by clearing the fragment's
 * fields and the tab listeners, and it may run only once per binding, because a second call
 * throws.
 */
package com.example.lawyer_consult_android.module.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private NewsFragment target;

  /**
   * The tab views are kept apart from the fragment's fields so that unbind() can still detach
   * their click listeners after those fields are cleared.
   */
  private View tvTabNewsView;
  private View tvTabPlatformView;
  private View tvTabCallView;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type ends in an exception whose
    // message names the field from the description string.
    target.viewDecor = Utils.findRequiredViewAsType(source, R.id.view_decor, "field 'viewDecor'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_news, "field 'tvTabNews' and method 'onViewClicked'");
    target.tvTabNews = Utils.castView(view, R.id.tv_tab_news, "field 'tvTabNews'", TextView.class);
    tvTabNewsView = view;
    // All three tabs call the same onViewClicked(v), so the fragment must tell them apart by the
    // clicked view; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_platform, "field 'tvTabPlatform' and method 'onViewClicked'");
    target.tvTabPlatform = Utils.castView(view, R.id.tv_tab_platform, "field 'tvTabPlatform'", TextView.class);
    tvTabPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_call, "field 'tvTabCall' and method 'onViewClicked'");
    target.tvTabCall = Utils.castView(view, R.id.tv_tab_call, "field 'tvTabCall'", TextView.class);
    tvTabCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flNews = Utils.findRequiredViewAsType(source, R.id.fl_news, "field 'flNews'", FrameLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.llNodataShow = Utils.findRequiredViewAsType(source, R.id.ll_nodata_show, "field 'llNodataShow'", LinearLayout.class);
    target.refreshPlatform = Utils.findRequiredViewAsType(source, R.id.refresh_platform, "field 'refreshPlatform'", SmartRefreshLayout.class);
    target.rvPlatform = Utils.findRequiredViewAsType(source, R.id.rv_platform, "field 'rvPlatform'", RecyclerView.class);
    target.flCallRecord = Utils.findRequiredViewAsType(source, R.id.fl_call_record, "field 'flCallRecord'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding these views after unbind().
    target.viewDecor = null;
    target.tvTabNews = null;
    target.tvTabPlatform = null;
    target.tvTabCall = null;
    target.flNews = null;
    target.rvNews = null;
    target.llNodataShow = null;
    target.refreshPlatform = null;
    target.rvPlatform = null;
    target.flCallRecord = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    tvTabNewsView.setOnClickListener(null);
    tvTabNewsView = null;
    tvTabPlatformView.setOnClickListener(null);
    tvTabPlatformView = null;
    tvTabCallView.setOnClickListener(null);
    tvTabCallView = null;
  }
}
