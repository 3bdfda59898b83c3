/*
 * Binds the fragment's views by id and routes their clicks. The constructor fills the fragment's
 * fields and gives the three add buttons and submit a debouncing listener that calls
 * onViewClicked; the three previews only get fields. It keeps its own references to the clickable
 * views so unbind can detach their listeners after clearing the fragment's fields.
 */
package com.example.lawyer_consult_android.module.mine.certifiedlawyer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public class CertifiedLawyerStep03Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it as the guard against a second unbind.
   */
  private CertifiedLawyerStep03Fragment target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View addFirstView;
  private View addSecondView;
  private View addThirdView;
  private View submitView;

  @UiThread
  public CertifiedLawyerStep03Fragment_ViewBinding(final CertifiedLawyerStep03Fragment target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the layout lacks this id, so every bound
    // id must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.iv_add_first, "field 'ivAddFirst' and method 'onViewClicked'");
    target.ivAddFirst = Utils.castView(view, R.id.iv_add_first, "field 'ivAddFirst'", ImageView.class);
    addFirstView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_second, "field 'ivAddSecond' and method 'onViewClicked'");
    target.ivAddSecond = Utils.castView(view, R.id.iv_add_second, "field 'ivAddSecond'", ImageView.class);
    addSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_third, "field 'ivAddThird' and method 'onViewClicked'");
    target.ivAddThird = Utils.castView(view, R.id.iv_add_third, "field 'ivAddThird'", ImageView.class);
    addThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preview images are looked up and cast but get no listener.
    target.ivImageShow04 = Utils.findRequiredViewAsType(source, R.id.iv_image_show_04, "field 'ivImageShow04'", ImageView.class);
    target.ivImageShow05 = Utils.findRequiredViewAsType(source, R.id.iv_image_show_05, "field 'ivImageShow05'", ImageView.class);
    target.ivImageShow03 = Utils.findRequiredViewAsType(source, R.id.iv_image_show_03, "field 'ivImageShow03'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifiedLawyerStep03Fragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddFirst = null;
    target.ivAddSecond = null;
    target.ivAddThird = null;
    target.btnSubmit = null;
    target.ivImageShow04 = null;
    target.ivImageShow05 = null;
    target.ivImageShow03 = null;

    // Removing the listeners drops each view's link back to the fragment through the anonymous
    // listener.
    addFirstView.setOnClickListener(null);
    addFirstView = null;
    addSecondView.setOnClickListener(null);
    addSecondView = null;
    addThirdView.setOnClickListener(null);
    addThirdView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
