/*
 * Connects ZixunfeiActivity's seven view fields to layout views by id and sends taps on the pay
 * button to onViewClicked. The constructor assigns each field through the ButterKnife Utils
 * lookups, which fail on a missing or mistyped view. The button is kept in view7f07004f so that
 * unbind can remove its listener. unbind nulls the target, each field and that listener, and a
 * second call throws.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZixunfeiActivity_ViewBinding implements Unbinder {
  private ZixunfeiActivity target;

  private View view7f07004f;

  @UiThread
  public ZixunfeiActivity_ViewBinding(ZixunfeiActivity target) {
    // With no source view given, the activity window's decor view is the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZixunfeiActivity_ViewBinding(final ZixunfeiActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.civLawyerShow = Utils.findRequiredViewAsType(source, R.id.civ_lawyer_show, "field 'civLawyerShow'", CircleImageView.class);
    target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'tvLawyerName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // viewEtLine is only needed as a View because the watcher only recolours its background, so it
    // is looked up without a type cast.
    target.viewEtLine = Utils.findRequiredView(source, R.id.view_et_line, "field 'viewEtLine'");
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    // Held only so that unbind can clear the click listener on this same view.
    view7f07004f = view;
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
    ZixunfeiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.civLawyerShow = null;
    target.tvLawyerName = null;
    target.etMoney = null;
    target.viewEtLine = null;
    target.tvNotice = null;
    target.btnPay = null;

    view7f07004f.setOnClickListener(null);
    view7f07004f = null;
  }
}
