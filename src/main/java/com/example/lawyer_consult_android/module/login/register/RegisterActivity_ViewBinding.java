/*
 * Connects the sign-up screen's annotated fields to views in its layout and routes clicks on the
 * register and get-code views to onViewClicked. Construction looks every view up by id, while
 * unbind clears the fields and listeners again and can run only once.
 */
package com.example.lawyer_consult_android.module.login.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnRegisterView;

  private View tvGetQrcodeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the activity's decor view as the root searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etQrcode = Utils.findRequiredViewAsType(source, R.id.et_qrcode, "field 'etQrcode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    // The raw view is kept so unbind can detach its listener later.
    btnRegisterView = view;
    // The ButterKnife debouncing listener drops repeat clicks that arrive within a short window,
    // which limits duplicate register or code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_qrcode, "field 'tvGetQrcode' and method 'onViewClicked'");
    target.tvGetQrcode = Utils.castView(view, R.id.tv_get_qrcode, "field 'tvGetQrcode'", TextView.class);
    tvGetQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etQrcode = null;
    target.etPassword = null;
    target.btnRegister = null;
    target.tvGetQrcode = null;

    // Listeners are removed so the views stop holding references into the activity.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvGetQrcodeView.setOnClickListener(null);
    tvGetQrcodeView = null;
  }
}
