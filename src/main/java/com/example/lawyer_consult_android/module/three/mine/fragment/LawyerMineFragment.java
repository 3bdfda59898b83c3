/*
 * Builds the lawyer's own profile page: avatar, name, VIP and activation status, and a service
 * hotline chosen by day of week. Cached data fills the page in initDataByCache, and every onStart
 * asks the presenter again for user info and service numbers. initUserInfo and initSerTel apply
 * the results. Tapping the hotline row shows a bottom popup of service numbers, built in
 * showSerTel(bean) and reused once built. Choosing a number goes through callKefu, which dials
 * only when the CALL_PHONE permission is granted. Otherwise it requests the permission, and
 * onRequestPermissionsResult retries after the grant.
 */
package com.example.lawyer_consult_android.module.three.mine.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.bean.LawTopBean;
import com.example.lawyer_consult_android.bean.SerTelBean;
import com.example.lawyer_consult_android.module.mine.lawyerrank.LawyerRankActivity;
import com.example.lawyer_consult_android.module.three.DataUtils;
import com.example.lawyer_consult_android.module.three.adapter.KefuAdapter;
import com.example.lawyer_consult_android.module.three.mine.activity.ActivateLawyerActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.AdvisorClientActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.AnnouncementActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.MyEvaluateActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.MyWalletActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.VipActivity;
import com.example.lawyer_consult_android.module.three.mine.contract.LawyerMineFragmentContract;
import com.example.lawyer_consult_android.module.three.mine.presenter.LawyerMineFragmentPresenter;
import com.example.lawyer_consult_android.utils.PopwinUtils;
import com.example.lawyer_consult_android.utils.ScreenUtils;
import com.example.lawyer_consult_android.weiget.WrapContentLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Objects;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * description ： 律师 我的
 */
public class LawyerMineFragment extends BaseFragment<LawyerMineFragmentPresenter> implements LawyerMineFragmentContract.IView {

