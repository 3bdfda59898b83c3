/*
 * Connects the activity's annotated fields to views in its layout and sends save-button clicks to
 * onViewClicked. unbind undoes all of it, and it may run only once.
 */
package com.example.lawyer_consult_android.module.mine.cropimg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.ClipImageView;
import com.example.lawyer_consult_android.weiget.ClipRoundView;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  private View viewSource;

  @UiThread
  public CropImageActivity_ViewBinding(CropImageActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // mismatches fail at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.srcPic = Utils.findRequiredViewAsType(source, R.id.src_pic, "field 'srcPic'", ClipImageView.class);
    target.clipview = Utils.findRequiredViewAsType(source, R.id.clipview, "field 'clipview'", ClipRoundView.class);
    // Kept in a field so that unbind can later detach the click listener.
    viewSource = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(viewSource, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The debouncing listener drops rapid repeat taps, so one tap triggers one save and upload.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropImageActivity target = this.target;
    // A second unbind call fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.srcPic = null;
    target.clipview = null;
    target.tvSave = null;

    // Removing the listener stops late clicks from reaching an activity whose fields are cleared.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
