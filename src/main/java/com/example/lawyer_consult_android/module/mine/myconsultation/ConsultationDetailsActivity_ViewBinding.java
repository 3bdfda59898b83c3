/*
 * Binds the consultation-details screen's views into fields of ConsultationDetailsActivity by id,
 * and wires the unlock button's click to the activity's onViewClicked method. The constructor must
 * run after the activity's layout is in the window, because every lookup is required and fails on
 * a missing id or a wrong view type. unbind reverses the binding exactly once: it clears each
 * field and detaches the click listener, so the views no longer hold the activity.
 */
package com.example.lawyer_consult_android.module.mine.myconsultation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.lawyer_consult_android.weiget.PullDownRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConsultationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind call is detected.
     */
    private ConsultationDetailsActivity target;
    /**
     * Kept only so that unbind can remove the listener from this same view later, since that
     * listener captures the activity.
     */
    private View unlockNowView;

    @UiThread
    public ConsultationDetailsActivity_ViewBinding(ConsultationDetailsActivity activity) {
        // The window's decor view is the search root, so ids anywhere in the activity's content
        // are found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ConsultationDetailsActivity_ViewBinding(final ConsultationDetailsActivity target, View source) {
        this.target = target;
        // ButterKnife's required lookups throw IllegalStateException when the id is absent or the
        // view has another type, and the quoted text names the field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
        target.civUserShow = Utils.findRequiredViewAsType(source, R.id.civ_user_show, "field 'civUserShow'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvConsultationTag = Utils.findRequiredViewAsType(source, R.id.tv_consultation_tag, "field 'tvConsultationTag'", TextView.class);
        target.tvConsQuestion = Utils.findRequiredViewAsType(source, R.id.tv_cons_question, "field 'tvConsQuestion'", TextView.class);
        target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
        target.tvLocked = Utils.findRequiredViewAsType(source, R.id.tv_locked, "field 'tvLocked'", TextView.class);
        // The button is looked up once as a plain View, so the same instance serves both the field
        // and the click listener; the text names both for the error message.
        View view = Utils.findRequiredView(source, R.id.btn_unlock_now, "field 'btnUnlockNow' and method 'onViewClicked'");
        target.btnUnlockNow = Utils.castView(view, R.id.btn_unlock_now, "field 'btnUnlockNow'", Button.class);
        this.unlockNowView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.llLocked = Utils.findRequiredViewAsType(source, R.id.ll_locked, "field 'llLocked'", LinearLayout.class);
        target.smrvReply = Utils.findRequiredViewAsType(source, R.id.smrv_reply, "field 'smrvReply'", SwipeMenuRecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullDownRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and set to null before the activity's fields are cleared,
        // so a repeat call throws instead of clearing twice.
        ConsultationDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.civUserShow = null;
        target.tvUserName = null;
        target.tvTime = null;
        target.tvConsultationTag = null;
        target.tvConsQuestion = null;
        target.tvReplyCount = null;
        target.tvLocked = null;
        target.btnUnlockNow = null;
        target.llLocked = null;
        target.smrvReply = null;
        target.refresh = null;
        target.scrollView = null;
        // Removing the listener drops the anonymous listener, and with it the activity reference
        // that listener holds.
        this.unlockNowView.setOnClickListener(null);
        this.unlockNowView = null;
    }
}
