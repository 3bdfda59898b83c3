/*
 * Binds CaseSourceFragment's annotated view fields to views under a given root and routes both
 * filter-header clicks to the fragment's onViewClicked. The clicked view is passed along so the
 * fragment can switch on its id. The case-type header is both a field and a click target, so it is
 * assigned to the fragment and also kept here. The region header is kept only here. unbind clears
 * every assigned field and both listeners, and a second call throws.
 */
package com.example.lawyer_consult_android.module.three.casesource.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CaseSourceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a second call.
   */
  private CaseSourceFragment target;

  private View rlCaseTypeView;

  private View rlCaseCityView;

  /**
   * This is the only constructor, so the caller must pass the fragment's inflated root view.
   */
  @UiThread
  public CaseSourceFragment_ViewBinding(final CaseSourceFragment target, View source) {
    this.target = target;

    View view;
    target.tvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'tvCaseType'", TextView.class);
    target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_type_arrow, "field 'ivTypeArrow'", ImageView.class);
    target.tvCaseCity = Utils.findRequiredViewAsType(source, R.id.tv_case_city, "field 'tvCaseCity'", TextView.class);
    target.ivCityArrow = Utils.findRequiredViewAsType(source, R.id.iv_city_arrow, "field 'ivCityArrow'", ImageView.class);
    target.rvCaseSource = Utils.findRequiredViewAsType(source, R.id.rv_case_source, "field 'rvCaseSource'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // The lookup is split from the cast because the same view also receives the listener below. A
    // view of another type makes castView throw.
    view = Utils.findRequiredView(source, R.id.rl_case_type, "field 'rlCaseType' and method 'onViewClicked'");
    target.rlCaseType = Utils.castView(view, R.id.rl_case_type, "field 'rlCaseType'", RelativeLayout.class);
    rlCaseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked header itself, which lets the shared handler tell the two headers
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    // The region header has no field on the fragment, so only this binding holds a reference to
    // it.
    view = Utils.findRequiredView(source, R.id.rl_case_city, "method 'onViewClicked'");
    rlCaseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaseSourceFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaseType = null;
    target.ivTypeArrow = null;
    target.tvCaseCity = null;
    target.ivCityArrow = null;
    target.rvCaseSource = null;
    target.srlRefresh = null;
    target.rlCaseType = null;

    // Removing the listeners stops the header views from pointing back to the fragment after
    // unbind.
    rlCaseTypeView.setOnClickListener(null);
    rlCaseTypeView = null;
    rlCaseCityView.setOnClickListener(null);
    rlCaseCityView = null;
  }
}
