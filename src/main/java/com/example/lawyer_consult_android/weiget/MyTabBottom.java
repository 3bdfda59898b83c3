package com.example.lawyer_consult_android.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.lawyer_consult_android.R;

import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 用户端首页底部的 tab 栏：律师 / 消息 / 咨询 / 专项 / 我的
 */
public class MyTabBottom extends LinearLayout {
    private static final int COLOR_SEL = Color.parseColor("#4FAEF9");
    private static final int COLOR_NOR = Color.parseColor("#999999");
    private static final int[] ICON_NOR = {R.mipmap.ic_tab_lawyer_nor, R.mipmap.ic_tab_news_nor,
            R.mipmap.ic_tab_consultation_nor, R.mipmap.ic_tab_special_nor, R.mipmap.ic_tab_mine_nor};
    private static final int[] ICON_SEL = {R.mipmap.ic_tab_lawyer_sel, R.mipmap.ic_tab_news_sel,
            R.mipmap.ic_tab_consultation_sel, R.mipmap.ic_tab_special_sel, R.mipmap.ic_tab_mine_sel};

    ImageView ivLawyer;
    TextView tvLawyer;
    LinearLayout llLawyer;
    ImageView ivNews;
    CircleImageView civNewMsg;
    TextView tvNews;
    ConstraintLayout clNews;
    ImageView ivConsultation;
    TextView tvConsultation;
    LinearLayout llConsultation;
    ImageView ivSpecial;
    TextView tvSpecial;
    LinearLayout llSpecial;
    ImageView ivMine;
    TextView tvMine;
    LinearLayout llMine;
    LinearLayout llRoot;
    TextView tvNewsCount;

    private NoScrollViewPager viewPager;
    private ImageView[] icons;
    private TextView[] texts;

    public MyTabBottom(Context context) {
        this(context, null);
    }

    public MyTabBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_tab_bottom, this);
        ButterKnife.bind(this);
        icons = new ImageView[]{ivLawyer, ivNews, ivConsultation, ivSpecial, ivMine};
        texts = new TextView[]{tvLawyer, tvNews, tvConsultation, tvSpecial, tvMine};
        setCurrentTab(0);
    }

    /**
     * 点击 tab 切换 ViewPager 的页面（无动画）
     */
    public void setViewPager(NoScrollViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    /**
     * 选中的 tab 显示选中图标和蓝色文字，其它为灰色
     */
    public void setCurrentTab(int position) {
        for (int i = 0; i < icons.length; i++) {
            boolean sel = i == position;
            icons[i].setImageResource(sel ? ICON_SEL[i] : ICON_NOR[i]);
            texts[i].setTextColor(sel ? COLOR_SEL : COLOR_NOR);
        }
    }

    /**
     * true：显示消息红点；false：隐藏
     */
    public void hideRedPoint(boolean show) {
        civNewMsg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * true：隐藏整个 tab 栏（软键盘弹出时）；false：显示
     */
    public void setGone(boolean gone) {
        setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * 消息未读数，超过 99 显示 99+，0 时隐藏
     */
    public void setMsgCount(int count) {
        if (count <= 0) {
            tvNewsCount.setVisibility(View.GONE);
        } else {
            tvNewsCount.setText(count > 99 ? "99+" : String.valueOf(count));
            tvNewsCount.setVisibility(View.VISIBLE);
        }
    }

    void onViewClicked(View view) {
        int position;
        switch (view.getId()) {
            case R.id.ll_lawyer:
                position = 0;
                break;
            case R.id.cl_news:
                position = 1;
                break;
            case R.id.ll_consultation:
                position = 2;
                break;
            case R.id.ll_special:
                position = 3;
                break;
            case R.id.ll_mine:
                position = 4;
                break;
            default:
                return;
        }
        setCurrentTab(position);
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
    }
}
