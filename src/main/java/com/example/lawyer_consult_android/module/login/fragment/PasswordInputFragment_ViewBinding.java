/*
 * Binds PasswordInputFragment's two EditText fields from its inflated view through ButterKnife,
 * and nulls them again in unbind.
 */
package com.example.lawyer_consult_android.module.login.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public class PasswordInputFragment_ViewBinding implements Unbinder {
  private PasswordInputFragment target;

  @UiThread
  public PasswordInputFragment_ViewBinding(PasswordInputFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordInputFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
  }
}
