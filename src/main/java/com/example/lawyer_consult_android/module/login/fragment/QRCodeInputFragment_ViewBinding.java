/*
 * Binds QRCodeInputFragment's fields through ButterKnife and routes clicks on the get-code view to
 * onViewClicked. It keeps that view so unbind can remove the listener.
 */
package com.example.lawyer_consult_android.module.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public class QRCodeInputFragment_ViewBinding implements Unbinder {
  private QRCodeInputFragment target;

  private View tvGetQrcodeView;

  @UiThread
  public QRCodeInputFragment_ViewBinding(final QRCodeInputFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etQrcode = Utils.findRequiredViewAsType(source, R.id.et_qrcode, "field 'etQrcode'", EditText.class);
    // One lookup serves both as the tvGetQrcode field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_get_qrcode, "field 'tvGetQrcode' and method 'onViewClicked'");
    target.tvGetQrcode = Utils.castView(view, R.id.tv_get_qrcode, "field 'tvGetQrcode'", TextView.class);
    // Kept so unbind can detach the listener after the fragment's fields are nulled.
    tvGetQrcodeView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another one, so
    // a quick double tap asks for only one code.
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
    QRCodeInputFragment target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etQrcode = null;
    target.tvGetQrcode = null;

    // Detaching the listener drops the view's reference to the fragment through the anonymous
    // class.
    tvGetQrcodeView.setOnClickListener(null);
    tvGetQrcodeView = null;
  }
}
