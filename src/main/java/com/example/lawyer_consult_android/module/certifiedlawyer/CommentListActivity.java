/*
 * Shows a lawyer's reviews as four swipeable pages: all, good, medium and bad. Each page is a
 * CommentListFragment, built in initConfig from the LAW_ID intent extra. A row of four tab
 * TextViews and the ViewPager are kept in step through refreshSelect, which both tab clicks and
 * page swipes call; it also swaps the title text and the highlighted tab colour. initDataByNet
 * asks the presenter for per-category review counts, and getRetingCountSuccess writes them into
 * the tab labels. The review lists are fetched by each fragment, so getCommentListSuccess does
 * nothing here.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.CommentsCountBean;
import com.example.lawyer_consult_android.bean.LawyerCommentsBean;
import com.example.lawyer_consult_android.weiget.PublicTitle;

import java.util.HashMap;
import java.util.Map;

//===========================================================================================
//功    能：律师评价列表
//
//===========================================================================================
public class CommentListActivity extends BaseActivity<CommentListPresenter> implements CommentListContract.IView {

    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_common)
    TextView tvCommon;
    @BindView(R.id.tv_bad)
    TextView tvBad;
    @BindView(R.id.vp_list)
    ViewPager vpList;

    /**
     * Index of the selected tab and page, 0 to 3. It indexes tvList, mFragments and strSelect
     * alike, so all three must keep the same order.
     */
    private int comType = 0;//当前显示的位置
    /**
     * Stays 0 when the intent carries no LAW_ID extra.
     */
    private long lawId;

    private SparseArray<TextView> tvList = new SparseArray<>();
    /**
     * Keyed by page position; the adapter's getItem and getCount read straight from it, so the
     * four entries must be appended before initViewPager runs.
     */
    private SparseArray<CommentListFragment> mFragments = new SparseArray<>();
    /**
     * Title text for each position, in the same order as the tabs.
     */
    private String[] strSelect = {"全部评价", "好评", "中评", "差评"};


    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected CommentListPresenter createPresenter() {
        return new CommentListPresenter();
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initConfig() {
        lawId = getIntent().getLongExtra("LAW_ID",0L);
        // Page 0 asks for review type 4, while pages 1 to 3 pass their own position as the type,
        // so the value sent as reting_type is not always the page index.
        mFragments.append(0, CommentListFragment.newInstance(4, lawId));
        mFragments.append(1, CommentListFragment.newInstance(1, lawId));
        mFragments.append(2, CommentListFragment.newInstance(2, lawId));
        mFragments.append(3, CommentListFragment.newInstance(3, lawId));
    }

    @Override
    protected void initView() {
        initTitle();
        initSelectBar();
        initViewPager();
    }

    /**
     * # 初始化viewpager
     */
    private void initViewPager() {
        // The adapter hands back the fragment instances held in mFragments instead of creating new
        // ones on each call.
        vpList.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping goes through the same method as tapping, so the title and tab colours
                // follow the visible page.
                refreshSelect(position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Page 0 matches comType's starting value, so refreshSelect sees no change and no colours
        // are touched at startup.
        vpList.setCurrentItem(0);
    }


    /**
     * # 初始化标题
     */
    private void initTitle() {
        title.setTvTitle("全部评价");
        title.setBlueTheme(true);
    }

    /**
     * # 初始化选项选择
     */
    private void initSelectBar() {
        tvList.append(0, tvAll);
        tvList.append(1, tvGood);
        tvList.append(2, tvCommon);
        tvList.append(3, tvBad);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByNet() {
        // The count request carries only law_id; its response fills the four tab labels.
        Map<String, Object> map = new HashMap<>();
        map.put("law_id", lawId);
        mPresenter.getRetingCount(map);

    }

    @Override
    protected void initDataByCache() {

    }

    @OnClick({R.id.tv_all, R.id.tv_good, R.id.tv_common, R.id.tv_bad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                refreshSelect(0);
                break;
            case R.id.tv_good:
                refreshSelect(1);
                break;
            case R.id.tv_common:
                refreshSelect(2);
                break;
            case R.id.tv_bad:
                refreshSelect(3);
                break;
        }
    }

    /**
     * # 刷新选择
     */
    private void refreshSelect(int type) {
        // Selecting the tab already shown does nothing. The old tab is looked up through comType
        // before comType is overwritten, so it can be greyed. Example: tapping tv_bad while on
        // position 1 greys tvGood, sets comType to 3, titles the page with strSelect[3] and paints
        // tvBad blue.
        if (comType != type) {
            vpList.setCurrentItem(type);
            tvList.get(comType).setTextColor(getResources().getColor(R.color.grey_07));
            comType = type;
            title.setTvTitle(strSelect[comType]);
            tvList.get(comType).setTextColor(getResources().getColor(R.color._4faef9));
        }
    }





    /**
     * Only counts are requested by the activity, so this callback from the shared contract has
     * nothing to do.
     */
    @Override
    public void getCommentListSuccess(LawyerCommentsBean response) {
        //评价列表加载回调
    }

    /**
     * Each label becomes the category name, a line break and the count, for example "好评\n12" for
     * twelve good reviews; the medium count comes from getMedi.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getRetingCountSuccess(CommentsCountBean response) {
        //评价统计加载回调
        tvAll.setText("全部\n"+response.getAll());
        tvGood.setText("好评\n"+response.getGood());
        tvCommon.setText("中评\n"+response.getMedi());
        tvBad.setText("差评\n"+response.getBad());
    }
}
