/*
 * Finds the wallet screen's title, balance, two binding-status labels, tab strip and pager and
 * stores them in the activity's fields. It then wires the bank card row, the Alipay row and the
 * withdrawal button to the activity's onViewClicked(View). Those three clickable views have no
 * activity fields; this class holds them only so unbind() can remove their listeners. Every lookup
 * is required, so a missing id makes construction fail.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.flyco.tablayout.SlidingTabLayout;

public final class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here means the binding has already been released.
   */
  private MyWalletActivity target;

  private View lBindBankCardView;

  private View lBindAliView;

  private View btnWithdrawalView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the decor view as the search root, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields need only a typed lookup; a view of another type fails the cast with a message
    // naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBindStatusCard = Utils.findRequiredViewAsType(source, R.id.tv_bind_status_card, "field 'tvBindStatusCard'", TextView.class);
    target.tvBindStatusAli = Utils.findRequiredViewAsType(source, R.id.tv_bind_status_ali, "field 'tvBindStatusAli'", TextView.class);
    target.stlWalletDetailsType = Utils.findRequiredViewAsType(source, R.id.stl_wallet_details_type, "field 'stlWalletDetailsType'", SlidingTabLayout.class);
    target.vpWalletDetails = Utils.findRequiredViewAsType(source, R.id.vp_wallet_details, "field 'vpWalletDetails'", ViewPager.class);
    // Clickable rows have no field, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.l_bind_bank_card, "method 'onViewClicked'");
    lBindBankCardView = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap on
    // withdrawal calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_bind_ali, "method 'onViewClicked'");
    lBindAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "method 'onViewClicked'");
    btnWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Rejects a second unbind() before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvBalance = null;
    target.tvBindStatusCard = null;
    target.tvBindStatusAli = null;
    target.stlWalletDetailsType = null;
    target.vpWalletDetails = null;

    // Removing the listeners ends the views' hold on the activity through the anonymous listeners.
    lBindBankCardView.setOnClickListener(null);
    lBindBankCardView = null;
    lBindAliView.setOnClickListener(null);
    lBindAliView = null;
    btnWithdrawalView.setOnClickListener(null);
    btnWithdrawalView = null;
  }
}
