/*
 * Lets the user type an answer to the question carried in the QuestionInfoBean extra. Blank input
 * is rejected; otherwise the text and the bean go to the presenter's submit. On submitSuccess,
 * this screen posts RefreshQuestionDetailsEvent so the question details screen refreshes, then
 * closes itself.
 */
package com.example.lawyer_consult_android.module.twostage.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.event.RefreshQuestionDetailsEvent;
import com.example.lawyer_consult_android.module.twostage.activity.moudle.QuestionInfoBean;
import com.example.lawyer_consult_android.module.twostage.contract.ReplyQuestionActivityContract;
import com.example.lawyer_consult_android.module.twostage.presenter.ReplyQuestionActivityPresenter;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * 回答问题：输入回答内容并提交
 */
public final class ReplyQuestionActivity extends BaseActivity<ReplyQuestionActivityPresenter> implements ReplyQuestionActivityContract.IView {
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private QuestionInfoBean questionInfoBean;

    /**
     * The bean is put as a Parcelable extra under QUESTION_INFO, the same key initConfig reads
     * back.
     */
    public static void open(Context context, QuestionInfoBean questionInfoBean) {
        context.startActivity(new Intent(context, ReplyQuestionActivity.class).putExtra("QUESTION_INFO", questionInfoBean));
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.two_activity_reply_question;
    }

    @Override
    protected ReplyQuestionActivityPresenter createPresenter() {
        return new ReplyQuestionActivityPresenter();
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
    protected void initConfig() {
        // The bean carries the question text shown in initView and is passed on to submit.
        questionInfoBean = getIntent().getParcelableExtra("QUESTION_INFO");
    }

    @Override
    protected void initView() {
        title.setTvTitle("回答问题");
        title.setBlueTheme(true);
        tvQuestion.setText(questionInfoBean.getSeek_content());
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // Trimming means whitespace-only input such as three spaces becomes empty and is rejected
        // with a toast before the presenter is called.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入回答内容");
            return;
        }
        mPresenter.submit(questionInfoBean, content);
    }

    @Override
    public void submitSuccess() {
        ToastUtil.show("回答成功");
        // Posted before finish so the question details screen, subscribed on the main thread,
        // refreshes its answer list.
        EventBus.getDefault().post(new RefreshQuestionDetailsEvent());
        finish();
    }
}
