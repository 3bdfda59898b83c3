/*
 * Connects a ComplainActivity's view fields to views in its layout and sends taps on the push
 * button to the activity's onViewClicked. The constructor looks up each required view by id and
 * assigns it to the target, keeping the button in view7f070052 so that unbind can detach its
 * listener. unbind then clears the target reference, the four fields it set and the listener.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.other;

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

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  private View view7f070052;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // With no source view given, the activity window's decor view is the lookup root, so the ids
    // are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvTxtCount = Utils.findRequiredViewAsType(source, R.id.tv_txt_count, "field 'tvTxtCount'", TextView.class);
    // The button is first found as a plain View so that the same instance can be cast into btnPush
    // and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_push, "field 'btnPush' and method 'onViewClicked'");
    target.btnPush = Utils.castView(view, R.id.btn_push, "field 'btnPush'", Button.class);
    view7f070052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    // The first unbind nulls target, so a second call fails here; the binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etContent = null;
    target.tvTxtCount = null;
    target.btnPush = null;

    view7f070052.setOnClickListener(null);
    view7f070052 = null;
  }
}
