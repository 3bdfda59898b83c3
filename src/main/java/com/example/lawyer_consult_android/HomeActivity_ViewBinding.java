/*
 * ButterKnife binding for HomeActivity: looks up the pager, the tab bar and the root layout by id
 * and assigns them to the activity's fields. The one-argument constructor searches the window's
 * decor view. unbind nulls the fields and throws if called a second time.
 */
package com.example.lawyer_consult_android;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.weiget.MyTabBottom;
import com.example.lawyer_consult_android.weiget.NoScrollViewPager;

public final class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view has a
    // different type.
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", NoScrollViewPager.class);
    target.mtbHome = Utils.findRequiredViewAsType(source, R.id.mtb_home, "field 'mtbHome'", MyTabBottom.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpViewpager = null;
    target.mtbHome = null;
    target.llRoot = null;
  }
}
