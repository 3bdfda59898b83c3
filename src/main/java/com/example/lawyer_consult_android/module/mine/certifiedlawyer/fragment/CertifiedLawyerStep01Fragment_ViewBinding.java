/*
 * Binds the step-one fragment's views by id and routes clicks on the city row, the specialty row
 * and the next button to its onViewClicked. The constructor fills the fragment's fields and keeps
 * the three clickable views; unbind later clears those fields and detaches the listeners, and may
 * run only once.
 */
package com.example.lawyer_consult_android.module.mine.certifiedlawyer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public class CertifiedLawyerStep01Fragment_ViewBinding implements Unbinder {
    private CertifiedLawyerStep01Fragment target;

    /**
     * Kept so unbind can remove the click listeners that the constructor attached.
     */
    private View view7f07016b;
    private View view7f07015d;
    private View view7f07004e;

    @UiThread
    public CertifiedLawyerStep01Fragment_ViewBinding(final CertifiedLawyerStep01Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // string names the field in that error.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etOffice = Utils.findRequiredViewAsType(source, R.id.et_office, "field 'etOffice'", EditText.class);
        target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
        // Click targets are found as plain views first so the same reference can be stored and
        // given a listener, then cast for the field.
        view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
        target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        view7f07016b = view;
        // DebouncingOnClickListener forwards to doClick, which passes on the clicked view so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_accomplish, "field 'llAccomplish' and method 'onViewClicked'");
        target.llAccomplish = Utils.castView(view, R.id.ll_accomplish, "field 'llAccomplish'", LinearLayout.class);
        view7f07015d = view;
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
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'tvGoodAt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CertifiedLawyerStep01Fragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.etEmail = null;
        target.etOffice = null;
        target.etJob = null;
        target.llCity = null;
        target.llAccomplish = null;
        target.btnNext = null;
        target.tvCity = null;
        target.tvGoodAt = null;

        // Removing the listeners drops their references back to the fragment.
        view7f07016b.setOnClickListener(null);
        view7f07016b = null;
        view7f07015d.setOnClickListener(null);
        view7f07015d = null;
        view7f07004e.setOnClickListener(null);
        view7f07004e = null;
    }
}
