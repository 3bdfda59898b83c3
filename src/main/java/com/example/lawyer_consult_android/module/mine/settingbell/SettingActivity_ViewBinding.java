/*
 * Binds SettingActivity's annotated fields and sends clicks on its four clickable views to
 * onViewClicked. The constructor looks up each id under the source view using ButterKnife's
 * required-view helpers, which throw if an id is missing or has the wrong type. It keeps the four
 * clickable views so that unbind can detach their listeners. unbind nulls the target's fields and
 * works only once.
 */
package com.example.lawyer_consult_android.module.mine.settingbell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which acts as the guard against unbinding twice.
   */
  private SettingActivity target;

  /**
   * These four references exist only so that unbind can remove the click listeners it set.
   */
  private View clearDataClickView;
  private View modifyPasswordClickView;
  private View versionClickView;
  private View quitLoginClickView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is used as the root, so every id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    // The lookup and the typed cast are separate steps so the same View reference can be stored
    // and given a listener. The description string is used in the error message if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.ll_modify_password, "field 'llModifyPassword' and method 'onViewClicked'");
    target.llModifyPassword = Utils.castView(view, R.id.ll_modify_password, "field 'llModifyPassword'", LinearLayout.class);
    modifyPasswordClickView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same method, which then chooses its action with a
        // switch on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    versionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_data, "field 'llClearData' and method 'onViewClicked'");
    target.llClearData = Utils.castView(view, R.id.ll_clear_data, "field 'llClearData'", LinearLayout.class);
    clearDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit_login, "field 'tvQuitLogin' and method 'onViewClicked'");
    target.tvQuitLogin = Utils.castView(view, R.id.tv_quit_login, "field 'tvQuitLogin'", TextView.class);
    quitLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two TextViews have no click handler, so they only get a typed lookup and are not
    // tracked for unbind.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llModifyPassword = null;
    target.llVersion = null;
    target.llClearData = null;
    target.tvQuitLogin = null;
    target.tvVersion = null;
    target.tvData = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, so the views no
    // longer keep it reachable.
    clearDataClickView.setOnClickListener(null);
    clearDataClickView = null;
    modifyPasswordClickView.setOnClickListener(null);
    modifyPasswordClickView = null;
    versionClickView.setOnClickListener(null);
    versionClickView = null;
    quitLoginClickView.setOnClickListener(null);
    quitLoginClickView = null;
  }
}
