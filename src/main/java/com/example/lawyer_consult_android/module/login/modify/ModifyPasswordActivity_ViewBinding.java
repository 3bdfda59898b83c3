/*
 * Binds ModifyPasswordActivity's six fields through ButterKnife and sends clicks on the get-code
 * view and the submit button to the one onViewClicked, which tells them apart by id. It keeps both
 * clickable views so unbind can remove their listeners.
 */
package com.example.lawyer_consult_android.module.login.modify;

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
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View tvGetQrcodeView;
  private View btnSubmitView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Searches the window's decor view, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, so a layout change fails
   * here rather than later.
   */
  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etQrcode = Utils.findRequiredViewAsType(source, R.id.et_qrcode, "field 'etQrcode'", EditText.class);
    // The view is kept both as the typed field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_get_qrcode, "field 'tvGetQrcode' and method 'onViewClicked'");
    target.tvGetQrcode = Utils.castView(view, R.id.tv_get_qrcode, "field 'tvGetQrcode'", TextView.class);
    tvGetQrcodeView = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Same handler as the get-code view; onViewClicked picks the branch by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etPhone = null;
    target.etQrcode = null;
    target.tvGetQrcode = null;
    target.etPassword = null;
    target.btnSubmit = null;

    // Listeners are detached last, which drops the views' references to the activity through the
    // anonymous classes.
    tvGetQrcodeView.setOnClickListener(null);
    tvGetQrcodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
