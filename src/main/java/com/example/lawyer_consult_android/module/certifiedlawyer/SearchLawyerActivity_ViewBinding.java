/*
 * Connects SearchLawyerActivity's @BindView fields and its @OnClick handler to views in the
 * layout. The constructor looks up each required view by id in the source view, which defaults to
 * the window's decor view, and stores it on the target. unbind reverses this by clearing those
 * fields and the click listener. The cancel view is also kept in a field of its own so that unbind
 * can remove its listener.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PullDownRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SearchLawyerActivity_ViewBinding implements Unbinder {
  private SearchLawyerActivity target;

  /**
   * The cancel view is held here so that unbind can detach its click listener.
   */
  private View view2131165844;

  @UiThread
  public SearchLawyerActivity_ViewBinding(SearchLawyerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLawyerActivity_ViewBinding(final SearchLawyerActivity target, View source) {
    this.target = target;

    View view;
    target.viewDecor = Utils.findRequiredView(source, R.id.view_decor, "field 'viewDecor'");
    // The cancel view is looked up once and used both as the tvCancel field and as the click
    // target for onViewClicked. The debouncing listener drops rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131165844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.smrvSearchResult = Utils.findRequiredViewAsType(source, R.id.smrv_search_result, "field 'smrvSearchResult'", SwipeMenuRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullDownRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llNodataShow = Utils.findRequiredViewAsType(source, R.id.ll_nodata_show, "field 'llNodataShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLawyerActivity target = this.target;
    // The first call sets target to null, so a second unbind throws; unbind may be called at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDecor = null;
    target.tvCancel = null;
    target.smrvSearchResult = null;
    target.refresh = null;
    target.etSearch = null;
    target.llNodataShow = null;

    view2131165844.setOnClickListener(null);
    view2131165844 = null;
  }
}
