/*
 * ButterKnife binding for PaySuccess02Activity: assigns the title and button fields and attaches a
 * click listener that calls onViewClicked. The button view is kept in view7f07004a so that unbind
 * can remove the listener. unbind throws if called twice.
 */
package com.example.lawyer_consult_android;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.weiget.PublicTitle;

public class PaySuccess02Activity_ViewBinding implements Unbinder {
  private PaySuccess02Activity target;

  private View view7f07004a;

  @UiThread
  public PaySuccess02Activity_ViewBinding(PaySuccess02Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccess02Activity_ViewBinding(final PaySuccess02Activity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    // The same view is bound to both the btnFinish field and the click handler, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view7f07004a = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so finish is not
    // triggered repeatedly by a double tap.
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
    PaySuccess02Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnFinish = null;

    // Removing the listener releases its reference to the activity along with the field
    // references.
    view7f07004a.setOnClickListener(null);
    view7f07004a = null;
  }
}
