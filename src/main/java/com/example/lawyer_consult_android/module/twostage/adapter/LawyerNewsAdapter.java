/*
 * Shows one row per OfficeLawyerNews conversation, with the lawyer's avatar, unread badge, name,
 * latest message and its time, and opens a chat screen when a row is tapped. The adapter keeps the
 * list object the caller passed in, so getItemCount and onBindViewHolder read that list's current
 * contents. The Context is taken from the RecyclerView on the first onCreateViewHolder call and
 * then reused for inflating views, loading images and starting the chat activity.
 */
package com.example.lawyer_consult_android.module.twostage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.LawyerNewsBean;
import com.example.lawyer_consult_android.bean.litepal.OfficeLawyerNews;
import com.example.lawyer_consult_android.module.twostage.activity.ChatActivity;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.MyDateUtil;
import com.example.lawyer_consult_android.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

public class LawyerNewsAdapter extends RecyclerView.Adapter<LawyerNewsAdapter.MyViewHolder> {
    private List<OfficeLawyerNews> officeLawyerNews;
    /**
     * Set lazily in onCreateViewHolder. RecyclerView creates a holder before binding it, so
     * onBindViewHolder finds this already assigned.
     */
    private Context mContext;
    private Map<String, LawyerNewsBean.DataBean> map;

    public LawyerNewsAdapter(List<OfficeLawyerNews> data) {
        this.officeLawyerNews = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news_lawyer, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OfficeLawyerNews olNews = officeLawyerNews.get(position);
        // Concatenating with an empty string hands the image loader a String whatever type the
        // getter returns.
        GlideUtils.setImageRes(mContext, olNews.getHead_pic() + "", holder.civLawyerShow, true);
        // The badge appears only when is_read equals 1 and not_read is nonzero. Counts above 99
        // are capped, so 150 shows 99+ while 7 shows 7. Every other case hides the badge, which
        // also clears one left over on a recycled row.
        if (olNews.getIs_read() == 1 && olNews.getNot_read() != 0) {
            holder.tvNewsCount.setVisibility(View.VISIBLE);
            if (olNews.getNot_read() > 99) {
                holder.tvNewsCount.setText("99+");
            } else {
                holder.tvNewsCount.setText(olNews.getNot_read() + "");
            }
        } else {
            holder.tvNewsCount.setVisibility(View.GONE);
        }
        holder.tvLawyerName.setText(olNews.getLaw_name());
        holder.tvNewsContent.setText(olNews.getNew_msg());
        // c_time goes through MyDateUtil.getDateFromStamp to become the displayed time text.
        holder.tvNewsTime.setText(MyDateUtil.getDateFromStamp(olNews.getC_time()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("lawimusername",olNews.getLaw_im_username());
                // Chat opens only when the lawyer's IM user name is non-null, non-empty and not
                // the literal text null. Otherwise a toast says the user does not exist (该用户不存在).
                if (olNews.getLaw_im_username() != null && !olNews.getLaw_im_username().equals("") && !olNews.getLaw_im_username().equals("null")) {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    // The name, picture, talk id and IM user name are passed as String extras
                    // under these keys, and head_pic and talk_id are turned into strings by
                    // concatenation.
                    intent.putExtra("LAWYER_NAME", olNews.getLaw_name());
                    intent.putExtra("LAWYER_PIC", olNews.getHead_pic() + "");
                    intent.putExtra("TALK_ID", olNews.getTalk_id()+"");
                    intent.putExtra("LAW_IM_USERNAME",olNews.getLaw_im_username());
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.show("该用户不存在");
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return officeLawyerNews.size();
    }

    /**
     * Looks up the row's five views once per holder, so later binds reuse them instead of
     * searching the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView civLawyerShow;
        TextView tvNewsCount;
        TextView tvLawyerName;
        TextView tvNewsContent;
        TextView tvNewsTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            civLawyerShow = itemView.findViewById(R.id.civ_lawyer_show);
            tvNewsCount = itemView.findViewById(R.id.tv_news_count);
            tvLawyerName = itemView.findViewById(R.id.tv_lawyer_name);
            tvNewsContent = itemView.findViewById(R.id.tv_news_content);
            tvNewsTime = itemView.findViewById(R.id.tv_news_time);
        }
    }
}
