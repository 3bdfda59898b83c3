/*
 * Butter Knife binding for BundingCellphoneActivity. The constructor finds the three input fields,
 * the code text view and the bind button by id, and assigns them to the activity. Clicks on the
 * code view and the button are routed to onViewClicked through DebouncingOnClickListener. The
 * binding keeps its own references to those two views, so unbind can detach their listeners after
 * clearing the activity's fields. unbind works only once; the target field being null marks a
 * cleared binding.
 */
package com.example.lawyer_consult_android.module.login.bunding;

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

public class BundingCellphoneActivity_ViewBinding implements Unbinder {
  private BundingCellphoneActivity target;

  /**
   * These copies outlive the activity fields cleared in unbind, which still needs them to remove
   * the click listeners.
   */
  private View tvGetQrcodeView;
  private View btnBundingView;

  @UiThread
  public BundingCellphoneActivity_ViewBinding(BundingCellphoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BundingCellphoneActivity_ViewBinding(final BundingCellphoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etQrcode = Utils.findRequiredViewAsType(source, R.id.et_qrcode, "field 'etQrcode'", EditText.class);
    // The untyped view is fetched first because the listener must be set on it. castView then
    // checks and assigns the typed field.
    view = Utils.findRequiredView(source, R.id.tv_get_qrcode, "field 'tvGetQrcode' and method 'onViewClicked'");
    target.tvGetQrcode = Utils.castView(view, R.id.tv_get_qrcode, "field 'tvGetQrcode'", TextView.class);
    tvGetQrcodeView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been released. A rapid double tap therefore triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bunding, "field 'btnBunding' and method 'onViewClicked'");
    target.btnBunding = Utils.castView(view, R.id.btn_bunding, "field 'btnBunding'", Button.class);
    btnBundingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BundingCellphoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a second unbind throw.
    this.target = null;

    target.etPhone = null;
    target.etQrcode = null;
    target.tvGetQrcode = null;
    target.btnBunding = null;
    target.etPassword = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // referenced.
    tvGetQrcodeView.setOnClickListener(null);
    tvGetQrcodeView = null;
    btnBundingView.setOnClickListener(null);
    btnBundingView = null;
  }
}
