/*
 * Five-page onboarding pager that ends by routing to the client or lawyer home according to the
 * login status. initConfig builds five GuideFragment pages indexed 0 to 4, and initViewPager
 * serves them through a state pager adapter. On each page change it highlights one of five
 * indicator images and switches to bottom bar 02 on the last page. The next text and the next
 * image both call onViewClicked, which guards against repeat taps with isClick, picks the home
 * screen from "login_status" and finishes. The privacy link opens PrivacyActivity and leaves this
 * screen open.
 */
package com.example.lawyer_consult_android.module.login;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.module.twostage.activity.HomeLawyerActivity;
import com.orhanobut.hawk.Hawk;

/**
 * @description 描述：引导页
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.view_decor)
    View viewDecor;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.msvp_guide)
    ViewPager msvpGuide;
    @BindView(R.id.center)
    ImageView center;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rl_bottom_01)
    RelativeLayout rlBottom01;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.start)
    ImageView start;
    @BindView(R.id.end)
    ImageView end;
    @BindView(R.id.rl_bottom_02)
    RelativeLayout rlBottom02;

    /**
     * Maps page index to fragment; keys 0 to 4 are contiguous, so get(i) and size() serve directly
     * as the adapter's item lookup and page count.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Set on the first navigation tap so that a second tap arriving before finish() takes effect
     * cannot start a second home screen.
     */
    private boolean isClick = false;

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }

    @Override
    protected void initConfig() {
        // Writes a non-null value, so the splash screen's null check treats the guide as already
        // shown.
        Hawk.put("first_open_app", false);
        fragments.append(0, GuideFragment.newInstance(0));
        fragments.append(1, GuideFragment.newInstance(1));
        fragments.append(2, GuideFragment.newInstance(2));
        fragments.append(3, GuideFragment.newInstance(3));
        fragments.append(4, GuideFragment.newInstance(4));
    }

    @Override
    protected void initView() {
        initViewPager();
        tvNext.setVisibility(View.VISIBLE);
        // Runs the gradually animation on the next-arrow image as soon as the view is set up.
        Animation ani = AnimationUtils.loadAnimation(mContext, R.anim.gradually);
        ivNext.startAnimation(ani);
    }

    private void initViewPager() {
        // Each page is a fragment created once in initConfig and kept in fragments, so getItem
        // hands back the same object for a given position.
        msvpGuide.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        msvpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resets to bar 01 on every selection, so swiping back from the last page hides
                // bar 02 again.
                rlBottom01.setVisibility(View.VISIBLE);
                rlBottom02.setVisibility(View.GONE);
                // The five indicators map to positions in the order start, left, center, right,
                // end, and exactly one shows indicator_sel; for example, position 2 lights center
                // and sets the other four to indicator_nor.
                if (position == 0) {
                    start.setImageResource(R.mipmap.indicator_sel);
                    left.setImageResource(R.mipmap.indicator_nor);
                    center.setImageResource(R.mipmap.indicator_nor);
                    right.setImageResource(R.mipmap.indicator_nor);
                    end.setImageResource(R.mipmap.indicator_nor);
                } else if (position == 1) {
                    start.setImageResource(R.mipmap.indicator_nor);
                    left.setImageResource(R.mipmap.indicator_sel);
                    center.setImageResource(R.mipmap.indicator_nor);
                    right.setImageResource(R.mipmap.indicator_nor);
                    end.setImageResource(R.mipmap.indicator_nor);
                } else if (position == 2) {
                    start.setImageResource(R.mipmap.indicator_nor);
                    left.setImageResource(R.mipmap.indicator_nor);
                    center.setImageResource(R.mipmap.indicator_sel);
                    right.setImageResource(R.mipmap.indicator_nor);
                    end.setImageResource(R.mipmap.indicator_nor);
                } else if (position == 3) {
                    start.setImageResource(R.mipmap.indicator_nor);
                    left.setImageResource(R.mipmap.indicator_nor);
                    center.setImageResource(R.mipmap.indicator_nor);
                    right.setImageResource(R.mipmap.indicator_sel);
                    end.setImageResource(R.mipmap.indicator_nor);
                } else if (position == 4) {
                    start.setImageResource(R.mipmap.indicator_nor);
                    left.setImageResource(R.mipmap.indicator_nor);
                    center.setImageResource(R.mipmap.indicator_nor);
                    right.setImageResource(R.mipmap.indicator_nor);
                    end.setImageResource(R.mipmap.indicator_sel);
                    // Reaching page 4 swaps bottom bar 01 for bar 02. Earlier pages restore bar 01
                    // above.
                    rlBottom01.setVisibility(View.GONE);
                    rlBottom02.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts on the first page; the listener is attached before this, so any selection event
        // raised here reaches it.
        msvpGuide.setCurrentItem(0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View setViewDecor() {
        return viewDecor;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag belongs to this instance only, so a later guide screen starts with taps
        // enabled.
        isClick = false;
    }

    @OnClick({R.id.tv_next,R.id.iv_next,R.id.tv_privacy})
    public void onViewClicked(View view) {
        // Privacy is checked before the isClick guard, so it can be opened any number of times and
        // never closes the guide.
        if(view.getId()==R.id.tv_privacy){
            startNewActivity(PrivacyActivity.class);
            return;
        }

        if (isClick) {
            return;
        }
        isClick = true;
        int loginStatus = 0;
        if (Hawk.get("login_status") == null)
            loginStatus = 0;
        else
            loginStatus = Hawk.get("login_status");
        // Same routing as the splash screen, except that the lawyer home (status 2) is started
        // without the NEED_LOGIN_HX extra; statuses 0, 3 and any other value go to the client home
        // with it set to false.
        switch (loginStatus) {
            case 1:
                startNewActivity(new Intent(mContext, HomeActivity.class).putExtra("NEED_LOGIN_HX", true));
                break;
            case 2:
                startNewActivity(HomeLawyerActivity.class);
                break;
            case 0:
            case 3:
            default:
                startNewActivity(new Intent(mContext, HomeActivity.class).putExtra("NEED_LOGIN_HX", false));
                break;
        }
        // Closes the guide so that Back from the home screen does not return to onboarding.
        finish();
    }
}
