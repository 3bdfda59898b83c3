/*
 * Lets the user file a complaint about a lawyer for an order, using the ComLawyerBean passed in
 * the intent under "COMPLAIN". A text watcher keeps a 200-character counter and the submit
 * button's enabled state in step with the input. Submit turns the bean's fields and the trimmed
 * text into a map for the presenter's compDoing, and compDoingSuccess shows a toast and closes the
 * screen.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.other;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.ComLawyerBean;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;

import java.util.HashMap;
import java.util.Map;

public class ComplainActivity extends BaseActivity<ComplainPresenter> implements ComplainContract.IView {

    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_txt_count)
    TextView tvTxtCount;
    @BindView(R.id.btn_push)
    Button btnPush;

    private ComLawyerBean comLawyerBean;

    @Override
    protected ComplainPresenter createPresenter() {
        return new ComplainPresenter();
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    protected void initConfig() {
        // Returns null if the intent has no "COMPLAIN" extra, and onViewClicked dereferences it
        // without a check.
        comLawyerBean = getIntent().getParcelableExtra("COMPLAIN");
    }

    @Override
    protected void initView() {
        title.setTvTitle("投诉");
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initListener() {
        etContent.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint ("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int num = s.length();
            // The button state changes only below 200 characters and uses the untrimmed length, so
            // three spaces enable it, and at 200 or more it keeps whatever state it had.
            if (num < 200) {
                if (num == 0) {
                    btnPush.setEnabled(false);
                    btnPush.setBackgroundResource(R.drawable.btn_back_grey08_c25dp);
                } else {
                    btnPush.setEnabled(true);
                    btnPush.setBackgroundResource(R.drawable.btn_back_4faef9_c25dp);
                }
                tvTxtCount.setText(num + "/200");
                tvTxtCount.setTextColor(getResources().getColor(R.color.grey_01));
            } else {
                tvTxtCount.setText("200/200");
                tvTxtCount.setTextColor(getResources().getColor(R.color.red_01));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick(R.id.btn_push)
    public void onViewClicked() {

        // Trimmed here, so whitespace-only input is sent as an empty string.
        String content = etContent.getText().toString().trim();

        Map<String, Object> map = new HashMap<>();

        // Each value is concatenated with "", so numbers are sent as strings and a null field
        // becomes the text "null".
        map.put("order_no", "" + comLawyerBean.getOrder_no());
        map.put("talk_id", "" + comLawyerBean.getTalk_id());
        map.put("new_order_type", "" + comLawyerBean.getNew_order_type());
        map.put("lawyer_id", "" + comLawyerBean.getLawyer_id());
        map.put("law_name", "" + comLawyerBean.getLaw_name());
        map.put("content", content);

        mPresenter.compDoing(map);
    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    public void compDoingSuccess() {
        // compDoingSuccess carries no message, so the toast text is fixed.
        ToastUtil.show("投诉成功");
        finish();
    }
}
