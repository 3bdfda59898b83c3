/*
 * Looks up the child views of a MyTabBottom by resource id, stores them in the target's fields,
 * and routes clicks on its five tab containers to the target's single onViewClicked method. The
 * constructor does all binding at once. The five clickable views are also kept here so that unbind
 * can detach their listeners. unbind clears the target's fields and those listeners, and may run
 * only once per binding.
 */
package com.example.lawyer_consult_android.weiget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTabBottom_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private MyTabBottom target;

  /**
   * The clickable tab views are kept separately so unbind can still reach them after the target's
   * own fields have been nulled.
   */
  private View viewLlLawyer;

  private View viewClNews;

  private View viewLlConsultation;

  private View viewLlSpecial;

  private View viewLlMine;

  @UiThread
  public MyTabBottom_ViewBinding(MyTabBottom target) {
    // The target itself is the lookup root here, so a MyTabBottom must contain every id below in
    // its own hierarchy.
    this(target, target);
  }

  @UiThread
  public MyTabBottom_ViewBinding(final MyTabBottom target, View source) {
    this.target = target;

    View view;
    // A required lookup fails instead of returning null when the id is missing or the view has
    // another type, and the quoted text names the field in that failure message.
    target.ivLawyer = Utils.findRequiredViewAsType(source, R.id.iv_lawyer, "field 'ivLawyer'", ImageView.class);
    target.tvLawyer = Utils.findRequiredViewAsType(source, R.id.tv_lawyer, "field 'tvLawyer'", TextView.class);
    // Each clickable tab is fetched once as a plain View, cast into its typed field, remembered
    // for unbind, and then given a listener, all in that order.
    view = Utils.findRequiredView(source, R.id.ll_lawyer, "field 'llLawyer' and method 'onViewClicked'");
    target.llLawyer = Utils.castView(view, R.id.ll_lawyer, "field 'llLawyer'", LinearLayout.class);
    viewLlLawyer = view;
    // All five listeners call the same onViewClicked with the clicked view, so the target has to
    // tell the tabs apart by that view's id; the debouncing base class filters repeated clicks
    // that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.civNewMsg = Utils.findRequiredViewAsType(source, R.id.civ_new_msg, "field 'civNewMsg'", CircleImageView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_news, "field 'clNews' and method 'onViewClicked'");
    target.clNews = Utils.castView(view, R.id.cl_news, "field 'clNews'", ConstraintLayout.class);
    viewClNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivConsultation = Utils.findRequiredViewAsType(source, R.id.iv_consultation, "field 'ivConsultation'", ImageView.class);
    target.tvConsultation = Utils.findRequiredViewAsType(source, R.id.tv_consultation, "field 'tvConsultation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_consultation, "field 'llConsultation' and method 'onViewClicked'");
    target.llConsultation = Utils.castView(view, R.id.ll_consultation, "field 'llConsultation'", LinearLayout.class);
    viewLlConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSpecial = Utils.findRequiredViewAsType(source, R.id.iv_special, "field 'ivSpecial'", ImageView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_special, "field 'llSpecial' and method 'onViewClicked'");
    target.llSpecial = Utils.castView(view, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
    viewLlSpecial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    viewLlMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound without listeners; tvNewsCount and civNewMsg are presumably
    // updated by the target to show unread news.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'tvNewsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTabBottom target = this.target;
    // A second unbind on the same binding throws, because the first one already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLawyer = null;
    target.tvLawyer = null;
    target.llLawyer = null;
    target.ivNews = null;
    target.civNewMsg = null;
    target.tvNews = null;
    target.clNews = null;
    target.ivConsultation = null;
    target.tvConsultation = null;
    target.llConsultation = null;
    target.ivSpecial = null;
    target.tvSpecial = null;
    target.llSpecial = null;
    target.ivMine = null;
    target.tvMine = null;
    target.llMine = null;
    target.llRoot = null;
    target.tvNewsCount = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // holding the target after unbind.
    viewLlLawyer.setOnClickListener(null);
    viewLlLawyer = null;
    viewClNews.setOnClickListener(null);
    viewClNews = null;
    viewLlConsultation.setOnClickListener(null);
    viewLlConsultation = null;
    viewLlSpecial.setOnClickListener(null);
    viewLlSpecial = null;
    viewLlMine.setOnClickListener(null);
    viewLlMine = null;
  }
}
