/*
 * Looks up the four evaluation tab labels and the pager in the activity's view tree and stores
 * them in the activity's fields. Clicks on any of the four tabs go to the one onViewClicked(View)
 * method. unbind() clears those fields and the four listeners, and it can run only once per
 * binding.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public final class MyEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which uses that null to reject a second call.
   */
  private MyEvaluateActivity target;

  /**
   * The tab views are kept here apart from the activity fields because unbind() clears those
   * fields first and still needs these views to remove the listeners.
   */
  private View tvAllView;

  private View tvGoodView;

  private View tvCommonView;

  private View tvBadView;

  @UiThread
  public MyEvaluateActivity_ViewBinding(MyEvaluateActivity target) {
    // Searches from the decor view, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEvaluateActivity_ViewBinding(final MyEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each tab lookup feeds both the field and the click listener; if the id is missing, the
    // exception's description names both.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener ignores a click that comes too soon after another, including taps on
    // two different tabs in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onViewClicked'");
    target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", TextView.class);
    tvGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common, "field 'tvCommon' and method 'onViewClicked'");
    target.tvCommon = Utils.castView(view, R.id.tv_common, "field 'tvCommon'", TextView.class);
    tvCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad, "field 'tvBad' and method 'onViewClicked'");
    target.tvBad = Utils.castView(view, R.id.tv_bad, "field 'tvBad'", TextView.class);
    tvBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager has no click binding, so unbind() only clears its field.
    target.vpEvaluateList = Utils.findRequiredViewAsType(source, R.id.vp_evaluate_list, "field 'vpEvaluateList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvGood = null;
    target.tvCommon = null;
    target.tvBad = null;
    target.vpEvaluateList = null;

    // Detaching the listeners releases each tab's reference to the activity through its anonymous
    // listener.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvGoodView.setOnClickListener(null);
    tvGoodView = null;
    tvCommonView.setOnClickListener(null);
    tvCommonView = null;
    tvBadView.setOnClickListener(null);
    tvBadView = null;
  }
}
