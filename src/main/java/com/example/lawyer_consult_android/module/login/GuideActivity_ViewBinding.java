/*
 * ButterKnife binding for GuideActivity. The constructor looks up each bound view by id in the
 * given root, casts it into the activity's field, and attaches debounced click listeners that
 * forward to onViewClicked for the next text, the next image and the privacy link. unbind reverses
 * this by nulling every field and detaching those three listeners, and it may run only once per
 * binding.
 */
package com.example.lawyer_consult_android.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public class GuideActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the binding has already been released.
     */
    private GuideActivity target;

    /**
     * These three keep the clickable views so that unbind can remove their listeners later.
     */
    private View view7f0702fd;
    private View view7f070129;
    private View view7f070308;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so a layout missing any
        // bound view fails at bind time rather than with a later null.
        target.viewDecor = Utils.findRequiredView(source, R.id.view_decor, "field 'viewDecor'");
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f0702fd = view;
        // The debouncing listener drops a click that arrives before it re-enables itself on the
        // main thread, which adds a second guard on top of isClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.msvpGuide = Utils.findRequiredViewAsType(source, R.id.msvp_guide, "field 'msvpGuide'", ViewPager.class);
        target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", ImageView.class);
        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
        target.rlBottom01 = Utils.findRequiredViewAsType(source, R.id.rl_bottom_01, "field 'rlBottom01'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        view7f070129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottom02 = Utils.findRequiredViewAsType(source, R.id.rl_bottom_02, "field 'rlBottom02'", RelativeLayout.class);
        target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", ImageView.class);
        target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", ImageView.class);

        // tv_privacy has no field in the activity; it is looked up only to attach the click
        // forwarder.
        view = Utils.findRequiredView(source,R.id.tv_privacy,"method 'onViewClicked'");
        view7f070308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // A second call throws IllegalStateException, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewDecor = null;
        target.tvNext = null;
        target.msvpGuide = null;
        target.center = null;
        target.left = null;
        target.right = null;
        target.rlBottom01 = null;
        target.ivNext = null;
        target.rlBottom02 = null;
        target.start = null;
        target.end = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        view7f0702fd.setOnClickListener(null);
        view7f0702fd = null;
        view7f070129.setOnClickListener(null);
        view7f070129 = null;
        view7f070308.setOnClickListener(null);
        view7f070308 = null;

    }
}
