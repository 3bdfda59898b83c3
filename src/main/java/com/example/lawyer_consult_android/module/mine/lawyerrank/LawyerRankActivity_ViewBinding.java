/*
 * Binds the ranking activity's title, tab strip and pager fields from the view hierarchy, and
 * nulls them again on unbind. ButterKnife's Utils throws if any id is missing or has another type.
 * No listeners are attached, so unbind only clears fields. A second unbind throws because target
 * is already null.
 */
package com.example.lawyer_consult_android.module.mine.lawyerrank;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.flyco.tablayout.SlidingTabLayout;

public final class LawyerRankActivity_ViewBinding implements Unbinder {
  private LawyerRankActivity target;

  @UiThread
  public LawyerRankActivity_ViewBinding(LawyerRankActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawyerRankActivity_ViewBinding(LawyerRankActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.stlLawyerType = Utils.findRequiredViewAsType(source, R.id.stl_lawyer_type, "field 'stlLawyerType'", SlidingTabLayout.class);
    target.vpLawyerList = Utils.findRequiredViewAsType(source, R.id.vp_lawyer_list, "field 'vpLawyerList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LawyerRankActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields so this check catches
    // any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.stlLawyerType = null;
    target.vpLawyerList = null;
  }
}
