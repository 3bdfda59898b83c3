/*
 * Connects the activity's annotated fields and its click handler to views in the inflated layout.
 * The constructor looks up each required id, casts it to the field's type and assigns it straight
 * to the activity's fields. Four clickable views get debounced listeners that all forward to
 * onViewClicked, and those views are also kept here. unbind then clears the activity fields and
 * detaches those listeners, and it can only run once per binding.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer;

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

public class LawyerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind call checks this and throws.
   */
  private LawyerDetailsActivity target;

  /**
   * The four listener-holding views are kept separately so that unbind can remove their listeners
   * after the activity's fields have been cleared.
   */
  private View civLawyerShowView;

  private View tvLookMoreCommentView;

  private View llLawyerPhoneView;

  private View llLawyerTalkView;

  @UiThread
  public LawyerDetailsActivity_ViewBinding(LawyerDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawyerDetailsActivity_ViewBinding(final LawyerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.civ_lawyer_show, "field 'civLawyerShow' and method 'onViewClicked'");
    target.civLawyerShow = Utils.castView(view, R.id.civ_lawyer_show, "field 'civLawyerShow'", CircleImageView.class);
    civLawyerShowView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, and any click
    // that passes goes to the shared onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivLawyerGold = Utils.findRequiredViewAsType(source, R.id.iv_lawyer_gold, "field 'ivLawyerGold'", ImageView.class);
    // Left as a plain View because the activity's field is declared as View.
    target.center = Utils.findRequiredView(source, R.id.center, "field 'center'");
    target.ivLawyerRecommend = Utils.findRequiredViewAsType(source, R.id.iv_lawyer_recommend, "field 'ivLawyerRecommend'", ImageView.class);
    target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'tvLawyerName'", TextView.class);
    target.tvLawyerMore = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_more, "field 'tvLawyerMore'", TextView.class);
    target.tvIndividualResume = Utils.findRequiredViewAsType(source, R.id.tv_individual_resume, "field 'tvIndividualResume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more_comment, "field 'tvLookMoreComment' and method 'onViewClicked'");
    target.tvLookMoreComment = Utils.castView(view, R.id.tv_look_more_comment, "field 'tvLookMoreComment'", TextView.class);
    tvLookMoreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.civCommentShow = Utils.findRequiredViewAsType(source, R.id.civ_comment_show, "field 'civCommentShow'", CircleImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lawyer_phone, "field 'llLawyerPhone' and method 'onViewClicked'");
    target.llLawyerPhone = Utils.castView(view, R.id.ll_lawyer_phone, "field 'llLawyerPhone'", LinearLayout.class);
    llLawyerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lawyer_talk, "field 'llLawyerTalk' and method 'onViewClicked'");
    target.llLawyerTalk = Utils.castView(view, R.id.ll_lawyer_talk, "field 'llLawyerTalk'", LinearLayout.class);
    llLawyerTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLawyerSign01 = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_sign_01, "field 'tvLawyerSign01'", TextView.class);
    target.tvLawyerSign02 = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_sign_02, "field 'tvLawyerSign02'", TextView.class);
    target.tvLawyerSign03 = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_sign_03, "field 'tvLawyerSign03'", TextView.class);
    target.tvCommentTips = Utils.findRequiredViewAsType(source, R.id.tv_comment_tips, "field 'tvCommentTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyerDetailsActivity target = this.target;
    // Guards against double unbinding, which would otherwise clear already-null fields and throw
    // on the saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civLawyerShow = null;
    target.ivLawyerGold = null;
    target.center = null;
    target.ivLawyerRecommend = null;
    target.tvLawyerName = null;
    target.tvLawyerMore = null;
    target.tvIndividualResume = null;
    target.tvLookMoreComment = null;
    target.civCommentShow = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;
    target.llLawyerPhone = null;
    target.llLawyerTalk = null;
    target.tvLawyerSign01 = null;
    target.tvLawyerSign02 = null;
    target.tvLawyerSign03 = null;
    target.tvCommentTips = null;

    // Clearing the listeners drops the anonymous classes that still reference the activity through
    // the captured target.
    civLawyerShowView.setOnClickListener(null);
    civLawyerShowView = null;
    tvLookMoreCommentView.setOnClickListener(null);
    tvLookMoreCommentView = null;
    llLawyerPhoneView.setOnClickListener(null);
    llLawyerPhoneView = null;
    llLawyerTalkView.setOnClickListener(null);
    llLawyerTalkView = null;
  }
}
