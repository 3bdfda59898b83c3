/*
 * Binds the edit-profile activity's views into its fields and routes clicks on five rows to the
 * activity's one onViewClicked handler, then undoes this on unbind. The two-argument constructor
 * looks up every view under source and casts each to its declared type. For each clickable row it
 * also keeps the found View in a private field, so unbind can later detach that row's listener.
 * unbind may run once per binding: it drops the target reference first, nulls every bound field on
 * the activity, then removes and forgets the five listeners.
 */
package com.example.lawyer_consult_android.module.mine.editperson;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditPersonActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private EditPersonActivity target;

  /**
   * Kept only so unbind can remove this row's click listener; the four View fields below serve the
   * same purpose for their rows.
   */
  private View llPerIconView;

  private View llPerNikeView;

  private View llPerEmailView;

  private View llPerWechatView;

  private View llPerAddressView;

  @UiThread
  public EditPersonActivity_ViewBinding(EditPersonActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonActivity_ViewBinding(final EditPersonActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the row is looked up once, cast into the target's field and
    // stored for later listener removal.
    View view;
    // ButterKnife's Utils throws if the id is not found or the view has another type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    view = Utils.findRequiredView(source, R.id.ll_per_icon, "field 'llPerIcon' and method 'onViewClicked'");
    target.llPerIcon = Utils.castView(view, R.id.ll_per_icon, "field 'llPerIcon'", LinearLayout.class);
    llPerIconView = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive before the previous
    // click has been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five rows share this handler, so onViewClicked must tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_per_nike, "field 'llPerNike' and method 'onViewClicked'");
    target.llPerNike = Utils.castView(view, R.id.ll_per_nike, "field 'llPerNike'", LinearLayout.class);
    llPerNikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone row is bound as a field only: it gets no click listener here and so needs no
    // stored View for unbind.
    target.llPerPhone = Utils.findRequiredViewAsType(source, R.id.ll_per_phone, "field 'llPerPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_per_email, "field 'llPerEmail' and method 'onViewClicked'");
    target.llPerEmail = Utils.castView(view, R.id.ll_per_email, "field 'llPerEmail'", LinearLayout.class);
    llPerEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_per_wechat, "field 'llPerWechat' and method 'onViewClicked'");
    target.llPerWechat = Utils.castView(view, R.id.ll_per_wechat, "field 'llPerWechat'", LinearLayout.class);
    llPerWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_per_address, "field 'llPerAddress' and method 'onViewClicked'");
    target.llPerAddress = Utils.castView(view, R.id.ll_per_address, "field 'llPerAddress'", LinearLayout.class);
    llPerAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound for display only and get no listeners.
    target.civMineIcon = Utils.findRequiredViewAsType(source, R.id.civ_mine_icon, "field 'civMineIcon'", CircleImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
    target.tvMineEmail = Utils.findRequiredViewAsType(source, R.id.tv_mine_email, "field 'tvMineEmail'", TextView.class);
    target.tvIsBund = Utils.findRequiredViewAsType(source, R.id.tv_is_bund, "field 'tvIsBund'", TextView.class);
    target.ivIsBundMore = Utils.findRequiredViewAsType(source, R.id.iv_is_bund_more, "field 'ivIsBundMore'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonActivity target = this.target;
    // A second unbind, or unbind after a failed clear, throws here instead of touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind fails the null check above.
    this.target = null;

    target.title = null;
    target.llPerIcon = null;
    target.llPerNike = null;
    target.llPerPhone = null;
    target.llPerEmail = null;
    target.llPerWechat = null;
    target.llPerAddress = null;
    target.civMineIcon = null;
    target.tvMineName = null;
    target.tvMinePhone = null;
    target.tvMineEmail = null;
    target.tvIsBund = null;
    target.ivIsBundMore = null;
    target.tvAddress = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // held by the row view.
    llPerIconView.setOnClickListener(null);
    llPerIconView = null;
    llPerNikeView.setOnClickListener(null);
    llPerNikeView = null;
    llPerEmailView.setOnClickListener(null);
    llPerEmailView = null;
    llPerWechatView.setOnClickListener(null);
    llPerWechatView = null;
    llPerAddressView.setOnClickListener(null);
    llPerAddressView = null;
  }
}
