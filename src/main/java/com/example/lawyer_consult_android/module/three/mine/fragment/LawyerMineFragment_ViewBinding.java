/*
 * Connects LawyerMineFragment to its inflated layout. The constructor looks up each required view
 * by id, fills the fragment's annotated fields, and routes taps on nine views to onViewClicked
 * through debouncing listeners. unbind undoes both steps: it clears the fields and detaches the
 * listeners. The constructor must run before the fragment touches those fields, and unbind can
 * succeed only once.
 */
package com.example.lawyer_consult_android.module.three.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LawyerMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what makes a second unbind
   * throw.
   */
  private LawyerMineFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener, including views such
   * as the wallet row for which the fragment has no field.
   */
  private View ivMineBellView;

  private View lMineVipView;

  private View lMineActivateLawyerView;

  private View lMineWalletView;

  private View lMineConsultantLawyerView;

  private View lMineLawyersNoteView;

  private View lMineEvaluationView;

  private View lMineLawyersRankingView;

  private View lMineConsumerHotlineView;

  @UiThread
  public LawyerMineFragment_ViewBinding(final LawyerMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, with the description naming the
    // field and method in the message; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_mine_bell, "field 'ivMineBell' and method 'onViewClicked'");
    target.ivMineBell = Utils.castView(view, R.id.iv_mine_bell, "field 'ivMineBell'", ImageView.class);
    ivMineBellView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // processed, so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that need a field but no click handler are looked up and type-checked in a single
    // call.
    target.civMineIcon = Utils.findRequiredViewAsType(source, R.id.civ_mine_icon, "field 'civMineIcon'", CircleImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvHotline = Utils.findRequiredViewAsType(source, R.id.tv_hotline, "field 'tvHotline'", TextView.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tvVipStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_mine_vip, "field 'lMineVip' and method 'onViewClicked'");
    target.lMineVip = Utils.castView(view, R.id.l_mine_vip, "field 'lMineVip'", LinearLayout.class);
    lMineVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvActivateStatus = Utils.findRequiredViewAsType(source, R.id.tv_activate_status, "field 'mTvActivateStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_mine_activate_lawyer, "field 'lMineActivateLawyer' and method 'onViewClicked'");
    target.lMineActivateLawyer = Utils.castView(view, R.id.l_mine_activate_lawyer, "field 'lMineActivateLawyer'", LinearLayout.class);
    lMineActivateLawyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These rows are bound for clicks only, so nothing is assigned to the fragment; the view is
    // kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.l_mine_wallet, "method 'onViewClicked'");
    lMineWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_mine_consultant_lawyer, "method 'onViewClicked'");
    lMineConsultantLawyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_mine_lawyers_ranking, "method 'onViewClicked'");
    lMineLawyersRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_mine_evaluation, "method 'onViewClicked'");
    lMineEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_mine_lawyers_note, "method 'onViewClicked'");
    lMineLawyersNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_mine_consumer_hotline, "method 'onViewClicked'");
    lMineConsumerHotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is taken and this.target is cleared before the fields are reset, so any later
    // unbind call hits the exception above.
    LawyerMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of a destroyed layout; fragment
    // code that touches them afterwards sees null.
    target.ivMineBell = null;
    target.civMineIcon = null;
    target.tvMineName = null;
    target.tvHotline = null;
    target.tvVipStatus = null;
    target.lMineVip = null;
    target.mTvActivateStatus = null;
    target.lMineActivateLawyer = null;

    // Each listener is removed before its reference is dropped, so the old views can no longer
    // call onViewClicked on the fragment.
    ivMineBellView.setOnClickListener(null);
    ivMineBellView = null;
    lMineVipView.setOnClickListener(null);
    lMineVipView = null;
    lMineActivateLawyerView.setOnClickListener(null);
    lMineActivateLawyerView = null;
    lMineWalletView.setOnClickListener(null);
    lMineWalletView = null;
    lMineConsultantLawyerView.setOnClickListener(null);
    lMineConsultantLawyerView = null;
    lMineLawyersRankingView.setOnClickListener(null);
    lMineLawyersRankingView = null;
    lMineEvaluationView.setOnClickListener(null);
    lMineEvaluationView = null;
    lMineLawyersNoteView.setOnClickListener(null);
    lMineLawyersNoteView = null;
    lMineConsumerHotlineView.setOnClickListener(null);
    lMineConsumerHotlineView = null;
  }
}
