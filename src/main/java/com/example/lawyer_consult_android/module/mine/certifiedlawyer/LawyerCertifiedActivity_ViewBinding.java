/*
 * Butter Knife binding for LawyerCertifiedActivity: the constructor finds the title and pager
 * views under a root view, by default the window decor view, and assigns them to the activity's
 * fields; unbind clears them again.
 */
package com.example.lawyer_consult_android.module.mine.certifiedlawyer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class LawyerCertifiedActivity_ViewBinding implements Unbinder {
  private LawyerCertifiedActivity target;

  @UiThread
  public LawyerCertifiedActivity_ViewBinding(LawyerCertifiedActivity target) {
    // The decor view is the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawyerCertifiedActivity_ViewBinding(LawyerCertifiedActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.vpStep = Utils.findRequiredViewAsType(source, R.id.vp_step, "field 'vpStep'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyerCertifiedActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.vpStep = null;
  }
}
