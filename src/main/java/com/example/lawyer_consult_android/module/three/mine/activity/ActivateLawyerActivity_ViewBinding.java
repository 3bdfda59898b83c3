/*
 * Connects ActivateLawyerActivity's @BindView fields and its onViewClicked handler to the views in
 * its layout, and undoes that in unbind. The constructor looks up each view by id under the given
 * root and assigns it into the activity. For iv_agreement and btn_vip_buy it also installs a click
 * listener that forwards to onViewClicked. Those two views are kept in fields so that unbind can
 * detach their listeners. unbind may run only once per binding.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public final class ActivateLawyerActivity_ViewBinding implements Unbinder {
  private ActivateLawyerActivity target;

  private View view7f070102;

  private View view7f070058;

  @UiThread
  public ActivateLawyerActivity_ViewBinding(ActivateLawyerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivateLawyerActivity_ViewBinding(ActivateLawyerActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is absent or the view
    // has another type.
    target.tvMealTitle = Utils.findRequiredViewAsType(source, R.id.tv_meal_title, "field 'tvMealTitle'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvMealDuration = Utils.findRequiredViewAsType(source, R.id.tv_meal_duration, "field 'tvMealDuration'", TextView.class);
    target.tvMealCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_meal_current_price, "field 'tvMealCurrentPrice'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // The view is first fetched as a plain View so that the same reference can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onViewClicked'");
    target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    view7f070102 = view;
    // DebouncingOnClickListener filters rapid repeated taps before they reach onViewClicked. Both
    // clickable views share that handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.lProtocol = Utils.findRequiredViewAsType(source, R.id.l_protocol, "field 'lProtocol'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_vip_buy, "field 'btnVipBuy' and method 'onViewClicked'");
    target.btnVipBuy = Utils.castView(view, R.id.btn_vip_buy, "field 'btnVipBuy'", Button.class);
    view7f070058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivateLawyerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMealTitle = null;
    target.tvOriginalPrice = null;
    target.tvMealDuration = null;
    target.tvMealCurrentPrice = null;
    target.tvAgreement = null;
    target.ivAgreement = null;
    target.rlParent = null;
    target.lProtocol = null;
    target.btnVipBuy = null;

    // Detaching the listeners drops their hidden references to the activity along with the stored
    // views.
    view7f070102.setOnClickListener(null);
    view7f070102 = null;
    view7f070058.setOnClickListener(null);
    view7f070058 = null;
  }
}
