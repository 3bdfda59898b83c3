/*
 * Connects CallingActivity's annotated fields to the views in its layout and routes clicks on the
 * finish button to onViewClicked. The single-argument constructor uses the window's decor view as
 * the search root. unbind reverses this: it nulls the target's view fields and removes the click
 * listener, so the binding no longer links the activity to its views.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class CallingActivity_ViewBinding implements Unbinder {
  private CallingActivity target;

  /**
   * Keeps the finish button so unbind can detach its listener after the target's fields are
   * cleared.
   */
  private View view2131165258;

  @UiThread
  public CallingActivity_ViewBinding(CallingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallingActivity_ViewBinding(final CallingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTxt01 = Utils.findRequiredViewAsType(source, R.id.tv_txt_01, "field 'tvTxt01'", TextView.class);
    target.tvTxt02 = Utils.findRequiredViewAsType(source, R.id.tv_txt_02, "field 'tvTxt02'", TextView.class);
    // Looked up once as a plain View because it serves both the field and the click handler; a
    // missing id raises an exception whose message names both.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view2131165258 = view;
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
    CallingActivity target = this.target;
    // A second unbind fails here, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivImg = null;
    target.tvTxt01 = null;
    target.tvTxt02 = null;
    target.btnFinish = null;

    view2131165258.setOnClickListener(null);
    view2131165258 = null;
  }
}
