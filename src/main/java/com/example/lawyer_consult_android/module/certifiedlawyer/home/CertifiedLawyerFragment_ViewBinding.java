/*
 * Links CertifiedLawyerFragment's four view fields and its search-icon click to the inflated
 * layout, and undoes both in unbind. The constructor throws if any required view is missing or has
 * the wrong type. unbind clears target first, so calling it twice throws IllegalStateException.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CertifiedLawyerFragment_ViewBinding implements Unbinder {
  private CertifiedLawyerFragment target;

  /**
   * Keeps the search icon so that unbind can remove the click listener set on it.
   */
  private View view7f070134;

  @UiThread
  public CertifiedLawyerFragment_ViewBinding(final CertifiedLawyerFragment target, View source) {
    this.target = target;

    View view;
    target.viewDecor = Utils.findRequiredView(source, R.id.view_decor, "field 'viewDecor'");
    target.stlSelectLawyer = Utils.findRequiredViewAsType(source, R.id.stl_select_lawyer, "field 'stlSelectLawyer'", SlidingTabLayout.class);
    target.vpLawyerList = Utils.findRequiredViewAsType(source, R.id.vp_lawyer_list, "field 'vpLawyerList'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f070134 = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled on the
    // main thread, so rapid taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifiedLawyerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDecor = null;
    target.stlSelectLawyer = null;
    target.vpLawyerList = null;
    target.ivSearch = null;

    // Removing the listener stops the icon from keeping the fragment alive through the anonymous
    // listener's captured target.
    view7f070134.setOnClickListener(null);
    view7f070134 = null;
  }
}
