/*
 * Shows customer-service numbers with their working hours in SpecialOrdersFragment, one item_kefu
 * row each. Row i combines ser_tel[i] with work_time[i] from the KefuBean given at construction.
 * Tapping a row calls SpecialOrdersFragment.callKefu with that number. The item count is capped at
 * the shorter list, so both get(position) lookups stay within bounds.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.KefuBean;
import com.example.lawyer_consult_android.module.mine.specialorder.SpecialOrdersFragment;

public class KefuAdapter03 extends RecyclerView.Adapter<KefuAdapter03.MyHolder> {

    private KefuBean kefuBean;
    private SpecialOrdersFragment ordersFragment;
    private Context mContext;

    public KefuAdapter03(KefuBean kefuBean, SpecialOrdersFragment ordersFragment) {
        this.kefuBean = kefuBean;
        this.ordersFragment = ordersFragment;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Filled lazily from the first parent and reused for every inflation after that.
        if (mContext == null){
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_kefu, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        KefuBean.WorkTimeBean time = kefuBean.getWork_time().get(position);
        final String tel = kefuBean.getSer_tel().get(position);
        // Example: week "Daily" and time "8:00-22:00" produce "Daily 8:00-22:00".
        String workTime = time.getWeek() + " " + time.getTime();
        holder.tvKefu.setText(tel);
        holder.tvKefuTime.setText(workTime);
        // The listener is reset on each bind, so a recycled row passes the number it now displays.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ordersFragment.callKefu(tel);
            }
        });

    }

    @Override
    public int getItemCount() {
        int ser_tel = kefuBean.getSer_tel().size();
        int work_time = kefuBean.getWork_time().size();
        // Example: two numbers and three work-time entries give two rows, and the third entry is
        // ignored.
        return ser_tel <= work_time ? ser_tel : work_time;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_kefu)
        TextView tvKefu;
        @BindView(R.id.tv_kefu_time)
        TextView tvKefuTime;

        /**
         * ButterKnife.bind fills tvKefu and tvKefuTime through KefuAdapter03$MyHolder_ViewBinding,
         * which assigns them directly, so they cannot be private.
         */
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
