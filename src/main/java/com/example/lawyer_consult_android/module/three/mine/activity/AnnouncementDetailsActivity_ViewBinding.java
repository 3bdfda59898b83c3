/*
 * Assigns AnnouncementDetailsActivity's three text views by id and clears them in unbind. None of
 * them is clickable, so no listeners are set or removed.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public final class AnnouncementDetailsActivity_ViewBinding implements Unbinder {
  private AnnouncementDetailsActivity target;

  @UiThread
  public AnnouncementDetailsActivity_ViewBinding(AnnouncementDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementDetailsActivity_ViewBinding(AnnouncementDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when its id is absent from the layout or
    // the view is not a TextView.
    target.tvAnnouncementTitle = Utils.findRequiredViewAsType(source, R.id.tv_announcement_title, "field 'tvAnnouncementTitle'", TextView.class);
    target.tvAnnouncementDate = Utils.findRequiredViewAsType(source, R.id.tv_announcement_date, "field 'tvAnnouncementDate'", TextView.class);
    target.tvAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.tv_announcement_content, "field 'tvAnnouncementContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementDetailsActivity target = this.target;
    // A repeated unbind throws, because target becomes null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnnouncementTitle = null;
    target.tvAnnouncementDate = null;
    target.tvAnnouncementContent = null;
  }
}
