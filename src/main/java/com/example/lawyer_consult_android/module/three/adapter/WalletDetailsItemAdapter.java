/*
 * Binds IncomeLawyerItemBean records into a wallet history list whose mode is fixed at
 * construction. Type 1 labels rows as withdrawals with one amount colour, and type 2 labels them
 * as income with another. Both modes fill the amount, description and creation time from the same
 * bean fields; only the label and colour differ.
 */
package com.example.lawyer_consult_android.module.three.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.IncomeLawyerItemBean;

/**
 * 钱包提现、收入列表
 */
public class WalletDetailsItemAdapter extends BaseQuickAdapter<IncomeLawyerItemBean, BaseViewHolder> {
    /**
     * A value other than 1 or 2 matches neither branch in convert, so every row keeps the layout's
     * default text.
     */
    private int type = 1;

    public WalletDetailsItemAdapter(int type) {
        super(R.layout.three_item_wallet_details);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IncomeLawyerItemBean item) {
        // mContext comes from the base adapter and is used only to resolve the colour resource for
        // the amount.
        if (this.type == 1) {
            //提现列表
            helper.setText(R.id.tv_record_type, "提现")
                    .setText(R.id.tv_record_value, item.getMoney())
                    .setTextColor(R.id.tv_record_value, mContext.getResources().getColor(R.color._f66c35))
                    .setText(R.id.tv_record_source, item.getPurse_desc())
                    .setText(R.id.tv_record_time, item.getCreate_time());
        } else if (this.type == 2) {
            //收入记录
            helper.setText(R.id.tv_record_type, "收入")
                    .setText(R.id.tv_record_value, item.getMoney())
                    .setTextColor(R.id.tv_record_value, mContext.getResources().getColor(R.color._4faef9))
                    .setText(R.id.tv_record_source, item.getPurse_desc())
                    .setText(R.id.tv_record_time, item.getCreate_time());

        }
    }
}
