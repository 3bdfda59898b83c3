/*
 * Binds MyEvaluateActivity's title, pager and four tab views, and routes a click on each tab to
 * onViewClicked through a DebouncingOnClickListener. The tab views are also kept in fields of
 * their own, so that unbind can remove their listeners after clearing the activity's fields.
 * unbind works once, and a repeated call throws.
 */
package com.example.lawyer_consult_android.module.mine.myevaluate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class MyEvaluateActivity_ViewBinding implements Unbinder {
  private MyEvaluateActivity target;

  /**
   * This field and the three below it each keep one tab view (tv_all, tv_good, tv_common, tv_bad
   * in order) so unbind can detach its click listener.
   */
  private View view7f070286;

  private View view7f0702ba;

  private View view7f0702a2;

  private View view7f07028c;

  @UiThread
  public MyEvaluateActivity_ViewBinding(MyEvaluateActivity target) {
    // Searches from the window's decor view, so any view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEvaluateActivity_ViewBinding(final MyEvaluateActivity target, View source) {
    this.target = target;

    // Reused to hold each tab in turn while it is cast, stored and given a listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.vpEvaluateList = Utils.findRequiredViewAsType(source, R.id.vp_evaluate_list, "field 'vpEvaluateList'", ViewPager.class);
    // The lookup is kept apart from the cast so the same view can also be given the listener, and
    // the message names both the field and the method for the error thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7f070286 = view;
    // Filters rapid repeated clicks before doClick reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, so that onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onViewClicked'");
    target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", TextView.class);
    view7f0702ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common, "field 'tvCommon' and method 'onViewClicked'");
    target.tvCommon = Utils.castView(view, R.id.tv_common, "field 'tvCommon'", TextView.class);
    view7f0702a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad, "field 'tvBad' and method 'onViewClicked'");
    target.tvBad = Utils.castView(view, R.id.tv_bad, "field 'tvBad'", TextView.class);
    view7f07028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluateActivity target = this.target;
    // Stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.vpEvaluateList = null;
    target.tvAll = null;
    target.tvGood = null;
    target.tvCommon = null;
    target.tvBad = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    view7f070286.setOnClickListener(null);
    view7f070286 = null;
    view7f0702ba.setOnClickListener(null);
    view7f0702ba = null;
    view7f0702a2.setOnClickListener(null);
    view7f0702a2 = null;
    view7f07028c.setOnClickListener(null);
    view7f07028c = null;
  }
}
