/*
 * Shows the wallet balance, whether a bank card and an Alipay account are bound, and a tabbed list
 * of wallet details, all from the presenter. The presenter delivers wallet data to initWalletData,
 * which caches it in purselawyerBean. The withdrawal button needs that cache and asks for the data
 * again while it is still absent. A RefreshMyWalletDataEvent posted on the event bus reloads the
 * wallet data on the main thread. Tapping the title's right-hand text asks the presenter for the
 * wallet rules.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.MyPurselawyerBean;
import com.example.lawyer_consult_android.event.RefreshMyWalletDataEvent;
import com.example.lawyer_consult_android.module.three.mine.contract.MyWalletActivityContract;
import com.example.lawyer_consult_android.module.three.mine.presenter.MyWalletActivityPresenter;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.flyco.tablayout.SlidingTabLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 我的钱包
 */
public final class MyWalletActivity
        extends BaseActivity<MyWalletActivityPresenter>
        implements MyWalletActivityContract.IView {

    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_bind_status_card)
    TextView tvBindStatusCard;
    @BindView(R.id.tv_bind_status_ali)
    TextView tvBindStatusAli;
    @BindView(R.id.stl_wallet_details_type)
    SlidingTabLayout stlWalletDetailsType;
    @BindView(R.id.vp_wallet_details)
    ViewPager vpWalletDetails;

    /**
     * Null until the first initWalletData callback; the withdrawal button checks it before opening
     * the withdrawal screen.
     */
    private MyPurselawyerBean purselawyerBean;

    /**
     * 打开我的钱包
     *
     * @param context
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    @Override
    protected MyWalletActivityPresenter createPresenter() {
        return new MyWalletActivityPresenter();
    }

    //初始化视图
    @Override
    protected void initView() {
        //点击右侧文本，显示钱包规则
        title.setOnClickRightListener(view -> mPresenter.getWalletProtocol());
    }

    //加载网络数据
    @Override
    protected void initDataByNet() {
        // Passes false for the initial load; the click handler passes true when it has no data
        // yet.
        mPresenter.initWalletData(false);
        mPresenter.initViewPager(stlWalletDetailsType, vpWalletDetails);
    }

    @OnClick({R.id.l_bind_bank_card, R.id.l_bind_ali, R.id.btn_withdrawal})
    public void onViewClicked(View view) {
        // All three views share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.l_bind_bank_card:
                //银行卡绑定
                mPresenter.toBindBankcard();
                break;
            case R.id.l_bind_ali:
                //支付宝绑定
                mPresenter.toBindAli();
                break;
            case R.id.btn_withdrawal:
                //申请提现
                if (null == purselawyerBean) {
                    mPresenter.initWalletData(true);
                } else {
                    ApplyForWithdrawalActivity.open(mContext, purselawyerBean);
                }
                break;
        }
    }

    @Override
    public FragmentManager getFm() {
        return getSupportFragmentManager();
    }

    //初始化钱包数据
    @Override
    public void initWalletData(MyPurselawyerBean purselawyerBean) {
        // Stored before the views are updated, so a later withdrawal click finds this data.
        this.purselawyerBean = purselawyerBean;

        tvBalance.setText(purselawyerBean.getMoney());
        // A status of 2 shows "已绑定" and selects the label. Any other value, such as 1, shows "未绑定"
        // and clears the selected state.
        tvBindStatusAli.setText(purselawyerBean.getIs_ali_acc() == 2 ? "已绑定" : "未绑定");
        tvBindStatusAli.setSelected(purselawyerBean.getIs_ali_acc() == 2);
        tvBindStatusCard.setText(purselawyerBean.getIs_bank_acc() == 2 ? "已绑定" : "未绑定");
        tvBindStatusCard.setSelected(purselawyerBean.getIs_bank_acc() == 2);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    //刷新我的钱包数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyWalletDataEvent(RefreshMyWalletDataEvent refreshMyWalletDataEvent) {
        // Reloads with false, the same flag as the initial load.
        mPresenter.initWalletData(false);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.three_activity_my_wallet;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }
}
