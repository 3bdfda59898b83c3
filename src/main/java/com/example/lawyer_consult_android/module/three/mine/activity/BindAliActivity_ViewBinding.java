/*
 * Links BindAliActivity's two input fields and its submit button to views found in a source view.
 * The submit click is forwarded through a debounced listener to the activity's no-argument
 * onViewClicked. unbind clears the fields and the listener once.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public final class BindAliActivity_ViewBinding implements Unbinder {
  private BindAliActivity target;

  private View btnSubmitView;

  @UiThread
  public BindAliActivity_ViewBinding(BindAliActivity target) {
    // Looks up views in the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAliActivity_ViewBinding(final BindAliActivity target, View source) {
    this.target = target;

    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etAliAccount = Utils.findRequiredViewAsType(source, R.id.et_ali_account, "field 'etAliAccount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindAliActivity target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealName = null;
    target.etAliAccount = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
