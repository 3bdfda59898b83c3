/*
 * Binds a SpecialFragment's decor view and menu recycler view by id, and unbind() clears both
 * fields once, throwing if it is called a second time.
 */
package com.example.lawyer_consult_android.module.special;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public class SpecialFragment_ViewBinding implements Unbinder {
  private SpecialFragment target;

  @UiThread
  public SpecialFragment_ViewBinding(SpecialFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id fails here with an exception naming
    // the field.
    target.viewDecor = Utils.findRequiredViewAsType(source, R.id.view_decor, "field 'viewDecor'", View.class);
    target.rvSpecialMenu = Utils.findRequiredViewAsType(source, R.id.rv_special_menu, "field 'rvSpecialMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released.
    this.target = null;

    target.viewDecor = null;
    target.rvSpecialMenu = null;
  }
}
