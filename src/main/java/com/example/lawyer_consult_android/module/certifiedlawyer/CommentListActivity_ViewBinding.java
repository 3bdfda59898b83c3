/*
 * Connects CommentListActivity's annotated fields and click handler to the views in its layout,
 * and detaches them again. The constructor looks up each id under the given root, casts it to the
 * field's type and writes it into the activity, failing if a required view is missing. The four
 * tab views also get a click listener that forwards to onViewClicked. Those four views are kept in
 * their own fields so that unbind can remove the listeners after the activity's fields are
 * cleared.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer;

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

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View viewTvAll;
  private View viewTvGood;
  private View viewTvCommon;
  private View viewTvBad;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // With no root given, the lookup starts from the activity window's decor view, which covers
    // the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // The debouncing listener drops a second tap that lands before the first has been handled, so
    // fast double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onViewClicked'");
    target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", TextView.class);
    viewTvGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common, "field 'tvCommon' and method 'onViewClicked'");
    target.tvCommon = Utils.castView(view, R.id.tv_common, "field 'tvCommon'", TextView.class);
    viewTvCommon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad, "field 'tvBad' and method 'onViewClicked'");
    target.tvBad = Utils.castView(view, R.id.tv_bad, "field 'tvBad'", TextView.class);
    viewTvBad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vpList = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vpList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvAll = null;
    target.tvGood = null;
    target.tvCommon = null;
    target.tvBad = null;
    target.vpList = null;

    // Removing the listeners means the tab views no longer reach back to the activity through
    // onViewClicked.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvGood.setOnClickListener(null);
    viewTvGood = null;
    viewTvCommon.setOnClickListener(null);
    viewTvCommon = null;
    viewTvBad.setOnClickListener(null);
    viewTvBad = null;
  }
}
