/*
 * Binds the order-details screen's views to fields on an OrderDetailsActivity and sends clicks on
 * four buttons to that activity's onViewClicked. The constructor looks up each view by id under
 * the source view and fails at once if one is missing or has the wrong type. It keeps the four
 * clickable views so unbind can detach their listeners later. unbind clears the activity's fields
 * and those listeners, and it may succeed only once.
 */
package com.example.lawyer_consult_android.module.mine.specialorder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners: this one is the view found
   * under R.id.btn_rm_order, and the next three are btn_pay_now, btn_find_kefu and btn_evaluate.
   */
  private View view7f070054;

  private View view7f070050;

  private View view7f070049;

  private View view7f070048;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.tvLawyerArea = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_area, "field 'tvLawyerArea'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llSpStatusIng = Utils.findRequiredViewAsType(source, R.id.ll_sp_status_ing, "field 'llSpStatusIng'", LinearLayout.class);
    target.llSpStatusNoevaluate = Utils.findRequiredViewAsType(source, R.id.ll_sp_status_noevaluate, "field 'llSpStatusNoevaluate'", LinearLayout.class);
    target.llSpStatusNopay = Utils.findRequiredViewAsType(source, R.id.ll_sp_status_nopay, "field 'llSpStatusNopay'", LinearLayout.class);
    // Buttons are found as plain views first so one reference can be cast into the field, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_rm_order, "field 'btnRmOrder' and method 'onViewClicked'");
    target.btnRmOrder = Utils.castView(view, R.id.btn_rm_order, "field 'btnRmOrder'", Button.class);
    view7f070054 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four buttons share onViewClicked and pass the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onViewClicked'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
    view7f070050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_kefu, "field 'btnFindKefu' and method 'onViewClicked'");
    target.btnFindKefu = Utils.castView(view, R.id.btn_find_kefu, "field 'btnFindKefu'", Button.class);
    view7f070049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'btnEvaluate' and method 'onViewClicked'");
    target.btnEvaluate = Utils.castView(view, R.id.btn_evaluate, "field 'btnEvaluate'", Button.class);
    view7f070048 = view;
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
    OrderDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvLawyerArea = null;
    target.tvSubscribe = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvMoney = null;
    target.llSpStatusIng = null;
    target.llSpStatusNoevaluate = null;
    target.llSpStatusNopay = null;
    target.btnRmOrder = null;
    target.btnPayNow = null;
    target.btnFindKefu = null;
    target.btnEvaluate = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    view7f070054.setOnClickListener(null);
    view7f070054 = null;
    view7f070050.setOnClickListener(null);
    view7f070050 = null;
    view7f070049.setOnClickListener(null);
    view7f070049 = null;
    view7f070048.setOnClickListener(null);
    view7f070048 = null;
  }
}
