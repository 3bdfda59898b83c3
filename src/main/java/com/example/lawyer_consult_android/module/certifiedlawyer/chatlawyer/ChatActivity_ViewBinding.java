/*
 * Finds each chat-screen view under the given root and stores it in the matching ChatActivity
 * field, failing as soon as any id is missing or has the wrong view type. Ten of these views also
 * get a debounced click listener that forwards to target.onViewClicked(v), so the activity tells
 * the buttons apart by the view it receives. Those ten views are also kept in private fields here
 * so that unbind can detach their listeners after the activity's own fields are nulled. Each
 * binding may be unbound exactly once.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

public final class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; setting it to null is what marks this binding
   * as cleared.
   */
  private ChatActivity target;

  /**
   * Each ...ClickView field holds its own reference to a view that has a listener, because unbind
   * nulls the activity's fields before it detaches the listeners.
   */
  private View llChatPaymoneyClickView;

  private View llChatPhoneClickView;

  private View llChatEvaluateClickView;

  private View llChatComplaintClickView;

  private View ivChatExpressionClickView;

  private View ivChatExtendClickView;

  private View ivSelectPhotosClickView;

  private View ivTakePhotoClickView;

  private View tvChatSendClickView;

  private View tvSendClickView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener: it is found, cast into the activity field,
    // stored in its ClickView field, and then given a listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
    // The description text names both the field and the handler, so a missing id produces an error
    // that says what the view was needed for.
    view = Utils.findRequiredView(source, R.id.ll_chat_paymoney, "field 'llChatPaymoney' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and fails at bind time, not later at
    // first use.
    target.llChatPaymoney = Utils.castView(view, R.id.ll_chat_paymoney, "field 'llChatPaymoney'", LinearLayout.class);
    llChatPaymoneyClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before an earlier
    // debounced click has finished, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same handler, which has to branch on v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_phone, "field 'llChatPhone' and method 'onViewClicked'");
    target.llChatPhone = Utils.castView(view, R.id.ll_chat_phone, "field 'llChatPhone'", LinearLayout.class);
    llChatPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_evaluate, "field 'llChatEvaluate' and method 'onViewClicked'");
    target.llChatEvaluate = Utils.castView(view, R.id.ll_chat_evaluate, "field 'llChatEvaluate'", LinearLayout.class);
    llChatEvaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_complaint, "field 'llChatComplaint' and method 'onViewClicked'");
    target.llChatComplaint = Utils.castView(view, R.id.ll_chat_complaint, "field 'llChatComplaint'", LinearLayout.class);
    llChatComplaintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so they have no ClickView field and
    // unbind only nulls them.
    target.etChatMsg = Utils.findRequiredViewAsType(source, R.id.et_chat_msg, "field 'etChatMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_chat_expression, "field 'ivChatExpression' and method 'onViewClicked'");
    target.ivChatExpression = Utils.castView(view, R.id.iv_chat_expression, "field 'ivChatExpression'", ImageView.class);
    ivChatExpressionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_extend, "field 'ivChatExtend' and method 'onViewClicked'");
    target.ivChatExtend = Utils.castView(view, R.id.iv_chat_extend, "field 'ivChatExtend'", ImageView.class);
    ivChatExtendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvChatRecord = Utils.findRequiredViewAsType(source, R.id.rv_chat_record, "field 'rvChatRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_photos, "field 'ivSelectPhotos' and method 'onViewClicked'");
    target.ivSelectPhotos = Utils.castView(view, R.id.iv_select_photos, "field 'ivSelectPhotos'", ImageView.class);
    ivSelectPhotosClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'onViewClicked'");
    target.ivTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
    ivTakePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llChatExtend = Utils.findRequiredViewAsType(source, R.id.ll_chat_extend, "field 'llChatExtend'", LinearLayout.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_chat_send, "field 'tvChatSend' and method 'onViewClicked'");
    target.tvChatSend = Utils.castView(view, R.id.tv_chat_send, "field 'tvChatSend'", TextView.class);
    tvChatSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'llRoot'", LinearLayout.class);
    target.vpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'vpEmoji'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlEmoji = Utils.findRequiredViewAsType(source, R.id.rl_emoji, "field 'rlEmoji'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind, or one on a binding already cleared, throws instead of failing on null
    // listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that if a later step throws, the binding still counts as cleared.
    this.target = null;

    // Nulling the view fields means the activity no longer holds views after it is torn down.
    target.title = null;
    target.llChatPaymoney = null;
    target.llChatPhone = null;
    target.llChatEvaluate = null;
    target.llChatComplaint = null;
    target.etChatMsg = null;
    target.ivChatExpression = null;
    target.ivChatExtend = null;
    target.rvChatRecord = null;
    target.ivSelectPhotos = null;
    target.ivTakePhoto = null;
    target.llChatExtend = null;
    target.llInput = null;
    target.tvChatSend = null;
    target.llRoot = null;
    target.vpEmoji = null;
    target.tvSend = null;
    target.rlEmoji = null;

    // Each anonymous listener captures the activity, so detaching it stops the view from keeping
    // the activity reachable.
    llChatPaymoneyClickView.setOnClickListener(null);
    llChatPaymoneyClickView = null;
    llChatPhoneClickView.setOnClickListener(null);
    llChatPhoneClickView = null;
    llChatEvaluateClickView.setOnClickListener(null);
    llChatEvaluateClickView = null;
    llChatComplaintClickView.setOnClickListener(null);
    llChatComplaintClickView = null;
    ivChatExpressionClickView.setOnClickListener(null);
    ivChatExpressionClickView = null;
    ivChatExtendClickView.setOnClickListener(null);
    ivChatExtendClickView = null;
    ivSelectPhotosClickView.setOnClickListener(null);
    ivSelectPhotosClickView = null;
    ivTakePhotoClickView.setOnClickListener(null);
    ivTakePhotoClickView = null;
    tvChatSendClickView.setOnClickListener(null);
    tvChatSendClickView = null;
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;
  }
}
