/*
 * Binds an AddSpecialActivity's title bar, client and category labels, content editor, count label
 * and pay button by id. Clicks on the client selector, sort selector and pay button go to the
 * activity's one onViewClicked handler. unbind() clears the activity's fields and those three
 * listeners, and it throws if run a second time.
 */
package com.example.lawyer_consult_android.module.special;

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

public class AddSpecialActivity_ViewBinding implements Unbinder {
  private AddSpecialActivity target;

  /**
   * Kept separately so unbind() can detach the click listeners after the activity's fields are
   * nulled.
   */
  private View llSelectClientView;
  private View llSelectSortView;
  private View btnPayView;

  @UiThread
  public AddSpecialActivity_ViewBinding(AddSpecialActivity target) {
    // The one-argument form searches the window's decor view, so ids anywhere in the activity's
    // window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSpecialActivity_ViewBinding(final AddSpecialActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    // findRequiredView plus castView is used where the view also needs a listener, since the raw
    // view is kept for unbind(); a missing id or wrong type ends in an exception naming the field.
    view = Utils.findRequiredView(source, R.id.ll_select_client, "field 'llSelectClient' and method 'onViewClicked'");
    target.llSelectClient = Utils.castView(view, R.id.ll_select_client, "field 'llSelectClient'", LinearLayout.class);
    llSelectClientView = view;
    // onViewClicked receives the clicked view, so the activity tells the three targets apart by
    // it; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tvCateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_sort, "field 'llSelectSort' and method 'onViewClicked'");
    target.llSelectSort = Utils.castView(view, R.id.ll_select_sort, "field 'llSelectSort'", LinearLayout.class);
    llSelectSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvTxtCount = Utils.findRequiredViewAsType(source, R.id.tv_txt_count, "field 'tvTxtCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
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
    AddSpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() hit the exception above.
    this.target = null;

    target.title = null;
    target.tvClientName = null;
    target.llSelectClient = null;
    target.tvCateName = null;
    target.llSelectSort = null;
    target.etContent = null;
    target.tvTxtCount = null;
    target.btnPay = null;

    llSelectClientView.setOnClickListener(null);
    llSelectClientView = null;
    llSelectSortView.setOnClickListener(null);
    llSelectSortView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
