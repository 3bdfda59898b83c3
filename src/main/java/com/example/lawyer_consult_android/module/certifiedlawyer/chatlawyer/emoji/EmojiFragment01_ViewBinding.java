/*
 * Links EmojiFragment01's glEmoji field to the gl_emoji view of the inflated layout and clears it
 * again. The constructor fails through findRequiredViewAsType if that view is missing or is not a
 * GridLayout. unbind drops its target reference before clearing, so a second unbind throws
 * IllegalStateException.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.emoji;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public class EmojiFragment01_ViewBinding implements Unbinder {
  private EmojiFragment01 target;

  @UiThread
  public EmojiFragment01_ViewBinding(EmojiFragment01 target, View source) {
    this.target = target;

    target.glEmoji = Utils.findRequiredViewAsType(source, R.id.gl_emoji, "field 'glEmoji'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiFragment01 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glEmoji = null;
  }
}
