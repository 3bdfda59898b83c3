/*
 * Binds the rules screen's title bar and rich-text web view into the activity's fields and clears
 * them on unbind. ButterKnife's Utils throws if either id is missing or has another type. No
 * listeners are attached, so unbind only nulls the two fields, and a second unbind throws.
 */
package com.example.lawyer_consult_android.module.mine.lawyerrank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.lawyer_consult_android.weiget.RichTextWebView;

public class RankRulesActivity_ViewBinding implements Unbinder {
  private RankRulesActivity target;

  @UiThread
  public RankRulesActivity_ViewBinding(RankRulesActivity target) {
    // Uses the window's decor view as the root for looking up both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankRulesActivity_ViewBinding(RankRulesActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.wvPrivacy = Utils.findRequiredViewAsType(source, R.id.wv_privacy, "field 'wvPrivacy'", RichTextWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankRulesActivity target = this.target;
    // target is cleared before the fields, so any repeat unbind fails this check instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.wvPrivacy = null;
  }
}
