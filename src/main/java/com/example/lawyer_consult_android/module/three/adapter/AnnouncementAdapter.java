/*
 * Lists system announcements, showing each title and its creation date, and dims the title of
 * entries already read.
 */
package com.example.lawyer_consult_android.module.three.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.SysMsgLawyerBean;
import com.example.lawyer_consult_android.utils.MyDateUtil;

public class AnnouncementAdapter extends BaseQuickAdapter<SysMsgLawyerBean.DataBean, BaseViewHolder> {

    public AnnouncementAdapter() {
        super(R.layout.three_item_announcement_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SysMsgLawyerBean.DataBean bean) {
        // create_time is scaled from seconds to milliseconds before formatting; for example, 100
        // becomes 100000 ms. The 1000L forces long arithmetic so an int value cannot overflow.
        // is_read equal to 2 sets the title alpha to 0.5, and any other value keeps it at 1.
        holder.setText(R.id.tv_announcement_title, bean.getTitle())
                .setText(R.id.tv_announcement_time, MyDateUtil.getDate("yyyy-MM-dd", bean.getCreate_time() * 1000L))
                .setAlpha(R.id.tv_announcement_title, bean.getIs_read() == 2 ? 0.5f : 1f);//灰色 已读
    }
}
