/*
 * Binds HomeQuestionFragment in the ButterKnife style. The constructor looks up the tab strip and
 * pager in source and stores them in the fragment's fields. It also hooks both icons to the
 * fragment's onViewClicked. unbind clears those fields and removes the click listeners, and it may
 * run only once.
 */
package com.example.lawyer_consult_android.module.twostage.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class HomeQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind sets it to null and uses that as its
   * already-cleared marker.
   */
  private HomeQuestionFragment target;

  /**
   * The icon views are kept only so unbind can detach their listeners later.
   */
  private View ivExitView;

  private View ivSearchView;

  @UiThread
  public HomeQuestionFragment_ViewBinding(final HomeQuestionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or has another type. The
    // quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'onViewClicked'");
    ivExitView = view;
    // Both icons route to the same fragment method, which tells them apart by view id. The
    // debouncing listener drops a second click that arrives within the same burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeQuestionFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpMessage = null;

    // The listeners are removed as well as the references, so the inner classes no longer hold the
    // fragment through the views.
    ivExitView.setOnClickListener(null);
    ivExitView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
