/*
 * Binds ApplyForWithdrawalActivity's widgets and click handling to views found by id inside a
 * source view. The constructor fills the activity's fields and attaches debounced listeners that
 * all forward to the single onViewClicked(View). It also keeps its own references to the four
 * clickable views. unbind reverses this once, nulling the activity's fields and detaching the
 * listeners.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public final class ApplyForWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the "still bound" marker: unbind sets it to null, and a second call then fails.
   */
  private ApplyForWithdrawalActivity target;

  /**
   * Clickable views kept here so unbind can detach their listeners; tv_all_withdrawal and btn_sure
   * have no field on the activity.
   */
  private View rlBankCardView;

  private View rlAliView;

  private View tvAllWithdrawalView;

  private View btnSureView;

  /**
   * Searches the window's decor view, so the activity's content must already be set; otherwise the
   * required-view lookups throw.
   */
  @UiThread
  public ApplyForWithdrawalActivity_ViewBinding(ApplyForWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForWithdrawalActivity_ViewBinding(final ApplyForWithdrawalActivity target,
      View source) {
    this.target = target;

    target.ivGou01 = Utils.findRequiredViewAsType(source, R.id.iv_gou_01, "field 'ivGou01'", ImageView.class);
    View view;
    // findRequiredView throws with this description if the id is missing, and castView throws if
    // the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rlBankCard' and method 'onViewClicked'");
    target.rlBankCard = Utils.castView(view, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
    rlBankCardView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. It then passes the
    // clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGou02 = Utils.findRequiredViewAsType(source, R.id.iv_gou_02, "field 'ivGou02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onViewClicked'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    rlAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_amount, "field 'etWithdrawalAmount'", EditText.class);
    target.tvMaxWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_max_withdrawal_amount, "field 'tvMaxWithdrawalAmount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawal, "method 'onViewClicked'");
    tvAllWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyForWithdrawalActivity target = this.target;
    // Clearing target before anything else makes a repeat unbind throw instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGou01 = null;
    target.rlBankCard = null;
    target.ivGou02 = null;
    target.rlAli = null;
    target.etWithdrawalAmount = null;
    target.tvMaxWithdrawalAmount = null;
    target.tvRemark = null;

    // Detaching the anonymous listeners drops their hold on the activity.
    rlBankCardView.setOnClickListener(null);
    rlBankCardView = null;
    rlAliView.setOnClickListener(null);
    rlAliView = null;
    tvAllWithdrawalView.setOnClickListener(null);
    tvAllWithdrawalView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
