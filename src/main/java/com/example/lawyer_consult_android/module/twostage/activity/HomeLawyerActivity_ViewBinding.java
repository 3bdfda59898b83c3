/*
 * Binds HomeLawyerActivity's view pager and tab layout to views in its layout by resource id, and
 * releases them in unbind. Construction defaults to the window's decor view as the search root.
 */
package com.example.lawyer_consult_android.module.twostage.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;

public final class HomeLawyerActivity_ViewBinding implements Unbinder {
  private HomeLawyerActivity target;

  @UiThread
  public HomeLawyerActivity_ViewBinding(HomeLawyerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeLawyerActivity_ViewBinding(HomeLawyerActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id fails at bind time rather than
    // later.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    HomeLawyerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw IllegalStateException.
    this.target = null;

    target.vpMain = null;
    target.tabLayout = null;
  }
}
