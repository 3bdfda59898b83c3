/*
 * List adapter for bell messages that shows each title and its formatted creation time, coloring
 * titles by read state. The set of read ids is loaded from Hawk under "NEWS_MSG_READ". Titles
 * whose sys_id is in that set are grey, and all others are black. Tapping a row greys its title at
 * once and passes the id to the owning activity's read method.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.BellMsgListBean;
import com.example.lawyer_consult_android.module.mine.settingbell.BellActivity;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.MyDateUtil;
import com.orhanobut.hawk.Hawk;

import java.util.HashSet;

public class BellMsgAdapter extends BaseQuickAdapter<BellMsgListBean.DataBean, BaseViewHolder> {

    private BellActivity activity;
    private HashSet<Long> hashSet;

    public BellMsgAdapter(BellActivity activity){
        super(R.layout.item_bell_msg);
        refreshHaseSet();
        this.activity = activity;
    }

    /**
     * Must be called again after the stored set changes, because convert only consults this
     * in-memory copy.
     */
    public void refreshHaseSet(){
        if (Hawk.get("NEWS_MSG_READ") == null){
            hashSet = new HashSet<>();
        }else {
            hashSet = Hawk.get("NEWS_MSG_READ");
            // Copying into a new HashSet means later edits here never alter the instance returned
            // by Hawk.
            hashSet = new HashSet<>(hashSet);

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BellMsgListBean.DataBean item) {
        String msg = item.getTitle();
        String formatTime = MyDateUtil.getDateFromStamp(item.getCreate_time());

        helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("msgbean","time("+helper.getItemId()+")="+item.getCreate_time());
                LogUtils.e("msgbean","sysid("+helper.getItemId()+")="+item.getSys_id());
                // Only the bound view is recolored; the id is not added to hashSet, so after a
                // rebind the color follows the stored set again.
                helper.setTextColor(R.id.tv_msg_title,mContext.getResources().getColor(R.color.grey_01));
                activity.read(item. getSys_id());
            }
        });

        // For example, an item whose sys_id was saved as read before the last refreshHaseSet call
        // is drawn grey here.
        if (!hashSet.contains(item.getSys_id())){
            helper.setTextColor(R.id.tv_msg_title,mContext.getResources().getColor(R.color.black_01));
        }else {
            helper.setTextColor(R.id.tv_msg_title,mContext.getResources().getColor(R.color.grey_01));
        }

        helper.setText(R.id.tv_msg_title,msg);
        helper.setText(R.id.tv_time,formatTime);

    }
}
