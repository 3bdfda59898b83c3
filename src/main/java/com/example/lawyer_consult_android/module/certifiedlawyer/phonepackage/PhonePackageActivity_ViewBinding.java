/*
 * Binds PhonePackageActivity's annotated view fields to views found under a root view, and routes
 * clicks on the three package rows and the pay button to onViewClicked. The constructor looks up
 * each id under source (the decor view by default) and casts it to the field's type. unbind undoes
 * this by clearing the fields and click listeners, and it can succeed only once per binding.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class PhonePackageActivity_ViewBinding implements Unbinder {
  private PhonePackageActivity target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View llPackage01View;

  private View llPackage02View;

  private View llPackage03View;

  private View btnPayView;

  @UiThread
  public PhonePackageActivity_ViewBinding(PhonePackageActivity target) {
    // With no root given, lookups start from the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhonePackageActivity_ViewBinding(final PhonePackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field it was meant for.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'tvLawyerName'", TextView.class);
    target.etLawyerPhone = Utils.findRequiredViewAsType(source, R.id.et_lawyer_phone, "field 'etLawyerPhone'", EditText.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    // Each clickable id is found, cast to the field type, remembered for unbind, and given a
    // DebouncingOnClickListener that drops clicks arriving too soon after one already handled.
    view = Utils.findRequiredView(source, R.id.ll_package_01, "field 'llPackage01' and method 'onViewClicked'");
    target.llPackage01 = Utils.castView(view, R.id.ll_package_01, "field 'llPackage01'", LinearLayout.class);
    llPackage01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_package_02, "field 'llPackage02' and method 'onViewClicked'");
    target.llPackage02 = Utils.castView(view, R.id.ll_package_02, "field 'llPackage02'", LinearLayout.class);
    llPackage02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_package_03, "field 'llPackage03' and method 'onViewClicked'");
    target.llPackage03 = Utils.castView(view, R.id.ll_package_03, "field 'llPackage03'", LinearLayout.class);
    llPackage03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney01 = Utils.findRequiredViewAsType(source, R.id.tv_money_01, "field 'tvMoney01'", TextView.class);
    target.tvMoney02 = Utils.findRequiredViewAsType(source, R.id.tv_money_02, "field 'tvMoney02'", TextView.class);
    target.tvMoney03 = Utils.findRequiredViewAsType(source, R.id.tv_money_03, "field 'tvMoney03'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhonePackageActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvLawyerName = null;
    target.etLawyerPhone = null;
    target.tv01 = null;
    target.llPackage01 = null;
    target.tv02 = null;
    target.llPackage02 = null;
    target.tv03 = null;
    target.llPackage03 = null;
    target.btnPay = null;
    target.tvMoney01 = null;
    target.tvMoney02 = null;
    target.tvMoney03 = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    llPackage01View.setOnClickListener(null);
    llPackage01View = null;
    llPackage02View.setOnClickListener(null);
    llPackage02View = null;
    llPackage03View.setOnClickListener(null);
    llPackage03View = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
