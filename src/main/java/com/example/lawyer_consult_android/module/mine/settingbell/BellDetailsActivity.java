/*
 * Shows one notice passed in the intent and records its id in a persisted set of read message ids.
 * initConfig reads the bean, adds its id to the set stored under NEWS_MSG_READ and posts
 * EMessage(204). initDataByCache then fills the title, time and content views from that bean. No
 * presenter or network call is involved.
 */
package com.example.lawyer_consult_android.module.mine.settingbell;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.bean.BellMsgBean;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.utils.MyDateUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.orhanobut.hawk.Hawk;

import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

public class BellDetailsActivity extends BaseActivity {
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.tv_bell_title)
    TextView tvBellTitle;
    @BindView(R.id.tv_bell_time)
    TextView tvBellTime;
    @BindView(R.id.tv_bell_content)
    TextView tvBellContent;
    private BellMsgBean bean;
    /**
     * Ids of opened messages, persisted with Hawk. Because it is a set, opening the same message
     * twice stores its id once.
     */
    private HashSet<Long> hashSet;
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, because everything shown comes from the intent.
        return null;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_bell_details;
    }

    @Override
    protected void initDataByCache() {
        // Uses the bean that initConfig set from the BELL_DETAILS extra.
        tvBellTitle.setText(bean.getTitle());
        // MyDateUtil.getDateFromStamp formats c_time for display.
        tvBellTime.setText(MyDateUtil.getDateFromStamp(bean.getC_time()));
        tvBellContent.setText(bean.getContent());
    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void initConfig() {
        Intent intent = getIntent();
        if(intent!=null){
            bean = intent.getParcelableExtra("BELL_DETAILS");
        }

        // Hawk.get returns null before any id has been saved, so an empty set starts the record.
        if(Hawk.get("NEWS_MSG_READ")==null){
            hashSet = new HashSet<>();
        }else{
            hashSet =Hawk.get("NEWS_MSG_READ");
            // Copied into a new HashSet, so additions go to a set this activity owns.
            hashSet = new HashSet<>(hashSet);
        }

        hashSet.add(bean.getSys_msg_id());
        // Hawk.put comes before EMessage(204), so the bell check the event runs reads the new set.
        Hawk.put("NEWS_MSG_READ",hashSet);
        EventBus.getDefault().post(new EMessage(204));
    }

    @Override
    protected void initView() {
        title.setBlueTheme(true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }
}
