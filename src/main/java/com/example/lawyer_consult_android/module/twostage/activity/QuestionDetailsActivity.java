/*
 * Shows one question: who asked it, its category, its content and how many lawyers have answered,
 * above a refreshable answer list. The asker id, question id, answer count and category arrive as
 * Intent extras, and both ids go to the presenter's initLayout. The presenter hands back the
 * server count and the asker through initDataSuccess. That callback also builds the
 * QuestionInfoBean the reply button needs, so replying is possible only after data has arrived. A
 * RefreshQuestionDetailsEvent, which ReplyQuestionActivity posts after a successful answer, makes
 * this screen refresh itself.
 */
package com.example.lawyer_consult_android.module.twostage.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.event.RefreshQuestionDetailsEvent;
import com.example.lawyer_consult_android.module.twostage.activity.moudle.QuestionInfoBean;
import com.example.lawyer_consult_android.module.twostage.bean.OpenSeekBean;
import com.example.lawyer_consult_android.module.twostage.contract.QuestionDetailsActivityContract;
import com.example.lawyer_consult_android.module.twostage.presenter.QuestionDetailsActivityPresenter;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题详情：提问人、问题内容、回答数和律师回答列表；“回答”进入 ReplyQuestionActivity
 */
public final class QuestionDetailsActivity extends BaseActivity<QuestionDetailsActivityPresenter> implements QuestionDetailsActivityContract.IView {
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_reply_count)
    TextView tvReplyCount;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_reply)
    RecyclerView rvReply;
    @BindView(R.id.btn_reply)
    Button btnReply;

    /**
     * Both ids default to 0 when their extras are missing and are passed to the presenter
     * unchanged.
     */
    private long userId;
    private long seekId;
    /**
     * Shown in tvType and copied into QuestionInfoBean; it is null if the opener passed no
     * CATE_NAME.
     */
    private String cateName;
    /**
     * 第一页数据返回后才有，回答问题时传给 ReplyQuestionActivity
     */
    private QuestionInfoBean questionInfoBean;

    /**
     * These extra keys must match the ones read in initConfig and initView. lawyerCount is only an
     * early value that the network result later replaces.
     */
    public static void open(Context context, long userId, long seekId, int lawyerCount, String cateName) {
        Intent intent = new Intent(context, QuestionDetailsActivity.class);
        intent.putExtra("USER_ID", userId);
        intent.putExtra("SEEK_ID", seekId);
        intent.putExtra("LAWYER_COUNT", lawyerCount);
        intent.putExtra("CATE_NAME", cateName);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.two_activity_question_details;
    }

    @Override
    protected QuestionDetailsActivityPresenter createPresenter() {
        return new QuestionDetailsActivityPresenter();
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
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initConfig() {
        userId = getIntent().getLongExtra("USER_ID", 0);
        seekId = getIntent().getLongExtra("SEEK_ID", 0);
        cateName = getIntent().getStringExtra("CATE_NAME");
    }

    @Override
    protected void initView() {
        title.setTvTitle("问题详情");
        title.setBlueTheme(true);
        // The category always comes from the intent; initDataSuccess does not change it.
        tvType.setText(cateName);
        // Shows the opener's count right away. initDataSuccess then overwrites it with the server
        // count; for example, if the opener passes 3 and the server returns 4, the text ends on 4.
        showReplyCount(getIntent().getIntExtra("LAWYER_COUNT", 0));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByNet() {
        // Both ids come from initConfig, so this relies on initConfig having run first.
        mPresenter.initLayout(userId, seekId);
    }

    @SuppressLint("SetTextI18n")
    private void showReplyCount(int lawyerCount) {
        // For example, lawyerCount 5 gives the text 已有5位律师回答.
        tvReplyCount.setText("已有" + lawyerCount + "位律师回答");
    }

    @Override
    public void initDataSuccess(int lawyerCount, OpenSeekBean.DataBean.UserBean seekUser) {
        showReplyCount(lawyerCount);
        // The count is updated before this check, but a null asker leaves the header and
        // questionInfoBean untouched, so the reply button keeps doing nothing.
        if (seekUser == null) {
            return;
        }
        // Built only here, so it pairs the server's asker data with the category from the intent.
        questionInfoBean = new QuestionInfoBean(seekUser, cateName);
        GlideUtils.setImageRes(mContext, seekUser.getHead_pic(), civHead, true);
        tvName.setText(seekUser.getUsername());
        tvData.setText(seekUser.getCreate_time());
        tvContent.setText(seekUser.getSeek_content());
    }

    /**
     * Exposed through the contract so the presenter can reach the answer list.
     */
    @Override
    public RecyclerView getRv() {
        return rvReply;
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return refresh;
    }

    @OnClick(R.id.btn_reply)
    public void onViewClicked(View view) {
        // Taps made before the first page arrives, or after a null asker, are ignored rather than
        // opening the reply screen without data.
        if (questionInfoBean != null) {
            ReplyQuestionActivity.open(mContext, questionInfoBean);
        }
    }

    /**
     * Delivered on the main thread because it touches the refresh layout; isUseEventBus returns
     * true to opt this screen in to EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshQuestionDetailsEvent event) {
        // autoRefresh starts the layout's refresh animation and fires its refresh listener, so
        // reloading goes through whatever listener is set on the layout.
        refresh.autoRefresh();
    }
}
