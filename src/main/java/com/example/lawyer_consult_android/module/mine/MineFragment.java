/*
 * Renders the user's profile tab. Cached values from Hawk fill the header first, then the
 * presenter fetches fresh profile and support-phone data, and its callbacks write back to Hawk and
 * repaint. Taps on menu rows open other activities, while the support row opens a popup whose list
 * can call callKefu, which dials after a CALL_PHONE permission check. EventBus messages refresh
 * the name or avatar from BaseApplication.USERINFO or start a bell-message check. That check
 * compares fetched message ids with a read-id set stored in Hawk to choose the bell icon.
 */
package com.example.lawyer_consult_android.module.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.bean.BellMsgListBean;
import com.example.lawyer_consult_android.bean.KefuBean;
import com.example.lawyer_consult_android.bean.MineBean;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.module.adapter.KefuAdapter01;
import com.example.lawyer_consult_android.module.mine.callrecords.CallRecordsActivity;
import com.example.lawyer_consult_android.module.mine.certifiedlawyer.LawyerCertifiedActivity;
import com.example.lawyer_consult_android.module.mine.editperson.EditPersonActivity;
import com.example.lawyer_consult_android.module.mine.lawyerrank.LawyerRankActivity;
import com.example.lawyer_consult_android.module.mine.myconsultation.MyConsultationActivity;
import com.example.lawyer_consult_android.module.mine.myevaluate.MyEvaluateActivity;
import com.example.lawyer_consult_android.module.mine.officelawyers.OfficeLawyersActivity;
import com.example.lawyer_consult_android.module.mine.settingbell.BellActivity;
import com.example.lawyer_consult_android.module.mine.settingbell.SettingActivity;
import com.example.lawyer_consult_android.module.mine.specialorder.SpecialOrdersActivity;
import com.example.lawyer_consult_android.utils.DialogUtils;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.PopwinUtils;
import com.example.lawyer_consult_android.utils.ScreenUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.WrapContentLinearLayoutManager;
import com.orhanobut.hawk.Hawk;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.IView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_mine_bell)
    ImageView ivMineBell;
    @BindView(R.id.iv_mine_setting)
    ImageView ivMineSetting;
    @BindView(R.id.civ_mine_icon)
    CircleImageView civMineIcon;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_if_identify)
    TextView tvIfIdentify;
    @BindView(R.id.iv_if_identify)
    ImageView ivIfIdentify;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_mine_consultation)
    LinearLayout llMineConsultation;
    @BindView(R.id.ll_mine_evaluate)
    LinearLayout llMineEvaluate;
    @BindView(R.id.ll_mine_servicespay)
    LinearLayout llMineServicespay;
    @BindView(R.id.ll_mine_lawyeraut)
    LinearLayout llMineLawyeraut;
    @BindView(R.id.ll_mine_suggestion)
    LinearLayout llMineSuggestion;
    @BindView(R.id.ll_mine_service)
    LinearLayout llMineService;
    @BindView(R.id.view_decor)
    View viewDecor;
    @BindView(R.id.ll_office_lawyers)
    LinearLayout llFriendLawyer;
    /**
     * Holds the number picked from the popup so onPermissionsGranted can still dial it after the
     * asynchronous permission request returns.
     */
    private String kefuTel = "";
    private String[] callPermissions = {Manifest.permission.CALL_PHONE};
    /**
     * Request code that ties the permission result back to the dial step in onPermissionsGranted.
     */
    private final int CALL_PHONE = 1003;
    /**
     * Last support-phone result from either callback, and null if the server returned none; the
     * support row checks it before showing the popup.
     */
    private KefuBean kefuBean;
    /**
     * Built by showKefu, so it stays null until getKefu02Success has run at least once.
     */
    private PopupWindow pwKefu;

    /**
     * Ids of bell messages already marked read, loaded from the Hawk key NEWS_MSG_READ; any
     * fetched id missing from it selects the highlighted bell icon.
     */
    private HashSet<Long> hashSet;

    public static MineFragment newInstance(){
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initConfig() {
        // Registered here and unregistered in onDestroy, so getEvents receives messages only
        // between those two points.
        EventBus.getDefault().register(this);
        if (Hawk.get("NEWS_MSG_READ") == null) {
            hashSet = new HashSet<>();
        } else {
            hashSet = Hawk.get("NEWS_MSG_READ");
            // Copies the stored set into a new HashSet so the field is a separate instance from
            // the one Hawk returned.
            hashSet = new HashSet<>(hashSet);
        }
    }

    @Override
    protected void initDataByCache() {
        // Reads only Hawk, so it works before any network reply, and getUserDataSuccess runs it
        // again after refreshing the cache. A missing avatar or certification flag leaves that
        // view unchanged, while the name is set with no null check.
        String headImg = Hawk.get("headImg");
        if (headImg!=null){
            GlideUtils.setImageRes(mContext,headImg,civMineIcon,false);
        }
        String isCertified = Hawk.get("is_certified");
        if (isCertified!=null){
            // Only the exact string "0" counts as uncertified; any other value, such as "1", shows
            // the other label, hides ivIfIdentify and disables the certification row.
            if (isCertified.equals("0")){
                tvIfIdentify.setText("未认证");
                ivIfIdentify.setVisibility(View.VISIBLE);
                llMineLawyeraut.setEnabled(true);
            }else {
                tvIfIdentify.setText("已认证");
                ivIfIdentify.setVisibility(View.GONE);
                llMineLawyeraut.setEnabled(false);
            }
        }
        tvMineName.setText(Hawk.get("userName"));
    }

    @Override
    protected void initDataByNet() {
        // Both requests start together, so their replies reach getUserDataSuccess and
        // getKefuSuccess in either order.
        mPresenter.getMineData();
        mPresenter.getKefu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvents(EMessage message){
        // Type 0 refreshes the name and type 1 the avatar, both from BaseApplication.USERINFO;
        // type 204 starts a bell check, and any other type is ignored.
        if (message.getType() == 0){
            tvMineName.setText(BaseApplication.USERINFO.getUsername());
        }else if (message.getType() == 1){
            GlideUtils.setImageRes(mContext,BaseApplication.USERINFO.getHead_pic(),civMineIcon,false);
        }else if (message.getType() == 204){
            getMsgBells();
        }
    }

    @Override
    protected View setViewDecor() {
        return viewDecor;
    }

    @OnClick({R.id.iv_mine_setting, R.id.iv_mine_bell, R.id.rl_more, R.id.ll_mine_consultation,
            R.id.ll_mine_evaluate, R.id.ll_mine_servicespay, R.id.ll_mine_lawyeraut, R.id.ll_mine_service, R.id.ll_mine_suggestion, R.id.ll_mine_lawyer_rank,
    R.id.ll_mine_call_records,R.id.ll_office_lawyers, R.id.civ_mine_icon})
    public void onViewClicked(View view) {
        // Most ids simply start one activity; only the support row and the avatar do more.
        switch (view.getId()) {
            case R.id.iv_mine_bell:
                startNewActivity(BellActivity.class);
                break;
            case R.id.iv_mine_setting:
                startNewActivity(SettingActivity.class);
                break;
            case R.id.rl_more:
                startNewActivity(EditPersonActivity.class);
                break;
            case R.id.ll_mine_consultation://我的咨询
                startNewActivity(MyConsultationActivity.class);
                break;
            case R.id.ll_mine_evaluate://我的评价
                startNewActivity(MyEvaluateActivity.class);
                break;
            case R.id.ll_mine_servicespay://专属订单
                startNewActivity(SpecialOrdersActivity.class);
                break;
            case R.id.ll_mine_lawyeraut://律师认证
                startNewActivity(LawyerCertifiedActivity.class);
                break;
            case R.id.ll_mine_suggestion://投诉建议
                startNewActivity(FeedbackActivity.class);
                break;
            case R.id.ll_mine_service://联系客服
                // The popup exists only after getKefu02Success has built it. Until then a tap
                // requests the data, and the popup shows once it is built.
                if (kefuBean != null && pwKefu != null) {
                    ScreenUtils.lightoff(Objects.requireNonNull(getActivity()));
                    pwKefu.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                } else {
                    mPresenter.getKefu02();
                }
                break;
            case R.id.ll_mine_lawyer_rank://律师排行
                startNewActivity(LawyerRankActivity.class);
                break;
            case R.id.ll_office_lawyers://好友律师
                startNewActivity(OfficeLawyersActivity.class);
                break;
            case R.id.ll_mine_call_records://通话记录
                startNewActivity(CallRecordsActivity.class);
                break;
            case R.id.civ_mine_icon:
                // A missing cached avatar is passed as an empty string so showPic can call
                // startsWith without a null check.
                String headImg = Hawk.get("headImg");
                if (headImg == null){
                    showPic("");
                }else {
                    showPic(headImg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the popup (PopwinUtils shows it) and replaces any previous one.
     */
    private void showKefu(KefuBean bean) {
        pwKefu = new PopwinUtils(mContext, R.layout.popwin_kefu)
                .createPopwin(new PopwinUtils.InitPopwind() {
                    private TextView tvCancel;
                    private RecyclerView rvKefu;

                    @Override
                    protected void initView(View contentview) {
                        tvCancel = contentview.findViewById(R.id.tv_cancel);
                        rvKefu = contentview.findViewById(R.id.rv_kefu);
                        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rvKefu.setLayoutManager(layoutManager);
                        // The list is built from the bean passed in, so each later
                        // getKefu02Success rebuilds the popup with the newer data.
                        rvKefu.setAdapter(new KefuAdapter01(bean, MineFragment.this));
                    }

                    @Override
                    public void initListener() {
                        super.initListener();
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Checking both null and isShowing lets repeated cancel taps do
                                // nothing once the popup is gone.
                                if (pwKefu != null && pwKefu.isShowing()) {
                                    pwKefu.dismiss();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void getUserDataSuccess(MineBean bean) {
        // Fresh profile values go to Hawk before initDataByCache runs, so the screen and the cache
        // on a later start show the same data.
        Hawk.put("headImg",bean.getHead_pic());
        Hawk.put("userName",bean.getUsername());
        Hawk.put("user_push_id",bean.getUser_id());
        Hawk.put("is_certified",bean.getIs_lawyer());
        initDataByCache();
    }

    @Override
    public void getKefuSuccess(KefuBean kefuBean) {
        // The field is set before the null check, so a null reply clears any earlier result and
        // the support row goes back to requesting data.
        this.kefuBean = kefuBean;
        if (kefuBean == null) {
            ToastUtil.show("暂无数据");
            return;
        }
        // Only the first number is shown in tvPhone; an empty list gives the same toast as a null
        // reply.
        if (kefuBean.getSer_tel().size() > 0) {
            tvPhone.setText(kefuBean.getSer_tel().get(0));
        }else {
            ToastUtil.show("暂无数据");
        }
    }

    @Override
    public void getKefu02Success(KefuBean kefuBean) {
        this.kefuBean = kefuBean;
        if (kefuBean == null) {
            ToastUtil.show("暂无数据");
            return;
        }
        if (kefuBean.getSer_tel().size() > 0) {
            tvPhone.setText(kefuBean.getSer_tel().get(0));
        }else {
            ToastUtil.show("暂无数据");
        }
        // Unlike getKefuSuccess, this also builds the popup from the bean, even when its number
        // list is empty.
        showKefu(kefuBean);
    }

    @Override
    public void getBellMsgsSuccess(BellMsgListBean bean) {
        LogUtils.e("显示红点","执行了");
        // Stops at the first unread id: for fetched ids 5 and 7 with read set {5}, id 7 sets
        // showPoint; an empty data list keeps the plain icon.
        boolean showPoint = false;
        for (BellMsgListBean.DataBean dataBean : bean.getData()) {
            if (!hashSet.contains(dataBean.getSys_id())){
                showPoint = true;
                break;
            }
        }
        if (showPoint){
            LogUtils.e("显示红点？","是");
            ivMineBell.setImageResource(R.mipmap.ic_mine_bell_sel);
        }else {
            LogUtils.e("显示红点？","否");
            ivMineBell.setImageResource(R.mipmap.ic_mine_bell_nor);
        }
    }

    public void callKefu(String tel){
        // The number is stored first because dialing may happen later, in onPermissionsGranted,
        // which reads this field.
        kefuTel = tel;
        getCallPhonePermission();
        if(pwKefu!=null && pwKefu.isShowing()){
            pwKefu.dismiss();
        }
    }

    /**
     * Reloads the read-id set from Hawk on every call so ids marked read since initConfig are
     * counted, then requests with page set to 1 only.
     */
    public void getMsgBells(){
        if (Hawk.get("NEWS_MSG_READ") == null) {
            hashSet = new HashSet<>();
        } else {
            hashSet = Hawk.get("NEWS_MSG_READ");
            hashSet = new HashSet<>(hashSet);
        }
        LogUtils.e("显示红点","开始");
        Map<String,Object> map = new HashMap<>();
        map.put("page",1);
        mPresenter.getBellMsgs(map);
    }

    @Override
    public void showError(String type, String msg) {
        // Errors whose message equals the empty-data text are dropped silently; every other
        // message goes to the base class handling.
        if (TextUtils.equals(msg,"暂无数据")){
            return;
        }else {
            super.showError(type,msg);
        }
    }

    //权限申请
    private void getCallPhonePermission(){
        // If the permission is already held the dialer opens at once; otherwise
        // onPermissionsGranted builds the same intent once the user agrees.
        if(EasyPermissions.hasPermissions(mContext, callPermissions)){
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + kefuTel));
            mContext.startActivity(intent);
        }else {
            EasyPermissions.requestPermissions(this,"需要获取您的相册、照相使用权限",
                    CALL_PHONE,
                    callPermissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the CALL_PHONE request code leads to dialing, so results for other codes are
        // ignored.
        if (requestCode == CALL_PHONE){
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + kefuTel));
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtil.show("请同意相关权限，否则功能无法使用");
    }

    /**
     * Set inside the dialog's initView callback; showPic reads it right after creating the dialog,
     * so it relies on that callback having already run.
     */
    private ImageView photoView;
    private void showPic(final String imgUrl){
        final Dialog dialog1 = DialogUtils.createLoadingDialog(mContext, R.layout.dialog_photo_view, R.id.ll_diolog, new DialogUtils.InitInterface() {

            @Override
            protected void initView(View contentview) {
                photoView = contentview.findViewById(R.id.pv_pic);
                String url;
                // A value starting with http is used as it is; anything else, including the empty
                // string for a missing avatar, is appended to a fixed host address.
                if (imgUrl.startsWith("http")){
                    url = imgUrl;
                }else {
                    url = "http://admin.example"+imgUrl;
                }
                Glide.with(mContext)
                        .load(url)
                        .error(R.mipmap.ic_chat_addpic)
                        .into(photoView);

            }

            @Override
            public void initListener() {
                super.initListener();
            }
        });

        // Tapping the picture closes the dialog, and this is the only dismiss action set up here.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog1!=null && dialog1.isShowing()){
                    dialog1.dismiss();
                }
            }
        });
    }
}
