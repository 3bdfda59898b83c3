/*
 * Wires CaseSourceDetailsActivity's annotated fields and click handler to views, and releases them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor does the lookups and attaches a debounced click listener that calls onViewClicked.
 * unbind clears the activity's fields and the listener, and throws if called a second time.
 */
package com.example.lawyer_consult_android.module.three.casesource.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public final class CaseSourceDetailsActivity_ViewBinding implements Unbinder {
  private CaseSourceDetailsActivity target;

  /**
   * Kept so unbind can detach the listener, because the order button has no field on the activity.
   */
  private View tvPostMellitus;

  @UiThread
  public CaseSourceDetailsActivity_ViewBinding(CaseSourceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseSourceDetailsActivity_ViewBinding(final CaseSourceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field when the id is missing or has another
    // type, so a bound field is never left null.
    target.tvCaseSubject = Utils.findRequiredViewAsType(source, R.id.tv_case_subject, "field 'tvCaseSubject'", TextView.class);
    target.tvProxyCity = Utils.findRequiredViewAsType(source, R.id.tv_proxy_city, "field 'tvProxyCity'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvCaseContent = Utils.findRequiredViewAsType(source, R.id.tv_case_content, "field 'tvCaseContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_post_mellitus, "method 'onViewClicked'");
    tvPostMellitus = view;
    // DebouncingOnClickListener drops clicks that follow each other in quick succession, so one
    // tap triggers one order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CaseSourceDetailsActivity target = this.target;
    // target is nulled before anything is cleared, so a repeated unbind finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaseSubject = null;
    target.tvProxyCity = null;
    target.tvPublishTime = null;
    target.tvCaseContent = null;

    tvPostMellitus.setOnClickListener(null);
    tvPostMellitus = null;
  }
}
