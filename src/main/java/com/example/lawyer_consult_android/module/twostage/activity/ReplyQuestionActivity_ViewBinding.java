/*
 * Binds ReplyQuestionActivity's title bar, question text, answer input and submit button, and
 * routes submit clicks to its onViewClicked. The one-argument constructor uses the activity's
 * decor view as root. unbind nulls each field and detaches the button's listener, and it throws if
 * called a second time.
 */
package com.example.lawyer_consult_android.module.twostage.activity;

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

public class ReplyQuestionActivity_ViewBinding implements Unbinder {
  private ReplyQuestionActivity target;

  private View btnSubmitView;

  @UiThread
  public ReplyQuestionActivity_ViewBinding(ReplyQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyQuestionActivity_ViewBinding(final ReplyQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if its id is absent from source or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Kept untyped so it can be stored in btnSubmitView and given the listener; castView then
    // throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops repeat taps, which limits duplicate submits from fast double
    // taps.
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
    ReplyQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvQuestion = null;
    target.etContent = null;
    target.btnSubmit = null;

    // Removing the listener drops its captured reference to the activity before the stored view is
    // cleared.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
