/*
 * Binds the case registration activity's views from its layout into the activity's fields. It also
 * routes clicks on the case-type row, the city row and the submit button to the activity's single
 * onViewClicked(View) handler. Construction does every lookup at once, so each required id must be
 * present in the view tree or construction fails. unbind() reverses the work by clearing the
 * fields and the three listeners kept here.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public final class CaseRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value here marks the binding as already cleared.
   */
  private CaseRegistrationActivity target;

  /**
   * Kept only so unbind() can detach the listener; all three click views call the same handler,
   * which receives the clicked view.
   */
  private View lCaseTypeView;

  private View lCaseCityView;

  private View btnSubmitView;

  @UiThread
  public CaseRegistrationActivity_ViewBinding(CaseRegistrationActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseRegistrationActivity_ViewBinding(final CaseRegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.tvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'tvCaseType'", TextView.class);
    target.tvCaseCity = Utils.findRequiredViewAsType(source, R.id.tv_case_city, "field 'tvCaseCity'", TextView.class);
    target.etCaseContent = Utils.findRequiredViewAsType(source, R.id.et_case_content, "field 'etCaseContent'", EditText.class);
    target.tvContentStatistics = Utils.findRequiredViewAsType(source, R.id.tv_content_statistics, "field 'tvContentStatistics'", TextView.class);
    // One lookup serves both the field and the click listener; the description string names both
    // for the exception raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.l_case_type, "field 'lCaseType' and method 'onViewClicked'");
    target.lCaseType = Utils.castView(view, R.id.l_case_type, "field 'lCaseType'", LinearLayout.class);
    lCaseTypeView = view;
    // The debouncing listener ignores a click that follows too closely on a previous one, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_case_city, "field 'lCaseCity' and method 'onViewClicked'");
    target.lCaseCity = Utils.castView(view, R.id.l_case_city, "field 'lCaseCity'", LinearLayout.class);
    lCaseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field in the activity; its view is stored here only so unbind() can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaseRegistrationActivity target = this.target;
    // A second unbind() fails fast instead of working on views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvCaseType = null;
    target.tvCaseCity = null;
    target.etCaseContent = null;
    target.tvContentStatistics = null;
    target.lCaseType = null;
    target.lCaseCity = null;

    // Removing the listeners lets each view drop its anonymous listener, which holds the activity.
    lCaseTypeView.setOnClickListener(null);
    lCaseTypeView = null;
    lCaseCityView.setOnClickListener(null);
    lCaseCityView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
