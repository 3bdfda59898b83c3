/*
 * Shows the lawyer message list from a caller-supplied list of OfficeLawyerNews rows: each row
 * gets the lawyer's avatar, name, latest message, formatted time and an unread badge. RecyclerView
 * inflates item_news_lawyer in onCreateViewHolder, where the adapter also captures its Context.
 * onBindViewHolder then fills the row and sets a click that opens ChatActivity with the lawyer's
 * name, picture, talk id and IM username.
 */
package com.example.lawyer_consult_android.module.adapter;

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
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.ChatActivity;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.MyDateUtil;
import com.example.lawyer_consult_android.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

/**
 *  律师消息
 */
public class LawyerNewsAdapter extends RecyclerView.Adapter<LawyerNewsAdapter.MyViewHolder> {
    /**
     * Taken from the first parent seen in onCreateViewHolder; binding and the click handler rely
     * on it being set by then.
     */
    private Context mContext;
    private List<OfficeLawyerNews> officeLawyerNews;
    private Map<String, LawyerNewsBean.DataBean> map;

    /**
     * Keeps the given list itself, not a copy; getItemCount and binding read it directly, so it
     * must not be null.
     */
    public LawyerNewsAdapter(List<OfficeLawyerNews> officeLawyerNews){
        this.officeLawyerNews=officeLawyerNews;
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
        final OfficeLawyerNews olNews = officeLawyerNews.get(position);

        // Appending an empty string turns a null picture value into the text "null" before it
        // reaches GlideUtils.
        GlideUtils.setImageRes(mContext, olNews.getHead_pic() + "", holder.civLawyerShow, true);

        // The badge appears only when is_read is 1 and not_read is nonzero. Any other combination
        // hides it with GONE, which also clears a badge left on a recycled row.
        if(olNews.getIs_read()==1&&olNews.getNot_read()!=0){
            holder.tvNewsCount.setVisibility(View.VISIBLE);
            // Counts are capped for display: 150 unread shows "99+", while 7 shows "7".
            if (olNews.getNot_read() > 99) {
                holder.tvNewsCount.setText("99+");
            } else {
                holder.tvNewsCount.setText(olNews.getNot_read() + "");
            }

        }else{

            holder.tvNewsCount.setVisibility(View.GONE);
        }
        holder.tvLawyerName.setText(olNews.getLaw_name());
        holder.tvNewsContent.setText(olNews.getNew_msg());
        holder.tvNewsTime.setText(MyDateUtil.getDateFromStamp(olNews.getC_time()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("lawimusername",olNews.getLaw_im_username());
                // The username counts as missing when it is null, empty or the literal string
                // "null", the form a null takes after string concatenation. Such lawyers get a
                // toast saying chat is not enabled, and no chat opens.
                if(olNews.getLaw_im_username()==null|| olNews.getLaw_im_username().equals("")||olNews.getLaw_im_username().equals("null")){
                    ToastUtil.show("该律师尚未开通聊天功能");
                }else{

                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("LAWYER_NAME", olNews.getLaw_name());
                    intent.putExtra("LAWYER_PIC", olNews.getHead_pic() + "");
                    // talk_id is converted with + "", so ChatActivity receives TALK_ID as a
                    // String.
                    intent.putExtra("TALK_ID", olNews.getTalk_id() + "");
                    intent.putExtra("LAW_IM_USERNAME", olNews.getLaw_im_username());

                    mContext.startActivity(intent);

                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return officeLawyerNews.size();
    }

    /**
     * Looks up the five row views once per inflated row, so each bind does not search the layout
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civLawyerShow;
        TextView tvNewsCount, tvLawyerName, tvNewsContent, tvNewsTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            civLawyerShow = (CircleImageView) itemView.findViewById(R.id.civ_lawyer_show);
            tvNewsCount = (TextView) itemView.findViewById(R.id.tv_news_count);
            tvLawyerName = (TextView) itemView.findViewById(R.id.tv_lawyer_name);
            tvNewsContent = (TextView) itemView.findViewById(R.id.tv_news_content);
            tvNewsTime = (TextView) itemView.findViewById(R.id.tv_news_time);
        }
    }
}
