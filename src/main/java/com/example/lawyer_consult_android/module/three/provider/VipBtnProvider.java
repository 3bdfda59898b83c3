/*
 * Draws the buy-button row of the VIP list. Tapping the checkbox icon flips its selected state.
 * The buy button reads that state and either posts SubmitPurchasingPackageEvent on the default
 * EventBus or shows a toast asking for agreement first. The agreement sentence gets a clickable
 * span that posts VipDetailsEvent, so both the purchase and the agreement display are handled by
 * whoever subscribes to those events.
 */
package com.example.lawyer_consult_android.module.three.provider;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.event.SubmitPurchasingPackageEvent;
import com.example.lawyer_consult_android.event.VipDetailsEvent;
import com.example.lawyer_consult_android.module.three.model.VipMultipleEntity;
import com.example.lawyer_consult_android.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class VipBtnProvider extends BaseItemProvider<VipMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return VipMultipleEntity.BUY_BTN;
    }

    @Override
    public int layout() {
        return R.layout.three_item_vip_acti_btn;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final VipMultipleEntity data, int position) {
        // The icon's selected flag is the only record of consent; the buy handler below reads it
        // back on each tap.
        helper.getView(R.id.iv_agreement).setOnClickListener(v -> helper.getView(R.id.iv_agreement).setSelected(!helper.getView(R.id.iv_agreement).isSelected()));
        initBuyAgreement(helper.getView(R.id.tv_agreement));
        helper.getView(R.id.tv_vip_buy).setOnClickListener(v -> {
            if (helper.getView(R.id.iv_agreement).isSelected()) {
                EventBus.getDefault().post(new SubmitPurchasingPackageEvent());
            } else {
                ToastUtil.show("请先同意《云律师VIP购买协议》");
            }
        });
    }

    private void initBuyAgreement(TextView view) {
        final SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append("我已阅读并同意《云律师VIP购买协议》");
        ClickableSpan exitSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Takes the paint's link color and drops the underline, so the span reads as
                // colored text rather than a default link.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                EventBus.getDefault().post(new VipDetailsEvent());
            }
        };
        // Offsets 7 to 19 (end exclusive) cover the bracketed agreement title: seven characters
        // precede it, and the title with its two brackets is 12 characters, indices 7 through 18.
        sp.setSpan(exitSpan, 7, 19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(sp);
        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color._4faef9)),7,19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not route touches to the ClickableSpan, so
        // the span would be drawn but taps would do nothing.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(sp);
    }
}
