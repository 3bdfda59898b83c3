/*
 * Shows a one-image prompt dialog whose picture and tap action depend on the int type given at
 * construction. Type 1 shows the lawyer image and opens ActivateLawyerActivity, type 2 opens
 * VipActivity, and any other value shows the VIP image but only closes the dialog. Clicks on the
 * image or on the close icon both end in dismiss().
 */
package com.example.lawyer_consult_android.weiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.module.three.mine.activity.ActivateLawyerActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.VipActivity;

import java.util.Objects;

public class LawyerMineDialog extends Dialog {

    @BindView(R.id.iv_dialog_type)
    ImageView ivDialogType;
    /**
     * Defaults to 1, but the only constructor always overwrites it.
     */
    private int type = 1;

    public LawyerMineDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.three_dialog_lawyer_mine);
        // Must follow setContentView, because binding looks up the views in the dialog's window
        // and fails if they are not there yet.
        ButterKnife.bind(this);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(R.color.transparent);
        ivDialogType.setImageResource(1 == type ? R.mipmap.ic_popup_lawyer : R.mipmap.ic_popup_vip);
        // Outside touches are ignored, but the back key can still cancel the dialog under Dialog's
        // default behaviour.
        setCanceledOnTouchOutside(false);
    }


    @OnClick({R.id.iv_dialog_type, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_type:
                if (1 == type) {
                    ActivateLawyerActivity.open(getContext());
                } else if (2 == type) {
                    VipActivity.open(getContext());
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
