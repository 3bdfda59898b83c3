/*
 * Binds the consultation fragment's layout to its fields and click handling, and undoes that
 * binding later. The constructor looks up each view by id in source and assigns it to the matching
 * field on the target fragment. For clickable views it also attaches a debouncing listener that
 * routes the click to target.onViewClicked, which tells them apart by the view passed in.
 * Clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after the fragment's references are cleared. unbind may be called only once, after the
 * constructor.
 */
package com.example.lawyer_consult_android.module.consult;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.gongwen.marqueen.SimpleMarqueeView;

public final class ConsulationFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ConsulationFragment target;

    /**
     * These ten fields hold the clickable views so unbind can remove their listeners, even though
     * two of them, the free-consult and publish buttons, have no field on the fragment.
     */
    private View llSelectQuestionTypeView;
    private View tvMoney20View;
    private View tvMoney38View;
    private View tvMoney50View;
    private View tvMoney68View;
    private View tvMoney88View;
    private View tvMoney128View;
    private View llAddMoneyView;
    private View btnFreeZixunView;
    private View btnPublishNowView;

    @UiThread
    public ConsulationFragment_ViewBinding(final ConsulationFragment target, View source) {
        this.target = target;

        // A single local is reused for each clickable view: it is looked up once, cast into the
        // fragment field, stored for unbind, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_select_question_type, "field 'llSelectQuestionType' and method 'onViewClicked'");
        target.llSelectQuestionType = Utils.castView(view, R.id.ll_select_question_type, "field 'llSelectQuestionType'", LinearLayout.class);
        llSelectQuestionTypeView = view;
        // DebouncingOnClickListener calls doClick, so every clickable view ends in the same
        // onViewClicked handler, with the clicked view as argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that are only read or changed in code are looked up and cast in one step and get
        // no listener.
        target.etQuestionDescribe = Utils.findRequiredViewAsType(source, R.id.et_question_describe, "field 'etQuestionDescribe'", EditText.class);
        target.tvTxtCount = Utils.findRequiredViewAsType(source, R.id.tv_txt_count, "field 'tvTxtCount'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        // The six preset amount views are bound the same way; all share onViewClicked, so the
        // handler tells them apart only by the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_money_20, "field 'tvMoney20' and method 'onViewClicked'");
        target.tvMoney20 = Utils.castView(view, R.id.tv_money_20, "field 'tvMoney20'", TextView.class);
        tvMoney20View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_money_38, "field 'tvMoney38' and method 'onViewClicked'");
        target.tvMoney38 = Utils.castView(view, R.id.tv_money_38, "field 'tvMoney38'", TextView.class);
        tvMoney38View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_money_50, "field 'tvMoney50' and method 'onViewClicked'");
        target.tvMoney50 = Utils.castView(view, R.id.tv_money_50, "field 'tvMoney50'", TextView.class);
        tvMoney50View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_money_68, "field 'tvMoney68' and method 'onViewClicked'");
        target.tvMoney68 = Utils.castView(view, R.id.tv_money_68, "field 'tvMoney68'", TextView.class);
        tvMoney68View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_money_88, "field 'tvMoney88' and method 'onViewClicked'");
        target.tvMoney88 = Utils.castView(view, R.id.tv_money_88, "field 'tvMoney88'", TextView.class);
        tvMoney88View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_money_128, "field 'tvMoney128' and method 'onViewClicked'");
        target.tvMoney128 = Utils.castView(view, R.id.tv_money_128, "field 'tvMoney128'", TextView.class);
        tvMoney128View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.ivAddSelect = Utils.findRequiredViewAsType(source, R.id.iv_add_select, "field 'ivAddSelect'", ImageView.class);
        // The add-money area is bound as a RelativeLayout; changing its tag in the layout to
        // another class would make castView throw.
        view = Utils.findRequiredView(source, R.id.ll_add_money, "field 'llAddMoney' and method 'onViewClicked'");
        target.llAddMoney = Utils.castView(view, R.id.ll_add_money, "field 'llAddMoney'", RelativeLayout.class);
        llAddMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.svConsulation = Utils.findRequiredViewAsType(source, R.id.sv_consulation, "field 'svConsulation'", ScrollView.class);
        // viewDecor is taken as a plain View, so no cast is checked.
        target.viewDecor = Utils.findRequiredView(source, R.id.view_decor, "field 'viewDecor'");
        target.tvJiaji = Utils.findRequiredViewAsType(source, R.id.tv_jiaji, "field 'tvJiaji'", TextView.class);
        target.tvSelectCate = Utils.findRequiredViewAsType(source, R.id.tv_select_cate, "field 'tvSelectCate'", TextView.class);
        target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
        target.llRewardMoney01 = Utils.findRequiredViewAsType(source, R.id.ll_reward_money_01, "field 'llRewardMoney01'", LinearLayout.class);
        target.llRewardMoney02 = Utils.findRequiredViewAsType(source, R.id.ll_reward_money_02, "field 'llRewardMoney02'", LinearLayout.class);
        target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
        // These two buttons are only clickable: the description names no field, so nothing is
        // assigned on the fragment, but the view is still kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_free_zixun, "method 'onViewClicked'");
        btnFreeZixunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_publish_now, "method 'onViewClicked'");
        btnPublishNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears every reference this binding created in two passes: the fragment fields first, then
     * the listeners on the stored clickable views.
     */
    @Override
    public void unbind() {
        ConsulationFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the rest, so even if a later step in this method fails, the
        // binding stays marked as unbound.
        this.target = null;

        target.llSelectQuestionType = null;
        target.etQuestionDescribe = null;
        target.tvTxtCount = null;
        target.etMoney = null;
        target.tvMoney20 = null;
        target.tvMoney38 = null;
        target.tvMoney50 = null;
        target.tvMoney68 = null;
        target.tvMoney88 = null;
        target.tvMoney128 = null;
        target.tvTips = null;
        target.ivAddSelect = null;
        target.llAddMoney = null;
        target.svConsulation = null;
        target.viewDecor = null;
        target.tvJiaji = null;
        target.tvSelectCate = null;
        target.simpleMarqueeView = null;
        target.llRewardMoney01 = null;
        target.llRewardMoney02 = null;
        target.llNews = null;

        // Listeners are removed through the stored views, not through the fragment fields, which
        // are already null here and, for the two buttons, never existed.
        llSelectQuestionTypeView.setOnClickListener(null);
        llSelectQuestionTypeView = null;
        tvMoney20View.setOnClickListener(null);
        tvMoney20View = null;
        tvMoney38View.setOnClickListener(null);
        tvMoney38View = null;
        tvMoney50View.setOnClickListener(null);
        tvMoney50View = null;
        tvMoney68View.setOnClickListener(null);
        tvMoney68View = null;
        tvMoney88View.setOnClickListener(null);
        tvMoney88View = null;
        tvMoney128View.setOnClickListener(null);
        tvMoney128View = null;
        llAddMoneyView.setOnClickListener(null);
        llAddMoneyView = null;
        btnFreeZixunView.setOnClickListener(null);
        btnFreeZixunView = null;
        btnPublishNowView.setOnClickListener(null);
        btnPublishNowView = null;
    }
}
