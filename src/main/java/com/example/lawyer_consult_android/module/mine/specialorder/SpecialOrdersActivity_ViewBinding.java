/*
 * Looks up the title bar, tab strip and pager of a SpecialOrdersActivity by id and writes them
 * into its fields; none of them gets a click listener. unbind nulls those fields and the stored
 * target, and a second call throws IllegalStateException.
 */
package com.example.lawyer_consult_android.module.mine.specialorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.flyco.tablayout.SlidingTabLayout;

public class SpecialOrdersActivity_ViewBinding implements Unbinder {
  private SpecialOrdersActivity target;

  @UiThread
  public SpecialOrdersActivity_ViewBinding(SpecialOrdersActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialOrdersActivity_ViewBinding(SpecialOrdersActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.stlOrderType = Utils.findRequiredViewAsType(source, R.id.stl_order_type, "field 'stlOrderType'", SlidingTabLayout.class);
    target.vpOrderList = Utils.findRequiredViewAsType(source, R.id.vp_order_list, "field 'vpOrderList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.stlOrderType = null;
    target.vpOrderList = null;
  }
}
