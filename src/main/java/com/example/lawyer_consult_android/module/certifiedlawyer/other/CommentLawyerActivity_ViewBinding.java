/*
 * Binds the rating screen's ten view fields and routes clicks on the three level views and the
 * submit button to onViewClicked through DebouncingOnClickListener. The four clickable views are
 * also kept in their own fields so unbind can detach their listeners after the target's fields are
 * nulled. The one-argument constructor binds against the activity window's decor view.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentLawyerActivity_ViewBinding implements Unbinder {
  private CommentLawyerActivity target;

  /**
   * Kept only so unbind can remove the click listener, which would otherwise still hold the
   * activity through the captured target.
   */
  private View goodView;

  private View mediumView;

  private View badView;

  private View submitView;

  @UiThread
  public CommentLawyerActivity_ViewBinding(CommentLawyerActivity target) {
    // Looks up the views from the whole window, so any view with these ids in the activity's
    // content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentLawyerActivity_ViewBinding(final CommentLawyerActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.civLawyerShow = Utils.findRequiredViewAsType(source, R.id.civ_lawyer_show, "field 'civLawyerShow'", CircleImageView.class);
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onViewClicked'");
    target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", TextView.class);
    goodView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medium, "field 'tvMedium' and method 'onViewClicked'");
    target.tvMedium = Utils.castView(view, R.id.tv_medium, "field 'tvMedium'", TextView.class);
    mediumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad, "field 'tvBad' and method 'onViewClicked'");
    target.tvBad = Utils.castView(view, R.id.tv_bad, "field 'tvBad'", TextView.class);
    badView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    target.tvTxtCount = Utils.findRequiredViewAsType(source, R.id.tv_txt_count, "field 'tvTxtCount'", TextView.class);
    target.switchNoName = Utils.findRequiredViewAsType(source, R.id.switch_no_name, "field 'switchNoName'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'tvLawyerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentLawyerActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind fail here instead of touching views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.civLawyerShow = null;
    target.tvGood = null;
    target.tvMedium = null;
    target.tvBad = null;
    target.etCommentContent = null;
    target.tvTxtCount = null;
    target.switchNoName = null;
    target.btnSubmit = null;
    target.tvLawyerName = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer keep the activity reachable.
    goodView.setOnClickListener(null);
    goodView = null;
    mediumView.setOnClickListener(null);
    mediumView = null;
    badView.setOnClickListener(null);
    badView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
