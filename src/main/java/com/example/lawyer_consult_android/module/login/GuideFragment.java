/*
 * One onboarding page whose image is chosen by a page index passed through its arguments.
 * newInstance stores the index under "INDEX", onCreate reads it back, and initView shows guide_1
 * through guide_5 for indexes 0 through 4.
 */
package com.example.lawyer_consult_android.module.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.base.BasePresenter;

public class GuideFragment extends BaseFragment {

    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.tv_guide_title)
    TextView tvGuideTitle;
    @BindView(R.id.tv_guide_content)
    TextView tvGuideContent;

    private int index;

    public static GuideFragment newInstance(int index) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        // Keeping the index in the arguments rather than only in a field lets it survive the
        // system recreating the fragment, since arguments are restored along with it.
        args.putInt("INDEX", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the index stays 0, so the page shows guide_1.
        if (getArguments() != null) {
            index = getArguments().getInt("INDEX");
        }
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initView() {
        // Indexes outside 0 to 4 match no case and leave the layout's image unchanged.
        switch (index) {
            case 0:
                ivGuide.setImageResource(R.drawable.guide_1);
                break;
            case 1:
                ivGuide.setImageResource(R.drawable.guide_2);
                break;
            case 2:
                ivGuide.setImageResource(R.drawable.guide_3);
                break;
            case 3:
                ivGuide.setImageResource(R.drawable.guide_4);
                break;
            case 4:
                ivGuide.setImageResource(R.drawable.guide_5);
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide;
    }
}
