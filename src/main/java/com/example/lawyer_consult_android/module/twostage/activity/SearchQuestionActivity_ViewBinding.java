/*
 * Connects SearchQuestionActivity's annotated fields to views looked up by id under a root view,
 * and routes taps on the cancel text to onViewClicked through a debouncing click listener. The
 * one-argument constructor uses the window's decor view as that root. unbind reverses every
 * assignment and detaches the click listener, and it may be called only once.
 */
package com.example.lawyer_consult_android.module.twostage.activity;

import android.view.View;
import android.widget.EditText;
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

public class SearchQuestionActivity_ViewBinding implements Unbinder {
  private SearchQuestionActivity target;

  /**
   * Kept separately so that unbind can still remove the click listener after the target's tvCancel
   * field has been nulled.
   */
  private View tvCancelView;

  @UiThread
  public SearchQuestionActivity_ViewBinding(SearchQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchQuestionActivity_ViewBinding(final SearchQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.viewDecor = Utils.findRequiredViewAsType(source, R.id.view_decor, "field 'viewDecor'", View.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Each required lookup throws if the id is absent or the view has the wrong type, with the
    // quoted description in the message, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.llNodataShow = Utils.findRequiredViewAsType(source, R.id.ll_nodata_show, "field 'llNodataShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchQuestionActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDecor = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.refresh = null;
    target.rvSearch = null;
    target.llNodataShow = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
