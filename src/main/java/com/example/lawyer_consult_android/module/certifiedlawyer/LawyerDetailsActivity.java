/*
 * Shows one lawyer's profile and drives the phone-consultation and online-chat flows from it. The
 * lawyer id arrives as an intent extra and is sent through the presenter; the result fills the
 * header, up to three category tags and one sample review. The phone button needs the call
 * permission first, then runs a chain: fetch talk id, fetch the phone package, then open either
 * the paid screen or the purchase screen. The chat button asks the server where to jump. Each
 * reply comes back through an IView callback, and state is shared through the fields dataBean,
 * talkId and dialog.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.bean.JumpstatusBean;
import com.example.lawyer_consult_android.bean.LawyerInfoBean;
import com.example.lawyer_consult_android.bean.PhonePackageBean;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.ChatActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage.PaySuccessActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage.PhonePackageActivity;
import com.example.lawyer_consult_android.utils.DialogUtils;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.MyActivityManager;
import com.example.lawyer_consult_android.utils.MyDateUtil;
import com.example.lawyer_consult_android.utils.ResUtil;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.utils.huanxin.HelperLitepal;
import com.orhanobut.hawk.Hawk;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @描述 律师详情界面
 */
public class LawyerDetailsActivity extends BaseActivity<LawyerDetailsPresenter> implements LawyerDetailsContract.IView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.civ_lawyer_show)
    CircleImageView civLawyerShow;
    @BindView(R.id.iv_lawyer_gold)
    ImageView ivLawyerGold;
    @BindView(R.id.center)
    View center;
    @BindView(R.id.iv_lawyer_recommend)
    ImageView ivLawyerRecommend;
    @BindView(R.id.tv_lawyer_name)
    TextView tvLawyerName;
    @BindView(R.id.tv_lawyer_more)
    TextView tvLawyerMore;
    @BindView(R.id.tv_individual_resume)
    TextView tvIndividualResume;
    @BindView(R.id.tv_look_more_comment)
    TextView tvLookMoreComment;
    @BindView(R.id.civ_comment_show)
    CircleImageView civCommentShow;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.ll_lawyer_phone)
    LinearLayout llLawyerPhone;
    @BindView(R.id.ll_lawyer_talk)
    LinearLayout llLawyerTalk;
    @BindView(R.id.tv_lawyer_sign_01)
    TextView tvLawyerSign01;
    @BindView(R.id.tv_lawyer_sign_02)
    TextView tvLawyerSign02;
    @BindView(R.id.tv_lawyer_sign_03)
    TextView tvLawyerSign03;
    @BindView(R.id.tv_comment_tips)
    TextView tvCommentTips;

    /**
     * Set inside the photo dialog's initView callback and read afterwards in showPic.
     */
    private ImageView photoView;
    /**
     * Stays null until getLawyerInfoSuccess runs, so the avatar click and the jump to chat do
     * nothing before the profile has loaded.
     */
    private LawyerInfoBean.DataBean dataBean = null;

    /**
     * Holds -1 when the intent has no LAW_ID extra, and that -1 is then sent in every request.
     */
    private long lawId;
    private String lawPic;
    private String talkId;
    private String lawName;

    /**
     * Built the first time the server returns code 203, then reused for later 203 errors.
     */
    private Dialog dialog;

    private final int CALL_PHONE = 1003;
    private String[] callPermissions = {"android.permission.CALL_PHONE"};

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_lawyer_details;
    }

    @Override
    protected void initConfig() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives -1, for example, and the query map and the string requests
            // then carry "-1".
            lawId = intent.getLongExtra("LAW_ID", -1);
            lawPic = intent.getStringExtra("LAWYER_PIC");
            talkId = intent.getStringExtra("TALK_ID");
            lawName = intent.getStringExtra("LAWYER_NAME");
        }
        // Replaces any TALK_ID extra with the value HelperLitepal.getTalkId returns for the key
        // "lawyer_" plus the id, e.g. "lawyer_42" for id 42.
        talkId = HelperLitepal.getTalkId("lawyer_" + lawId);
    }

    @Override
    protected void initDataByNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("law_id", lawId);
        mPresenter.getLawyerInfo(map);
    }

    @Override
    protected LawyerDetailsPresenter createPresenter() {
        return new LawyerDetailsPresenter();
    }

    /***
     * 点击事件
     */
    @OnClick({R.id.civ_lawyer_show, R.id.tv_look_more_comment, R.id.ll_lawyer_phone, R.id.ll_lawyer_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_lawyer_show://律师详情头像
                // Guards against a tap before the profile reply has arrived, since the full-size
                // picture URL comes from the loaded data.
                if (dataBean != null) {
                    showPic(dataBean.getHead_pic());
                }
                break;
            case R.id.tv_look_more_comment://点击查看全部评论
                startActivity(new Intent(mContext, CommentListActivity.class).putExtra("LAW_ID", lawId));
                break;
            case R.id.ll_lawyer_phone://电话付费
                // The phone flow begins with a permission check, and the server chain only starts
                // once CALL_PHONE is held.
                getCallPhonePermission();
                break;
            case R.id.ll_lawyer_talk://在线交谈
                // Concatenating with "" turns the long id into the string the presenter expects,
                // so 42 becomes "42".
                mPresenter.getJumpStatus(lawId + "");
                break;
        }
    }

    @Override
    public void getLawyerInfoSuccess(LawyerInfoBean bean) {
        LawyerInfoBean.DataBean data = bean.getData();
        initLawyerdata(data);

        // A null description and one made only of whitespace both show the placeholder text.
        if (data.getPersonal_desc() == null) {
            tvIndividualResume.setText("无");
        } else if (data.getPersonal_desc().trim().length() == 0) {
            tvIndividualResume.setText("无");
        } else {
            tvIndividualResume.setText(data.getPersonal_desc());
        }
        // Exactly three names fill all three tag slots in order.
        if (bean.getCate_name().size() == 3) {
            tvLawyerSign01.setText(bean.getCate_name().get(0));
            tvLawyerSign02.setText(bean.getCate_name().get(1));
            tvLawyerSign03.setText(bean.getCate_name().get(2));
            tvLawyerSign01.setVisibility(View.VISIBLE);
            tvLawyerSign02.setVisibility(View.VISIBLE);
            tvLawyerSign03.setVisibility(View.VISIBLE);
        } else if (bean.getCate_name().size() == 2) {
            tvLawyerSign01.setText(bean.getCate_name().get(0));
            tvLawyerSign03.setText(bean.getCate_name().get(1));
            tvLawyerSign01.setVisibility(View.VISIBLE);
            tvLawyerSign02.setVisibility(View.GONE);
            tvLawyerSign03.setVisibility(View.VISIBLE);
        } else if (bean.getCate_name().size() == 1) {
            tvLawyerSign02.setText(bean.getCate_name().get(0));
            tvLawyerSign01.setVisibility(View.GONE);
            tvLawyerSign02.setVisibility(View.VISIBLE);
            tvLawyerSign03.setVisibility(View.GONE);
        } else {
            tvLawyerSign01.setVisibility(View.GONE);
            tvLawyerSign02.setVisibility(View.GONE);
            tvLawyerSign03.setVisibility(View.GONE);
        }

        LawyerInfoBean.UserRetingBean user_reting = bean.getUser_reting();
        // With no review, only the tip text is shown, and the link to the full comment list stays
        // at its layout visibility.
        if (user_reting != null) {
            tvLookMoreComment.setVisibility(View.VISIBLE);
            civCommentShow.setVisibility(View.VISIBLE);
            tvCommentName.setVisibility(View.VISIBLE);
            tvCommentTime.setVisibility(View.VISIBLE);
            tvCommentContent.setVisibility(View.VISIBLE);
            GlideUtils.setImageRes(mContext, user_reting.getUser_pic(), civCommentShow, false);
            tvCommentName.setText(user_reting.getUsername());
            tvCommentTime.setText(MyDateUtil.getDateFromStamp(user_reting.getCreate_time()));
            tvCommentContent.setText(user_reting.getRe_content());
        } else {
            tvCommentTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getTalkIdSuccess(String talkId) {//获取talkid拨打电话
        this.talkId = talkId;
        // A null or empty talk id stops the flow with a toast, and no package request is sent.
        if (this.talkId != null && !this.talkId.equals("")) {
            Map<String, Object> map = new HashMap<>();
            map.put("talk_id", this.talkId);
            map.put("law_name", lawName);
            // Sends an empty string when no phone number is stored in Hawk.
            map.put("user_mobile", (null != Hawk.get("userPhone")) ? (String) Hawk.get("userPhone") : "");
            mPresenter.getMenuTel(map);
        } else {
            ToastUtil.show("您还未与该律师聊过天");
        }

    }

    @Override
    public void showError(String code, String message) {
        // Code 203 is handled here with a dialog that carries a fixed message. Every other error
        // goes to the base class handler.
        if (code.equals("203")) {
            if (dialog == null) {
                showNoMoreTalkTips(ResUtil.getStringRes(R.string.chat_no_phone_more));
            } else {
                dialog.show();
            }
        } else {
            super.showError(code, message);
        }
    }

    @Override
    public void getMenuTelSuccess(PhonePackageBean packageBean) {
        // Stored on the application class so that the screens opened below can read the same
        // package.
        BaseApplication.packageBean = packageBean;
        // Status "2" opens the paid screen with the tel id, and status "1" opens the purchase
        // screen. Any other status does nothing.
        if (BaseApplication.packageBean.getOrder_status().equals("2")) {//已付款
            startActivity(new Intent(mContext, PaySuccessActivity.class)
                    .putExtra("TEL_ID", BaseApplication.packageBean.getTel_id()));
        } else if (BaseApplication.packageBean.getOrder_status().equals("1")) {//未付款
            startNewActivity(new Intent(mContext, PhonePackageActivity.class)
                    .putExtra("LAW_ID", lawId + "")
                    .putExtra("LAWYER_NAME", lawName)
                    .putExtra("TALK_ID", talkId));
        }
    }

    @Override
    public void getJumpStatusSuccess(JumpstatusBean bean) {
        // Jump "1" posts event 400 and closes every activity except HomeActivity. Jump "2" opens
        // the chat and finishes this screen. Other values do nothing.
        if (bean.getJump().equals("1")) {
            EventBus.getDefault().post(new EMessage(400));
            MyActivityManager.get().finishActivitiesWithoutTarget(HomeActivity.class);
        } else if (bean.getJump().equals("2")) {
            // The talk id from the server is kept even when the profile has not loaded and no chat
            // is opened.
            talkId = bean.getTalk_id();
            if (dataBean == null) {
                return;
            }
            startActivity(new Intent(mContext, ChatActivity.class)
                    .putExtra("LAW_IM_USERNAME", dataBean.getIm_username())
                    .putExtra("LAWYER_NAME", tvLawyerName.getText().toString())
                    .putExtra("LAWYER_PIC", lawPic)
                    .putExtra("TALK_ID", talkId));
            finish();
        }
    }

    /***
     * 初始化律师信息
     */
    @SuppressLint("SetTextI18n")
    private void initLawyerdata(LawyerInfoBean.DataBean dataBean) {
        this.dataBean = dataBean;
        // Status 1 shows the gold badge and status 2 the recommend badge, and both hide the center
        // view. Other statuses leave the layout defaults.
        if (dataBean.getLaw_status() == 1) {
            ivLawyerGold.setVisibility(View.VISIBLE);
            center.setVisibility(View.GONE);
            ivLawyerRecommend.setVisibility(View.GONE);
        } else if (dataBean.getLaw_status() == 2) {
            ivLawyerRecommend.setVisibility(View.VISIBLE);
            center.setVisibility(View.GONE);
            ivLawyerGold.setVisibility(View.GONE);
        }
        GlideUtils.setImageRes(mContext, dataBean.getHead_pic(), civLawyerShow, true);
        tvLawyerName.setText(dataBean.getLaw_name());
        // Builds one line from the address, the years of practice and the firm, e.g. "A 执业5年 C"
        // for address A, 5 years and company C.
        tvLawyerMore.setText(dataBean.getAddress() + " 执业"
                + dataBean.getWork_time() + "年 " + dataBean.getCompany());
    }

    /***
     * 展示大图
     */
    private void showPic(String imgUrl) {
        // A new dialog is created on every avatar tap, and no reference to it is kept afterwards.
        Dialog photoDialog = DialogUtils.createLoadingDialog(this, R.layout.dialog_photo_view, R.id.ll_diolog, new DialogUtils.InitInterface() {
            @Override
            protected void initView(View view) {
                photoView = view.findViewById(R.id.pv_pic);
                Glide.with(mContext)
                        .load(imgUrl)
                        .error(R.mipmap.ic_chat_addpic)
                        .into(photoView);
            }

            @Override
            public void initListener() {
                super.initListener();
            }
        });
        // Uses photoView, which was set in initView, so initView must have run before
        // createLoadingDialog returns. Tapping the picture then closes the dialog.
        photoView.setOnClickListener(v -> {
            if (photoDialog != null && photoDialog.isShowing()) {
                photoDialog.dismiss();
            }
        });
    }

    /***
     * 打电话提示dialog
     */
    private void showNoMoreTalkTips(String msg) {
        // The field is assigned here so that the click listener and later calls to showError can
        // reach the same dialog.
        dialog = DialogUtils.createLoadingDialog(mContext, R.layout.dialog_no_pay, R.id.ll_diolog, new DialogUtils.InitInterface() {
            @Override
            protected void initView(View view) {
                view.findViewById(R.id.tv_got_it).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                ((TextView) view.findViewById(R.id.tv_dialog_msg)).setText(msg);
            }
        });
    }

    /***
     * 请求权限
     */
    private void getCallPhonePermission() {
        // Already granted goes straight to the talk-id request. Otherwise the request result comes
        // back through onRequestPermissionsResult to the two callbacks below.
        if (EasyPermissions.hasPermissions(this, callPermissions)) {
            mPresenter.getTalkid(lawId + "");
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", CALL_PHONE, callPermissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Runs for any granted request code. This screen only makes the CALL_PHONE request.
        mPresenter.getTalkid(lawId + "");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtil.show("请同意相关权限，否则功能无法使用");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which is what triggers onPermissionsGranted
        // or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

}
