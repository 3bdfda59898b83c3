/*
 * Backs the wallet screen: it builds a two-page pager of income detail fragments tied to a sliding
 * tab bar, and sends network requests whose results either update the view or open follow-up
 * screens. Each request is wrapped with HttpResultHandler.transformer(), handed to an
 * HttpResultObserver built from the shared mView and mContext, and registered through
 * addSubscription. Every request reacts only in onNext, so a follow-up screen opens only after a
 * response arrives. initViewPager needs mView to supply a fragment manager through getFm before it
 * runs.
 */
package com.example.lawyer_consult_android.module.three.mine.presenter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.BindingDataBean;
import com.example.lawyer_consult_android.bean.DetailsBean;
import com.example.lawyer_consult_android.bean.MyPurselawyerBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.three.ThreeApi;
import com.example.lawyer_consult_android.module.three.mine.activity.ApplyForWithdrawalActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.BindAliActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.BindBankCardActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.ProtocolActivity;
import com.example.lawyer_consult_android.module.three.mine.contract.MyWalletActivityContract;
import com.example.lawyer_consult_android.module.three.mine.fragment.IncomeDetailsFragment;
import com.flyco.tablayout.SlidingTabLayout;

public class MyWalletActivityPresenter extends RxPresenter<MyWalletActivityContract.IView> implements MyWalletActivityContract.IPresenter {

    /**
     * Keyed by pager position, and read directly by getItem and getCount, so the keys must stay
     * contiguous from 0 (here 0 and 1) for size() to match the positions.
     */
    private SparseArray<BaseFragment> fragments;
    private IncomeDetailsFragment detailsFragment01;
    private IncomeDetailsFragment detailsFragment02;

    public MyWalletActivityPresenter() {
        fragments = new SparseArray<>();
    }

    @Override
    public void initViewPager(SlidingTabLayout mTablayout, ViewPager mVp) {
        // The null checks make repeated calls reuse the two fragments instead of appending again,
        // though each call still sets a fresh adapter on the pager.
        if (detailsFragment01 == null) {
            detailsFragment01 = IncomeDetailsFragment.newInstance(1);
            fragments.append(0,detailsFragment01);
        }
        if (detailsFragment02 == null) {
            detailsFragment02 = IncomeDetailsFragment.newInstance(2);
            fragments.append(1,detailsFragment02);
        }
        mVp.setAdapter(new FragmentStatePagerAdapter(mView.getFm()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // With an empty body, the base class never removes the fragment or saves its state, so
            // pages moved off-screen stay in place rather than being torn down and rebuilt.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }
        });

        // Titles bind by index: the first label goes to position 0 (fragment type 1) and the
        // second to position 1 (fragment type 2), so adding a page means extending both this array
        // and the fragments map.
        mTablayout.setViewPager(mVp, new String[]{"提现明细", "收入明细"});
    }

    @Override
    public void getWalletProtocol() {
        //我的钱包规则协议
        addSubscription(
                ThreeApi.mApi.getPurserulesDetail().compose(HttpResultHandler.transformer())
        ,
                new HttpResultObserver<DetailsBean>(mView,mContext){

                    @Override
                    public void onNext(DetailsBean detailsBean) {
                        // The rules text from the response goes straight to the protocol screen,
                        // opened with the fixed mode value 1.
                        ProtocolActivity.open(mContext,1,detailsBean.getContent());
                    }
                }.setShowDialog(true,"")
        );
    }

    @Override
    public void initWalletData(boolean isNext) {
        //初始化钱包数据接口
        addSubscription(
                ThreeApi.mApi.getMyPurselawyer().compose(HttpResultHandler.transformer())
        ,
                new HttpResultObserver<MyPurselawyerBean>(mView,mContext){

                    @Override
                    public void onNext(MyPurselawyerBean myPurselawyerBean) {
                        if (isNext){
                            ApplyForWithdrawalActivity.open(mContext,myPurselawyerBean);
                        }
                        mView.initWalletData(myPurselawyerBean);
                    }
                }.setShowDialog(true,"")
        );
    }

    /**
     * Both bind methods call the same bindingData endpoint and differ only in which screen they
     * open.
     */
    @Override
    public void toBindAli() {
        //去绑定支付宝
        addSubscription(
                ThreeApi.mApi.bindingData().compose(HttpResultHandler.transformer())
        ,
                new HttpResultObserver<BindingDataBean>(mView,mContext){

                    @Override
                    public void onNext(BindingDataBean bindingDataBean) {
                        // A non-null result is passed on so the bind screen starts from the
                        // existing binding; a null result opens the overload that takes no data.
                        if (bindingDataBean != null) {
                            BindAliActivity.open(mContext,bindingDataBean);
                        }else {
                            BindAliActivity.open(mContext);
                        }
                    }
                }.setShowDialog(true,"")
        );
    }

    @Override
    public void toBindBankcard() {
        //去绑定银行卡
        addSubscription(
                ThreeApi.mApi.bindingData().compose(HttpResultHandler.transformer())
        ,
                new HttpResultObserver<BindingDataBean>(mView,mContext){

                    @Override
                    public void onNext(BindingDataBean bindingDataBean) {
                        if (bindingDataBean != null) {
                            BindBankCardActivity.open(mContext,bindingDataBean);
                        }else {
                            BindBankCardActivity.open(mContext);
                        }
                    }
                }.setShowDialog(true,"")
        );
    }
}
