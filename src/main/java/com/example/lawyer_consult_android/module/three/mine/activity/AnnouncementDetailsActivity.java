/*
 * Shows one announcement's title, date and content from an AnnouncementDetailsBean received as a
 * Parcelable extra. It extends BaseStaticActivity and has no presenter or network call, so
 * everything comes from the Intent that open builds.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseStaticActivity;
import com.example.lawyer_consult_android.bean.AnnouncementDetailsBean;
import com.example.lawyer_consult_android.utils.MyDateUtil;

public final class AnnouncementDetailsActivity extends BaseStaticActivity {
    @BindView(R.id.tv_announcement_title)
    TextView tvAnnouncementTitle;
    @BindView(R.id.tv_announcement_date)
    TextView tvAnnouncementDate;
    @BindView(R.id.tv_announcement_content)
    TextView tvAnnouncementContent;

    /**
     * The bean travels under the key "details_bean", the same key initView reads. A caller must
     * use this method or put that extra itself.
     */
    public static void open(Context context, AnnouncementDetailsBean detailsBean) {
        Intent intent = new Intent(context, AnnouncementDetailsActivity.class);
        intent.putExtra("details_bean", detailsBean);
        context.startActivity(intent);
    }

    //================================================BaseActivity================================================

    @Override
    protected int bindLayoutId() {
        return R.layout.three_activity_announcement_details;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initDataByNet() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // getParcelableExtra returns null when the extra is missing, and the first getTitle call
        // would then fail. The screen therefore depends on open having supplied the bean.
        AnnouncementDetailsBean detailsBean = getIntent().getParcelableExtra("details_bean");
        tvAnnouncementTitle.setText(detailsBean.getTitle());
        // c_time is in seconds and the date formatter takes milliseconds. The long literal keeps
        // the product in long arithmetic, so 1,600,000,000 becomes 1,600,000,000,000 without int
        // overflow, and it is then shown as yyyy-MM-dd.
        tvAnnouncementDate.setText(MyDateUtil.getDate("yyyy-MM-dd", detailsBean.getC_time() * 1000L));
        tvAnnouncementContent.setText(detailsBean.getContent());
    }
}
