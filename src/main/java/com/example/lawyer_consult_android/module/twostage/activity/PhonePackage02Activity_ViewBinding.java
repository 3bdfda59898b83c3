/*
 * Fills the activity's annotated view fields from the given root view and routes clicks on the
 * three package rows and the pay button to onViewClicked. The one-argument constructor uses the
 * activity's window decor view as the root. unbind undoes everything by clearing the fields and
 * click listeners, and it can run only once.
 */
package com.example.lawyer_consult_android.module.twostage.activity;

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
import com.example.lawyer_consult_android.weiget.PublicTitle;

public class PhonePackage02Activity_ViewBinding implements Unbinder {
    private PhonePackage02Activity target;

    /**
     * Views that received click listeners, kept so unbind can detach them.
     */
    private View view7f070189;
    private View view7f07018a;
    private View view7f07018b;
    private View view7f07004f;

    @UiThread
    public PhonePackage02Activity_ViewBinding(PhonePackage02Activity target) {
        // Using the decor view means the views are found anywhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhonePackage02Activity_ViewBinding(final PhonePackage02Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an error naming the field if the id is missing or the view has the
        // wrong type, so the layout must contain every id listed here.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
        target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'tvLawyerName'", TextView.class);
        target.etLawyerPhone = Utils.findRequiredViewAsType(source, R.id.et_lawyer_phone, "field 'etLawyerPhone'", EditText.class);
        target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
        // For clickable views, the view is found once, cast to the field type, remembered in its
        // own field and given a DebouncingOnClickListener, which filters rapid repeat clicks
        // before calling onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_package_01, "field 'llPackage01' and method 'onViewClicked'");
        target.llPackage01 = Utils.castView(view, R.id.ll_package_01, "field 'llPackage01'", LinearLayout.class);
        view7f070189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_package_02, "field 'llPackage02' and method 'onViewClicked'");
        target.llPackage02 = Utils.castView(view, R.id.ll_package_02, "field 'llPackage02'", LinearLayout.class);
        view7f07018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_package_03, "field 'llPackage03' and method 'onViewClicked'");
        target.llPackage03 = Utils.castView(view, R.id.ll_package_03, "field 'llPackage03'", LinearLayout.class);
        view7f07018b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        view7f07004f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMoney01 = Utils.findRequiredViewAsType(source, R.id.tv_money_01, "field 'tvMoney01'", TextView.class);
        target.tvMoney02 = Utils.findRequiredViewAsType(source, R.id.tv_money_02, "field 'tvMoney02'", TextView.class);
        target.tvMoney03 = Utils.findRequiredViewAsType(source, R.id.tv_money_03, "field 'tvMoney03'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhonePackage02Activity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvLawyerName = null;
        target.etLawyerPhone = null;
        target.tv01 = null;
        target.llPackage01 = null;
        target.tv02 = null;
        target.llPackage02 = null;
        target.tv03 = null;
        target.llPackage03 = null;
        target.btnPay = null;
        target.tvMoney01 = null;
        target.tvMoney02 = null;
        target.tvMoney03 = null;

        // Detaching the listeners removes the views' references to the activity after unbinding.
        view7f070189.setOnClickListener(null);
        view7f070189 = null;
        view7f07018a.setOnClickListener(null);
        view7f07018a = null;
        view7f07018b.setOnClickListener(null);
        view7f07018b = null;
        view7f07004f.setOnClickListener(null);
        view7f07004f = null;
    }
}
