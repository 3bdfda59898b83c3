/*
 * Binds order rows whose status label, colour and two buttons depend on the order's status code,
 * and hands actions to the owning fragment or to the order details screen. convert first picks the
 * per-status values in a switch, then writes them to the row in one pass. An unpaid order gets
 * both buttons: confirm-cancel and pay. An in-progress order gets a customer-service button,
 * finished and cancelled orders get a details button, and unknown codes get an empty, unwired
 * second button. Tapping the row opens the details screen for a result, with request code 100.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.SpecialOrdersBean;
import com.example.lawyer_consult_android.module.mine.specialorder.OrderDetailsActivity;
import com.example.lawyer_consult_android.module.mine.specialorder.SpecialOrdersFragment;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.MyDateUtil;
import com.example.lawyer_consult_android.utils.ResUtil;

public class SpecialOrdersAdapter extends BaseQuickAdapter<SpecialOrdersBean.DataBean, BaseViewHolder> {
    private SpecialOrdersFragment fragment;

    public SpecialOrdersAdapter(SpecialOrdersFragment fragment) {
        super(R.layout.item_special_order);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpecialOrdersBean.DataBean item) {
        // Both listeners start as null, so a recycled row carries no handler from its previous
        // order; only status 1 sets listener1.
        View.OnClickListener listener1 = null, listener2 = null;
        String status = "";
        String btName = "查看详情";
        // Drives the first button, which stays visible only for status 1.
        boolean isVisible = true;
        switch (item.getSp_status()) {
            case 1:
                listener1 = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel-confirm gets just the order id, while payment below gets the
                        // whole item.
                        fragment.showDialogSureCancel(item.getSp_id());
                    }
                };
                listener2 = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragment.showPayType(item);
                    }
                };
                helper.setTextColor(R.id.tv_order_status, ResUtil.getColorRes(R.color.red_01));
                status = "未支付";
                btName = "立即支付";
                break;
            case 2:
                listener2 = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragment.showKefu();
                    }
                };
                helper.setTextColor(R.id.tv_order_status, ResUtil.getColorRes(R.color.red_01));
                status = "进行中";
                btName = "联系客服";
                isVisible = false;
                break;
            case 3:
                // Completed and cancelled orders use the second button for the same details screen
                // as a row tap; the id goes as a string, and the context must be an Activity for
                // startActivityForResult.
                listener2 = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Activity) mContext).startActivityForResult(new Intent(mContext, OrderDetailsActivity.class)
                                .putExtra("SP_ID", "" + item.getSp_id()), 100);
                    }
                };
                helper.setTextColor(R.id.tv_order_status, ResUtil.getColorRes(R.color.grey_01));
                status = "已完成";
                isVisible = false;
                break;
            case 4:
                listener2 = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) mContext).startActivityForResult(new Intent(mContext, OrderDetailsActivity.class)
                                .putExtra("SP_ID", "" + item.getSp_id()), 100);
                    }
                };
                helper.setTextColor(R.id.tv_order_status, ResUtil.getColorRes(R.color.grey_01));
                status = "已取消";
                isVisible = false;
                break;
            // Unknown codes leave the status text and button label empty and hide the first
            // button, and listener2 stays null.
            default:
                btName = "";
                isVisible = false;
                break;
        }
        ImageView ivImg = helper.getView(R.id.iv_order_type);
        GlideUtils.setImageRes(mContext,item.getPro_img(),ivImg,false);
        helper.setText(R.id.tv_order_status, status);
        helper.setVisible(R.id.tv_function_01, isVisible);
        helper.setBackgroundRes(R.id.tv_function_02, R.drawable.btn_back_blue01_c15dp);
        helper.setText(R.id.tv_function_02, btName);
        // The stamp is formatted by MyDateUtil and prefixed with a label.
        helper.setText(R.id.tv_mkorder_time, "下单时间：" + MyDateUtil.getDateFromStamp(item.getTo_order_time()));
        helper.setText(R.id.tv_order_type, item.getPro_name());
        helper.getView(R.id.tv_function_01).setOnClickListener(listener1);
        helper.getView(R.id.tv_function_02).setOnClickListener(listener2);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) mContext).startActivityForResult(new Intent(mContext, OrderDetailsActivity.class)
                        .putExtra("SP_ID", "" + item.getSp_id()), 100);
            }
        });
    }
}
