/*
 * Wires AskZixunfeiActivity's annotated fields to their views and the pay button's click to
 * onViewClicked, then undoes it. The constructor looks up each view by id under the given root and
 * casts it to the field's type. It attaches a debouncing click listener that drops rapid repeat
 * clicks. unbind clears the fields and the listener and may run only once.
 */
package com.example.lawyer_consult_android.module.twostage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AskZixunfeiActivity_ViewBinding implements Unbinder {
    private AskZixunfeiActivity target;

    private View btnPayView;

    @UiThread
    public AskZixunfeiActivity_ViewBinding(AskZixunfeiActivity activity) {
        // With no root given, lookups run against the activity window's decor view, so the layout
        // must already be set when this is called.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AskZixunfeiActivity_ViewBinding(AskZixunfeiActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
        target.civLawyerShow = Utils.findRequiredViewAsType(source, R.id.civ_lawyer_show, "field 'civLawyerShow'", CircleImageView.class);
        target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'tvLawyerName'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        // btn_pay is found once and used both for the field and for the click listener; a missing
        // id makes the lookup throw with the quoted description.
        View view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        btnPayView = view;
        btnPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AskZixunfeiActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.civLawyerShow = null;
        target.tvLawyerName = null;
        target.etMoney = null;
        target.btnPay = null;

        // The listener captured target, so it is detached before the reference is dropped; later
        // taps no longer reach the activity.
        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
