/*
 * Links EmojiFragment02's glEmoji field to the gl_emoji view and clears it in unbind. The
 * constructor fails if the view is absent or not a GridLayout. Because unbind nulls target before
 * clearing the field, calling it a second time throws IllegalStateException.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.emoji;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public class EmojiFragment02_ViewBinding implements Unbinder {
  private EmojiFragment02 target;

  @UiThread
  public EmojiFragment02_ViewBinding(EmojiFragment02 target, View source) {
    this.target = target;

    target.glEmoji = Utils.findRequiredViewAsType(source, R.id.gl_emoji, "field 'glEmoji'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiFragment02 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glEmoji = null;
  }
}
