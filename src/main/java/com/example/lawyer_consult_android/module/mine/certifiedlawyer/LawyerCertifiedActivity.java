/*
 * Hosts a three-step lawyer certification form in a ViewPager and collects its data. Step
 * fragments hand their text values to setFM01 and their photos to pushSinglePhoto. Upload
 * callbacks store each returned URL in one of five slots and pass it to the fragment that shows
 * it. Steps unlock as setReady01 and setReady02 raise the adapter's page count. submitAll packs
 * every field into one map for the presenter, and success opens SubmitSuccessActivity and closes
 * this screen.
 */
package com.example.lawyer_consult_android.module.mine.certifiedlawyer;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.SingleFilePushBean;
import com.example.lawyer_consult_android.module.mine.certifiedlawyer.fragment.CertifiedLawyerStep01Fragment;
import com.example.lawyer_consult_android.module.mine.certifiedlawyer.fragment.CertifiedLawyerStep02Fragment;
import com.example.lawyer_consult_android.module.mine.certifiedlawyer.fragment.CertifiedLawyerStep03Fragment;
import com.example.lawyer_consult_android.utils.KeyboardUtils;
import com.example.lawyer_consult_android.weiget.PublicTitle;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 律师认证
 */
public class LawyerCertifiedActivity extends BaseActivity<CertifiedLawyerPresenter> implements CertifiedLawyerContract.IView, PublicTitle.FinishListener {
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.vp_step)
    ViewPager vpStep;

    /**
     * Slot (1 to 5) of the most recent photo upload; set back to 0 when an error is reported.
     */
    public int pushPhontType = 0;

    private String realName;
    private String mobileNumber;
    private String eMail;
    private String company;
    private String city;
    private String post;

    /**
     * Upload URLs by slot: 01 and 02 are sent as the two ID card images, 03 to 05 as the law
     * images, as mapped in submitAll.
     */
    private String imageUrl01;
    private String imageUrl02;
    private String imageUrl03;
    private String imageUrl04;
    private String imageUrl05;

    /**
     * Unlike the other text fields, this one starts non-null, so good_at has a value even if
     * setFM01 never ran.
     */
    private String goodAtStr = "";


    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected CertifiedLawyerPresenter createPresenter() {
        return new CertifiedLawyerPresenter();
    }


    @Override
    protected int bindLayoutId() {
        return R.layout.activity_lawyer_certified;
    }

    @Override
    protected void initConfig() {

    }

    @Override
    public void showError(String errCode, String errMsg) {
        super.showError(errCode, errMsg);
        // Clears the recorded slot so a failed request leaves no pending type behind.
        pushPhontType = 0;
    }

    @Override
    protected void initView() {
        initTitle();
        initViewPage();
    }

    private void initTitle() {
        title.setTvTitle("律师认证");
        title.setBlueTheme(true);
        title.setFinishListener(this);
    }

    private CertifiedLawyerStep01Fragment fragment1;
    private CertifiedLawyerStep02Fragment fragment2;
    private CertifiedLawyerStep03Fragment fragment3;


    private void initViewPage() {

        // Pages are created up front and kept in fields so upload callbacks can reach them
        // directly.
        SparseArray<Fragment> mFragments = new SparseArray();
        fragment1 = new CertifiedLawyerStep01Fragment(this);
        fragment2 = new CertifiedLawyerStep02Fragment(this);
        fragment3 = new CertifiedLawyerStep03Fragment(this);
        mFragments.append(0, fragment1);
        mFragments.append(1, fragment2);
        mFragments.append(2, fragment3);
        myAdapter = new MyAdapter(getSupportFragmentManager(), mFragments);
        vpStep.setAdapter(myAdapter);
        // Keeps all three pages alive off screen so their entered data and images survive paging;
        // the limit stays 3 even while getCount reports fewer.
        vpStep.setOffscreenPageLimit(mFragments.size());
        vpStep.setCurrentItem(0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {

    }

    /**
     * Slots 1 and 2 go to step two, slots 3 to 5 to step three; each URL is passed to that
     * fragment's setImage.
     */
    @Override
    public void getImageUrlSuccess01(SingleFilePushBean singleFilePushBean) {
        imageUrl01 = singleFilePushBean.getUrl();
        fragment2.setImage(imageUrl01);
    }

    @Override
    public void getImageUrlSuccess02(SingleFilePushBean singleFilePushBean) {
        imageUrl02 = singleFilePushBean.getUrl();
        fragment2.setImage(imageUrl02);
    }

    @Override
    public void getImageUrlSuccess03(SingleFilePushBean singleFilePushBean) {
        imageUrl03 = singleFilePushBean.getUrl();
        fragment3.setImage(imageUrl03);
    }

    @Override
    public void getImageUrlSuccess04(SingleFilePushBean singleFilePushBean) {
        imageUrl04 = singleFilePushBean.getUrl();
        fragment3.setImage(imageUrl04);
    }

    @Override
    public void getImageUrlSuccess05(SingleFilePushBean singleFilePushBean) {
        imageUrl05 = singleFilePushBean.getUrl();
        fragment3.setImage(imageUrl05);
    }


    /**
     * Takes the fields as they stand at call time, so step data and uploads must already be stored
     * before this runs.
     */
    public void submitAll() {
        Map<String, Object> p = new HashMap<>();
        p.put("company", company);
        p.put("realname", realName);
        p.put("mobile", mobileNumber);
        p.put("email", eMail);
        // city is sent under the key address.
        p.put("address", city);
        p.put("good_at", goodAtStr);
        p.put("idcard_top_img", imageUrl01);
        p.put("idcard_down_img", imageUrl02);
        p.put("law_img", imageUrl03);
        p.put("law_hand_img", imageUrl04);
        p.put("law_annual_img", imageUrl05);
        p.put("post", post);
        mPresenter.submitAll(p);
    }

    @Override
    public void submitAllSuccess() {
        // finish follows so going back from the success screen does not return to the form.
        startNewActivity(SubmitSuccessActivity.class);
        finish();
    }

    @Override
    public void back() {
        // Hides the keyboard only when step one reports focused input.
        if (fragment1.softInputHasFoused()) {
            KeyboardUtils.hideKeyboard(this);
        }
    }


    /**
     * The slot is recorded before the presenter call, which routes the reply by that same number;
     * deleteOnExit only marks the local file for removal on VM exit.
     */
    public void pushSinglePhoto(int phontType, File imFile) {
        pushPhontType = phontType;
        mPresenter.pushSinglePhoto(imFile, pushPhontType);
        imFile.deleteOnExit();
    }

    /**
     * Argument order differs from field order (post before city), so callers must follow this
     * signature.
     */
    public void setFM01(String realName, String mobileNumber, String eMail, String company, String post, String city, String goodAtStr) {
        this.realName = realName;
        this.mobileNumber = mobileNumber;
        this.eMail = eMail;
        this.company = company;
        this.post = post;
        this.city = city;
        this.goodAtStr = goodAtStr;
    }

    private MyAdapter myAdapter;
    private boolean ready01 = false;
    private boolean ready02 = false;

    /**
     * Readiness feeds getCount, so notifyDataSetChanged is needed for the pager to show or hide
     * pages.
     */
    public void setReady01(boolean ready01) {
        this.ready01 = ready01;
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Exposes the pager so other code can change the current step.
     */
    public ViewPager getVpStep() {
        return vpStep;
    }

    public void setReady02(boolean ready02) {
        this.ready02 = ready02;
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Serves fixed fragments by position from the SparseArray; which of them are reachable is
     * controlled only by getCount.
     */
    class MyAdapter extends FragmentPagerAdapter {

        private SparseArray<Fragment> mFragments;

        public MyAdapter(@NonNull FragmentManager fm, SparseArray<Fragment> mFragments) {
            super(fm);
            this.mFragments = mFragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Page count gates navigation: 1 until ready01, 2 once ready01 is set, 3 only when
            // both are set. Example: ready01 true and ready02 false gives 2, so step three cannot
            // be reached; ready02 alone still gives 1.
            if (ready01) {
                if (ready02) {
                    return 3;
                }
                return 2;
            }
            return 1;
        }
    }


}
