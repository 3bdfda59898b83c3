/*
 * Lets the user rate a lawyer after an order. It shows the lawyer's name and avatar from a
 * RetingLawyerBean held in a static BaseApplication field, offers three rating levels and an
 * anonymity switch, and takes free text. The listeners keep the chosen level in sele and the
 * anonymity flag in isNiming. Submit reads both, builds a parameter map and passes it to the
 * presenter, and toRetingSuccess shows a toast and closes the screen.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.other;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.bean.RetingLawyerBean;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.orhanobut.hawk.Hawk;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class CommentLawyerActivity extends BaseActivity<CommentLawyerPresenter> implements CommentLawyerContract.IView {

    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.civ_lawyer_show)
    CircleImageView civLawyerShow;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_medium)
    TextView tvMedium;
    @BindView(R.id.tv_bad)
    TextView tvBad;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.tv_txt_count)
    TextView tvTxtCount;
    @BindView(R.id.switch_no_name)
    Switch switchNoName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_lawyer_name)
    TextView tvLawyerName;

    /**
     * 是否匿名  1否 2是
     */
    private int isNiming = 1;
    /**
     * 选择的等级
     */
    private int sele = 0;

    /**
     * Taken in initConfig from BaseApplication, then dereferenced without a null check in
     * initDataByCache and at submit, so it and its getLawyer() must be set before this screen
     * opens.
     */
    private RetingLawyerBean retingLawyerBean;

    @Override
    protected CommentLawyerPresenter createPresenter() {
        return new CommentLawyerPresenter();
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_comment_lawyer;
    }

    @Override
    protected void initConfig() {
        retingLawyerBean = BaseApplication.retingLawyerBean;
    }

    @Override
    protected void initView() {
        title.setTvTitle("评价");
        initSele();
        initSwitch();
    }

    private void initSwitch() {
        // Starting unchecked matches isNiming's initial value of 1 (not anonymous).
        switchNoName.setChecked(false);
        switchNoName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isNiming = 2;
                } else {
                    isNiming = 1;
                }
            }
        });
    }

    /**
     * Maps index 0, 1 and 2 to the good, medium and bad views; the same index is kept in sele and
     * sent as reting_type minus one.
     */
    private SparseArray<TextView> tvs = new SparseArray<>();

    private void initSele() {

        // Stores the bound views themselves, so this has to run after view binding, which is why
        // it is called from initView.
        tvs.put(0, tvGood);
        tvs.put(1, tvMedium);
        tvs.put(2, tvBad);
    }

    @Override
    protected void initDataByCache() {
        tvLawyerName.setText(retingLawyerBean.getLawyer().getLaw_name());
        GlideUtils.setImageRes(mContext, retingLawyerBean.getLawyer().getHead_pic(), civLawyerShow, true);
    }

    @Override
    protected void initListener() {
        etCommentContent.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint ("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The enable check uses the trimmed length, matching the trimmed text that gets sent.
            int num = s.length();
            // Whitespace-only input disables submit, because the content that gets sent is trimmed
            // and would be empty.
            if (s.toString().trim().length() == 0) {
                btnSubmit.setEnabled(false);
                btnSubmit.setBackgroundResource(R.drawable.btn_back_grey08_c25dp);
            } else {
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(R.drawable.btn_back_4faef9_c25dp);
            }
            // The counter uses the untrimmed length, for example 150 characters shows "150/200" in
            // grey, and 200 or more shows "200/200" in red; the text itself is not shortened here.
            if (num < 200) {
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

    @OnClick({R.id.tv_good, R.id.tv_medium, R.id.tv_bad, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_good:
                refreshSele(0);
                break;
            case R.id.tv_medium:
                refreshSele(1);
                break;
            case R.id.tv_bad:
                refreshSele(2);
                break;
            case R.id.btn_submit:

                RetingLawyerBean.LawyerBean lawyerBean = retingLawyerBean.getLawyer();

                String content = etCommentContent.getText().toString().trim();

                Map<String, Object> map = new HashMap<>();
                map.put("law_id", lawyerBean.getLawyer_id());
                // Concatenating with "" sends the name as a String, and a null name becomes the
                // text "null".
                map.put("law_name", "" + lawyerBean.getLaw_name());
                map.put("username", Hawk.get("userName") != null ? Hawk.get("userName") : "");
                map.put("re_content", content);
                map.put("is_anon", isNiming);
                // sele runs 0 to 2, so good is sent as 1, medium as 2 and bad as 3.
                map.put("reting_type", sele + 1);
                map.put("order_no", retingLawyerBean.getOrder_no());
                map.put("new_order_type", retingLawyerBean.getNew_order_type());
                map.put("talk_id", retingLawyerBean.getTalk_id());

                mPresenter.toReting(map);

                break;
        }
    }

    /**
     * @param whichTv 要选中的TextView的下标
     */
    private void refreshSele(int whichTv) {
        // sele starts at 0, so the first level counts as selected from the start, and tapping the
        // current level again changes nothing.
        if (whichTv == sele) {
            return;
        }
        // The previous view gets the grey background before sele moves, and then the new one is
        // highlighted, so only one level looks selected.
        tvs.get(sele).setBackgroundResource(R.drawable.btn_back_grey08_c15dp);
        sele = whichTv;
        tvs.get(sele).setBackgroundResource(R.drawable.btn_back_orange_g15dp);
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
    public void toRetingSuccess(String msg) {
        // The server's message is not shown; the toast text is fixed.
        ToastUtil.show("评价成功");
        finish();
    }
}
