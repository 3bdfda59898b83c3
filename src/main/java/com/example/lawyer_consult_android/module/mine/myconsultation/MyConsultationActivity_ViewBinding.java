/*
 * Binds MyConsultationActivity's title, list and refresh-layout fields to their views by id, and
 * clears them again on unbind. The views must already be in the window when the constructor runs,
 * because each lookup is required and throws on a missing id or a wrong type.
 */
package com.example.lawyer_consult_android.module.mine.myconsultation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.lawyer_consult_android.weiget.PullDownRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyConsultationActivity_ViewBinding implements Unbinder {
    private MyConsultationActivity target;

    @UiThread
    public MyConsultationActivity_ViewBinding(MyConsultationActivity activity) {
        // The decor view is the root, so the whole window's view hierarchy is searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MyConsultationActivity_ViewBinding(MyConsultationActivity target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
        target.smrvConsultation = Utils.findRequiredViewAsType(source, R.id.smrv_consultation, "field 'smrvConsultation'", SwipeMenuRecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullDownRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyConsultationActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.smrvConsultation = null;
        target.refresh = null;
    }
}
