/*
 * ButterKnife binding for LoginActivity: the constructor looks up each view in the source view,
 * assigns it to the matching activity field, and attaches click listeners that forward to
 * onViewClicked. unbind reverses that by nulling the activity fields, detaching every listener and
 * dropping its own references. It must run at most once, because a second call finds target null
 * and throws.
 */
package com.example.lawyer_consult_android.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.MyScrollViewPager;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private LoginActivity target;

  /**
   * Clicked views are kept here, separate from the activity fields, so unbind can detach their
   * listeners even after those fields are nulled.
   */
  private View tvSelectQrcodeLoginView;
  private View tvSelectPasswordLoginView;
  private View btnLoginView;
  private View tvRegisterView;
  private View tvForgetPasswordView;
  private View ivLoginWechatView;
  private View tvPrivacyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the description string when the id is
    // missing from the source, so a layout lacking any of these ids fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    view = Utils.findRequiredView(source, R.id.tv_select_qrcode_login, "field 'tvSelectQrcodeLogin' and method 'onViewClicked'");
    target.tvSelectQrcodeLogin = Utils.castView(view, R.id.tv_select_qrcode_login, "field 'tvSelectQrcodeLogin'", TextView.class);
    tvSelectQrcodeLoginView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one is handled,
    // so a double tap on login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_password_login, "field 'tvSelectPasswordLogin' and method 'onViewClicked'");
    target.tvSelectPasswordLogin = Utils.castView(view, R.id.tv_select_password_login, "field 'tvSelectPasswordLogin'", TextView.class);
    tvSelectPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'ivLoginWechat' and method 'onViewClicked'");
    target.ivLoginWechat = Utils.castView(view, R.id.iv_login_wechat, "field 'ivLoginWechat'", ImageView.class);
    ivLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mvpLogin = Utils.findRequiredViewAsType(source, R.id.mvp_login, "field 'mvpLogin'", MyScrollViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The privacy link is bound for clicks only and has no activity field, so unbind detaches its
    // listener but has no field to null.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is read and cleared first, so a second unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSelectQrcodeLogin = null;
    target.tvSelectPasswordLogin = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForgetPassword = null;
    target.ivLoginWechat = null;
    target.mvpLogin = null;
    target.rootView = null;
    target.llBottom = null;

    // Listeners are removed so the views no longer forward clicks to the activity after unbinding.
    tvSelectQrcodeLoginView.setOnClickListener(null);
    tvSelectQrcodeLoginView = null;
    tvSelectPasswordLoginView.setOnClickListener(null);
    tvSelectPasswordLoginView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    ivLoginWechatView.setOnClickListener(null);
    ivLoginWechatView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