    /**
     * The arguments Bundle is empty, but setting it keeps getArguments() non-null for code that
     * reads it.
     */
    public static LawyerMineFragment newInstance() {
        Bundle bundle = new Bundle();
        LawyerMineFragment fragment = new LawyerMineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_activate_status)
    TextView mTvActivateStatus;
    @BindView(R.id.iv_mine_bell)
    ImageView ivMineBell;
    @BindView(R.id.civ_mine_icon)
    CircleImageView civMineIcon;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_hotline)
    TextView tvHotline;
    @BindView(R.id.tv_vip_status)
    TextView tvVipStatus;
    @BindView(R.id.l_mine_vip)
    LinearLayout lMineVip;
    /**
     * Null until showSerTel(bean) builds the popup; each later call to showSerTel replaces it with
     * a new popup.
     */
    private PopupWindow pwKefu;
    /**
     * Set only by initSerTel with a non-null bean; the hotline tap checks it together with pwKefu
     * to decide whether to reuse the popup.
     */
    private SerTelBean serTelBean;
    /**
     * The number tapped in the popup, kept here so the permission callback can still dial it after
     * the request round-trip.
     */
    private String kefuTel = "";
    private String[] callPermissions = {Manifest.permission.CALL_PHONE};
    /**
     * Request code that onRequestPermissionsResult matches to recognise this fragment's
     * call-permission request.
     */
    private final int CALL_PHONE = 1003;


    @BindView(R.id.l_mine_activate_lawyer)
    LinearLayout lMineActivateLawyer;

    @Override
    protected int getLayoutId() {
        return R.layout.three_fragment_mine;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible again, for example after returning
        // from an activity opened in onViewClicked, so both profile data and service numbers are
        // re-requested every time.
        mPresenter.initUserInfo();
        mPresenter.getSerTel();
    }

    @Override
    protected void initDataByNet() {
    }

    @Override
    protected LawyerMineFragmentPresenter createPresenter() {
        return new LawyerMineFragmentPresenter();
    }

    @Override
    protected void initDataByCache() {
        // Cached values are shown first; both methods return early on null, so an empty cache
        // leaves the views as the layout defines them.
        this.initUserInfo(DataUtils.getInstance().getUserInfo());
        this.initSerTel(DataUtils.getInstance().getSetTel());
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @OnClick({R.id.iv_mine_bell, R.id.l_mine_vip,
            R.id.l_mine_activate_lawyer, R.id.l_mine_wallet,
            R.id.l_mine_consultant_lawyer, R.id.l_mine_lawyers_ranking,
            R.id.l_mine_evaluation, R.id.l_mine_lawyers_note, R.id.l_mine_consumer_hotline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.l_mine_activate_lawyer://激活律师
                ActivateLawyerActivity.open(mContext);
                break;
            case R.id.l_mine_wallet://我的钱包
                MyWalletActivity.open(mContext);
                break;
            case R.id.l_mine_vip://VIP会员
                VipActivity.open(mContext);
                break;
            case R.id.iv_mine_bell://系统公告
                AnnouncementActivity.open(mContext);
                break;
            case R.id.l_mine_lawyers_ranking:
                LawyerRankActivity.open(mContext);
                break;
            case R.id.l_mine_evaluation://我的评价
                MyEvaluateActivity.open(mContext);
                break;
            case R.id.l_mine_consultant_lawyer://常法顾问
                AdvisorClientActivity.open(mContext);
                break;
            case R.id.l_mine_lawyers_note://律师须知
                mPresenter.getLawersNote();
                break;
            case R.id.l_mine_consumer_hotline://客服电话
                // Goes back to the presenter unless both the popup has been built and service
                // numbers have arrived through initSerTel; if initSerTel never gets a bean, every
                // tap takes this branch.
                if (pwKefu == null || serTelBean == null) {
                    mPresenter.showSerTel();
                } else {
                    // requireNonNull throws if the fragment is no longer attached to an activity
                    // when the tap arrives.
                    ScreenUtils.lightoff(Objects.requireNonNull(getActivity()));
                    pwKefu.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    //初始化用户信息
    @Override
    public void initUserInfo(LawTopBean bean) {
        if (bean == null) {
            return;
        }

        // Glide loads the avatar asynchronously and shows the placeholder drawable until the image
        // arrives.
        Glide.with(mContext)
                .load(bean.getHead_pic())
                .placeholder(R.drawable.ic_placeholder)
                .into(civMineIcon);

        tvMineName.setText(bean.getLaw_name());
        // Only a flag of exactly 1 shows the member label; any other value shows the invitation to
        // become VIP.
        tvVipStatus.setText(bean.getLawyer_members_android() == 1 ? "VIP会员" : "成为VIP会员");
        lMineVip.setVisibility(View.VISIBLE);


        mTvActivateStatus.setText(bean.getLawyer_activation_android() == 1 ? "已激活" : "激活律师");
        // The row is enabled only when the flag is exactly 0; a disabled view does not deliver
        // taps to its click listener, so an activated lawyer cannot reopen the activation screen
        // from here.
        lMineActivateLawyer.setEnabled(bean.getLawyer_activation_android() == 0);
        lMineActivateLawyer.setVisibility(View.VISIBLE);
    }

    @Override
    public void initSerTel(SerTelBean serTelBean) {
        if (serTelBean == null) {
            return;
        }
        // Stored before the size check, so the popup path can use the bean even when its lists are
        // not exactly two entries long.
        this.serTelBean = serTelBean;
        // Calendar numbers days from SUNDAY = 1 to SATURDAY = 7. For example, on a Saturday day is
        // 7 and the hotline shows ser_tel index 1, while on a Wednesday (4) it shows index 0. When
        // either list does not hold exactly two entries, the hotline text stays unchanged.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (serTelBean.getSer_tel().size() == 2 && serTelBean.getWork_time().size() == 2) {
            if (day == 1 || day == 7) {
                tvHotline.setText(serTelBean.getSer_tel().get(1));
            } else {
                tvHotline.setText(serTelBean.getSer_tel().get(0));
            }
        }
    }

    //客服电话
    @Override
    public void showSerTel(SerTelBean bean) {
        // Every call builds a fresh popup from popwin_kefu and assigns it to pwKefu, replacing any
        // earlier one.
        pwKefu = new PopwinUtils(mContext, R.layout.popwin_kefu).createPopwin(new PopwinUtils.InitPopwind() {
            private TextView tvCancel;
            private RecyclerView rvKefu;

            @Override
            protected void initView(View view) {
                tvCancel = view.findViewById(R.id.tv_cancel);
                rvKefu = view.findViewById(R.id.rv_kefu);
                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(LawyerMineFragment.this.mContext);
                layoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
                rvKefu.setLayoutManager(layoutManager);
                KefuAdapter kefuAdapter = new KefuAdapter(bean);
                kefuAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                    // The tapped position indexes straight into bean's ser_tel list, so row n
                    // dials the nth number.
                    kefuTel = bean.getSer_tel().get(position);
                    callKefu();
                });
                rvKefu.setAdapter(kefuAdapter);
            }

            @Override
            public void initListener() {
                super.initListener();
                tvCancel.setOnClickListener(view -> {
                    // Checked because the popup may already have been dismissed, for example by
                    // callKefu.
                    if (pwKefu != null && pwKefu.isShowing()) {
                        pwKefu.dismiss();
                    }
                });
            }

        });
        pwKefu.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The popup is dismissed right after dialing or requesting permission, whatever the permission
     * outcome.
     */
    public void callKefu() {
        getCallPhonePermission();
        if (pwKefu != null && pwKefu.isShowing()) {
            pwKefu.dismiss();
        }
    }

    /**
     * Dials only if CALL_PHONE is already granted. Otherwise it requests the permission, and
     * onRequestPermissionsResult dials after the grant.
     */
    private void getCallPhonePermission() {
        if (EasyPermissions.hasPermissions(mContext, callPermissions)) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + kefuTel));
            mContext.startActivity(intent);
        } else {
            // The result comes back to onRequestPermissionsResult tagged with CALL_PHONE.
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", CALL_PHONE, callPermissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions process the result as well, in addition to the check below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Retries only for this request code and only after an actual grant; on denial nothing is
        // dialed. The retry uses the kefuTel saved at tap time.
        if (requestCode == CALL_PHONE && EasyPermissions.hasPermissions(mContext, callPermissions)) {
            getCallPhonePermission();
        }
    }

}
