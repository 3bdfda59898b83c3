/*
 * Shows the details of one evaluation, all taken from the launching Intent's extras: the lawyer's
 * picture and name, a rating level that highlights one of three labels, the evaluation text and
 * its time. initConfig copies the extras into fields and initView pushes them into the views bound
 * by EvaluateDetailsActivity_ViewBinding, so initView depends on initConfig having filled the
 * fields first. There is no presenter, and the screen makes no network or cache loads.
 */
package com.example.lawyer_consult_android.module.mine.myevaluate;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.MyDateUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateDetailsActivity extends BaseActivity {

    @BindView(R.id.civ_lawyer_show)
    CircleImageView civLawyerShow;
    @BindView(R.id.tv_lawyer_name)
    TextView tvLawyerName;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_medi)
    TextView tvMedi;
    @BindView(R.id.tv_bad)
    TextView tvBad;
    @BindView(R.id.tv_evaluate_txt)
    TextView tvEvaluateTxt;
    @BindView(R.id.tv_evaluate_time)
    TextView tvEvaluateTime;
    @BindView(R.id.title)
    PublicTitle title;

    private String lawPic;
    private String lawName;
    /**
     * Stays -1 when the extra is missing, and only 1, 2 and 3 are matched in initView.
     */
    private int eLevel;
    private String eTxt;
    /**
     * 0 means no numeric timestamp was sent, and eTimeStr is used in its place.
     */
    private long eTime;
    private String eTimeStr;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, because every value on this screen arrives in the Intent.
        return null;
    }

    @Override
    protected void initConfig() {
        Intent intent = getIntent();
        if (intent != null) {
            lawPic = intent.getStringExtra("LAWYER_PIC");
            lawName = intent.getStringExtra("LAWYER_NAME");
            // The default of -1 matches no case in initView's switch, so a missing level leaves
            // all three labels with their layout backgrounds.
            eLevel = intent.getIntExtra("EVALUATE_LEVEL", -1);
            eTxt = intent.getStringExtra("EVALUATE_TXT");
            // A Bundle returns the default when the key is missing or holds another type, so a
            // String stored under EVALUATE_TIME gives 0 here and is then read below.
            eTime = intent.getLongExtra("EVALUATE_TIME", 0);
            if (eTime == 0) {
                // the time may also be passed as a preformatted string
                eTimeStr = intent.getStringExtra("EVALUATE_TIME");
            }
        }
    }

    @Override
    protected void initView() {
        title.setTvTitle("评价详情");
        GlideUtils.setImageRes(mContext, lawPic, civLawyerShow, true);
        // Example: eLevel 2 gives only tvMedi the blue background, and any value outside 1 to 3
        // changes nothing.
        switch (eLevel) {
            case 1:
                tvGood.setBackgroundResource(R.drawable.btn_back_orange_c15dp);
                break;
            case 2:
                tvMedi.setBackgroundResource(R.drawable.btn_back_blue01_c15dp);
                break;
            case 3:
                tvBad.setBackgroundResource(R.drawable.btn_back_grey07_c15dp);
                break;
        }
        tvLawyerName.setText(lawName);
        tvEvaluateTxt.setText(eTxt);
        // A non-zero stamp is formatted by MyDateUtil, and otherwise eTimeStr is shown, which is
        // null if neither form of the extra was sent.
        tvEvaluateTime.setText(eTime != 0 ? MyDateUtil.getDateFromStamp(eTime) : eTimeStr);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_evaluate_details;
    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }

}
