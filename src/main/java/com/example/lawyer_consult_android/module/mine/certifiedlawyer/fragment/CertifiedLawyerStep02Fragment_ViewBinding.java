/*
 * Binds the step-two fragment's two add-image views, its next button and its two preview images by
 * id, sending clicks on the first three to onViewClicked. unbind clears all five fields, detaches
 * the three listeners and throws if called a second time.
 */
package com.example.lawyer_consult_android.module.mine.certifiedlawyer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public class CertifiedLawyerStep02Fragment_ViewBinding implements Unbinder {
    private CertifiedLawyerStep02Fragment target;

    /**
     * Held only so unbind can detach the listeners set in the constructor.
     */
    private View view7f0700fc;
    private View view7f0700fe;
    private View view7f07004e;

    @UiThread
    public CertifiedLawyerStep02Fragment_ViewBinding(final CertifiedLawyerStep02Fragment target, View source) {
        this.target = target;

        View view;
        // The add-front view is fetched untyped and then cast, so one reference serves the field,
        // the stored view and the listener.
        view = Utils.findRequiredView(source, R.id.iv_add_front, "field 'ivAddFront' and method 'onViewClicked'");
        target.ivAddFront = Utils.castView(view, R.id.iv_add_front, "field 'ivAddFront'", ImageView.class);
        view7f0700fc = view;
        // Each listener passes the clicked view on, and onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_oppsite, "field 'ivAddOppsite' and method 'onViewClicked'");
        target.ivAddOppsite = Utils.castView(view, R.id.iv_add_oppsite, "field 'ivAddOppsite'", ImageView.class);
        view7f0700fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view7f07004e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Preview images get no listener; setImage fills them.
        target.ivImageShow01 = Utils.findRequiredViewAsType(source, R.id.iv_image_show_01, "field 'ivImageShow01'", ImageView.class);
        target.ivImageShow02 = Utils.findRequiredViewAsType(source, R.id.iv_image_show_02, "field 'ivImageShow02'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CertifiedLawyerStep02Fragment target = this.target;
        // target is cleared first, so any later unbind fails here instead of touching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAddFront = null;
        target.ivAddOppsite = null;
        target.btnNext = null;
        target.ivImageShow01 = null;
        target.ivImageShow02 = null;

        view7f0700fc.setOnClickListener(null);
        view7f0700fc = null;
        view7f0700fe.setOnClickListener(null);
        view7f0700fe = null;
        view7f07004e.setOnClickListener(null);
        view7f07004e = null;
    }
}
