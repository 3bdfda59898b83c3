/*
 * Butter Knife binding for SubmitSuccessActivity: finds the title and finish button under the root
 * view, wires the button's click to onViewClicked through a debouncing listener, and undoes both
 * in unbind.
 */
package com.example.lawyer_consult_android.module.mine.certifiedlawyer;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
  private SubmitSuccessActivity target;

  /**
   * Kept so unbind can detach the click listener from the same button view.
   */
  private View view7f07004a;

  @UiThread
  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitSuccessActivity_ViewBinding(final SubmitSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view7f07004a = view;
    // The debouncing listener ignores rapid repeat taps, so finish is not triggered several times
    // in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnFinish = null;

    // Removing the listener drops its reference to the activity held by the button.
    view7f07004a.setOnClickListener(null);
    view7f07004a = null;
  }
}
