/*
 * Connects a FeedbackSuccessActivity to its layout views and releases them again. The constructor
 * looks up the title and the button by id, stores them in the activity's fields, and gives the
 * button a debouncing click listener that calls onViewClicked. unbind undoes each step, clearing
 * the fields and the listener.
 */
package com.example.lawyer_consult_android.module.mine;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class FeedbackSuccessActivity_ViewBinding implements Unbinder {
  private FeedbackSuccessActivity target;

  private View btnSureView;

  @UiThread
  public FeedbackSuccessActivity_ViewBinding(FeedbackSuccessActivity target) {
    // This form searches from the window's decor view, so the activity's layout must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackSuccessActivity_ViewBinding(final FeedbackSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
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
    FeedbackSuccessActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
