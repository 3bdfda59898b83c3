/*
 * Connects ChatActivity's nine view fields and ten click targets to the layout, and disconnects
 * them again. The constructor finds each required view under the root, failing with the quoted
 * description if an id is missing. Each click target gets its own DebouncingOnClickListener, which
 * calls the single onViewClicked(View) with the tapped view, so the activity tells the buttons
 * apart by id. unbind nulls every field, removes every listener, and throws if called a second
 * time.
 */
package com.example.lawyer_consult_android.module.twostage.activity;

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
     * Held only until unbind; setting it to null marks this binding as spent.
     */
    private ChatActivity target;

    /**
     * Kept so unbind can remove each listener. Eight of these ten views have no field in the
     * activity, so these references are the only way to reach them later.
     */
    private View ivChatExtendView;
    private View tvChatSendView;
    private View selectPhotosView;
    private View takePhotoView;
    private View sendView;
    private View chatExpressionView;
    private View caseRegistrationView;
    private View phoneAskView;
    private View paymoneyAskView;
    private View herConsultationView;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity activity) {
        // The window's decor view serves as the lookup root, so the activity's content view must
        // be set before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        // title and etChatMsg are only found and cast; they get no listener here.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
        target.etChatMsg = Utils.findRequiredViewAsType(source, R.id.et_chat_msg, "field 'etChatMsg'", EditText.class);
        // Targets that are also fields are found once, cast for the field and kept for the
        // listener; the local view is reused for the next such target, tvChatSend.
        View view = Utils.findRequiredView(source, R.id.iv_chat_extend, "field 'ivChatExtend' and method 'onViewClicked'");
        target.ivChatExtend = Utils.castView(view, R.id.iv_chat_extend, "field 'ivChatExtend'", ImageView.class);
        ivChatExtendView = view;
        ivChatExtendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every target forwards the tapped view itself, so the one handler can tell the
                // ten targets apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // Field-only lookups are cast to their layout types; a view of another type makes the
        // lookup throw here rather than later in the activity.
        target.rvChatRecord = Utils.findRequiredViewAsType(source, R.id.rv_chat_record, "field 'rvChatRecord'", RecyclerView.class);
        target.llChatExtend = Utils.findRequiredViewAsType(source, R.id.ll_chat_extend, "field 'llChatExtend'", LinearLayout.class);
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_chat_send, "field 'tvChatSend' and method 'onViewClicked'");
        target.tvChatSend = Utils.castView(view, R.id.tv_chat_send, "field 'tvChatSend'", TextView.class);
        tvChatSendView = view;
        tvChatSendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'vpEmoji'", ViewPager.class);
        target.rlEmoji = Utils.findRequiredViewAsType(source, R.id.rl_emoji, "field 'rlEmoji'", RelativeLayout.class);
        // Method-only target: the description names only onViewClicked because no field receives
        // the view, and the binding's own reference is what lets unbind detach it.
        selectPhotosView = Utils.findRequiredView(source, R.id.iv_select_photos, "method 'onViewClicked'");
        selectPhotosView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        takePhotoView = Utils.findRequiredView(source, R.id.iv_take_photo, "method 'onViewClicked'");
        takePhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        sendView = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        sendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        chatExpressionView = Utils.findRequiredView(source, R.id.iv_chat_expression, "method 'onViewClicked'");
        chatExpressionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same pattern covers the remaining click targets: each is found, kept in this binding
        // and given its own debouncing listener that forwards to onViewClicked.
        caseRegistrationView = Utils.findRequiredView(source, R.id.ll_chat_case_registration, "method 'onViewClicked'");
        caseRegistrationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        phoneAskView = Utils.findRequiredView(source, R.id.ll_chat_phone_ask, "method 'onViewClicked'");
        phoneAskView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        paymoneyAskView = Utils.findRequiredView(source, R.id.ll_chat_paymoney_ask, "method 'onViewClicked'");
        paymoneyAskView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        herConsultationView = Utils.findRequiredView(source, R.id.ll_chat_her_consultation, "method 'onViewClicked'");
        herConsultationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is copied to a local and this.target is cleared before anything else, so a
     * repeated call sees null and throws instead of nulling fields again.
     */
    @Override
    public void unbind() {
        ChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nine fields are set to null, so the activity keeps no references to these views once
        // unbound.
        target.title = null;
        target.etChatMsg = null;
        target.ivChatExtend = null;
        target.rvChatRecord = null;
        target.llChatExtend = null;
        target.llInput = null;
        target.tvChatSend = null;
        target.vpEmoji = null;
        target.rlEmoji = null;

        // Each listener captured target, so it is detached before its view reference is dropped;
        // after this, taps on these views no longer reach the activity.
        ivChatExtendView.setOnClickListener(null);
        ivChatExtendView = null;
        tvChatSendView.setOnClickListener(null);
        tvChatSendView = null;
        selectPhotosView.setOnClickListener(null);
        selectPhotosView = null;
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        chatExpressionView.setOnClickListener(null);
        chatExpressionView = null;
        caseRegistrationView.setOnClickListener(null);
        caseRegistrationView = null;
        phoneAskView.setOnClickListener(null);
        phoneAskView = null;
        paymoneyAskView.setOnClickListener(null);
        paymoneyAskView = null;
        herConsultationView.setOnClickListener(null);
        herConsultationView = null;
    }
}
