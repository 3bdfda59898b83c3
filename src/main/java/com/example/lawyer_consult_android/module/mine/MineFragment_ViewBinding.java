/*
 * Wires the views of MineFragment's layout to the fragment and routes their clicks to it. The
 * constructor looks up each required view in the given root and stores it in the fragment's
 * fields. For thirteen clickable views it installs a debouncing click listener that forwards to
 * target.onViewClicked, so that one handler receives every click and must tell them apart by the
 * view it is passed. Each clickable view is also kept in a private field so that unbind can detach
 * its listener. unbind may be called only once, and afterwards the fragment's view fields are
 * null.
 */
package com.example.lawyer_consult_android.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder so that a caller can release every binding made here through
 * unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MineFragment target;

  /**
   * This field and the view fields below each keep one view that got a click listener, so that
   * unbind can remove it; the last two clickable views have no field on the fragment, so their
   * fields here are the only references this class keeps to them.
   */
  private View view7f070124;

  private View view7f070123;

  private View view7f070075;

  private View view7f070187;

  private View view7f07017d;

  private View view7f070182;

  private View view7f07017e;

  private View view7f070180;

  private View view7f070181;

  private View view7f070183;

  private View view7f070202;

  private View view7f07017c;

  private View view7f07017f;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // viewDecor only gets a field and accepts any View, so no cast is made.
    target.viewDecor = Utils.findRequiredView(source, R.id.view_decor, "field 'viewDecor'");
    // The local view is reused for every clickable lookup: it is found, cast to the field's type,
    // remembered in its private field and then given a listener; castView fails if the view is not
    // of the requested class.
    view = Utils.findRequiredView(source, R.id.iv_mine_setting, "field 'ivMineSetting' and method 'onViewClicked'");
    target.ivMineSetting = Utils.castView(view, R.id.iv_mine_setting, "field 'ivMineSetting'", ImageView.class);
    view7f070124 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_bell, "field 'ivMineBell' and method 'onViewClicked'");
    target.ivMineBell = Utils.castView(view, R.id.iv_mine_bell, "field 'ivMineBell'", ImageView.class);
    view7f070123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_mine_icon, "field 'civMineIcon' and method 'onViewClicked'");
    target.civMineIcon = Utils.castView(view, R.id.civ_mine_icon, "field 'civMineIcon'", CircleImageView.class);
    view7f070075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as the name text are found and cast in one step and get no listener.
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    // The fragment field llFriendLawyer is bound to the ll_office_lawyers id, so clicks from it
    // reach onViewClicked with that view and its id.
    view = Utils.findRequiredView(source, R.id.ll_office_lawyers, "field 'llFriendLawyer' and method 'onViewClicked'");
    target.llFriendLawyer = Utils.castView(view, R.id.ll_office_lawyers, "field 'llFriendLawyer'", LinearLayout.class);
    view7f070187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_consultation, "field 'llMineConsultation' and method 'onViewClicked'");
    target.llMineConsultation = Utils.castView(view, R.id.ll_mine_consultation, "field 'llMineConsultation'", LinearLayout.class);
    view7f07017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_servicespay, "field 'llMineServicespay' and method 'onViewClicked'");
    target.llMineServicespay = Utils.castView(view, R.id.ll_mine_servicespay, "field 'llMineServicespay'", LinearLayout.class);
    view7f070182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_evaluate, "field 'llMineEvaluate' and method 'onViewClicked'");
    target.llMineEvaluate = Utils.castView(view, R.id.ll_mine_evaluate, "field 'llMineEvaluate'", LinearLayout.class);
    view7f07017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIfIdentify = Utils.findRequiredViewAsType(source, R.id.tv_if_identify, "field 'tvIfIdentify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_lawyeraut, "field 'llMineLawyeraut' and method 'onViewClicked'");
    target.llMineLawyeraut = Utils.castView(view, R.id.ll_mine_lawyeraut, "field 'llMineLawyeraut'", LinearLayout.class);
    view7f070180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_service, "field 'llMineService' and method 'onViewClicked'");
    target.llMineService = Utils.castView(view, R.id.ll_mine_service, "field 'llMineService'", LinearLayout.class);
    view7f070181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_suggestion, "field 'llMineSuggestion' and method 'onViewClicked'");
    target.llMineSuggestion = Utils.castView(view, R.id.ll_mine_suggestion, "field 'llMineSuggestion'", LinearLayout.class);
    view7f070183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    view7f070202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIfIdentify = Utils.findRequiredViewAsType(source, R.id.iv_if_identify, "field 'ivIfIdentify'", ImageView.class);
    // The call records and lawyer rank rows are click-only: the fragment has no field for them,
    // and they are held only in their private view fields.
    view = Utils.findRequiredView(source, R.id.ll_mine_call_records, "method 'onViewClicked'");
    view7f07017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_lawyer_rank, "method 'onViewClicked'");
    view7f07017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDecor = null;
    target.ivMineSetting = null;
    target.ivMineBell = null;
    target.civMineIcon = null;
    target.tvMineName = null;
    target.llFriendLawyer = null;
    target.llMineConsultation = null;
    target.llMineServicespay = null;
    target.llMineEvaluate = null;
    target.tvIfIdentify = null;
    target.llMineLawyeraut = null;
    target.tvPhone = null;
    target.llMineService = null;
    target.llMineSuggestion = null;
    target.rlMore = null;
    target.ivIfIdentify = null;

    // Removing each listener before dropping the reference stops the anonymous listeners, which
    // capture the fragment, from keeping it reachable through the views.
    view7f070124.setOnClickListener(null);
    view7f070124 = null;
    view7f070123.setOnClickListener(null);
    view7f070123 = null;
    view7f070075.setOnClickListener(null);
    view7f070075 = null;
    view7f070187.setOnClickListener(null);
    view7f070187 = null;
    view7f07017d.setOnClickListener(null);
    view7f07017d = null;
    view7f070182.setOnClickListener(null);
    view7f070182 = null;
    view7f07017e.setOnClickListener(null);
    view7f07017e = null;
    view7f070180.setOnClickListener(null);
    view7f070180 = null;
    view7f070181.setOnClickListener(null);
    view7f070181 = null;
    view7f070183.setOnClickListener(null);
    view7f070183 = null;
    view7f070202.setOnClickListener(null);
    view7f070202 = null;
    view7f07017c.setOnClickListener(null);
    view7f07017c = null;
    view7f07017f.setOnClickListener(null);
    view7f07017f = null;
  }
}
