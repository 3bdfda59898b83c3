/*
 * A ViewPager that ignores touch input: it neither intercepts touches from its children nor
 * handles touches itself, so swiping never changes the page. Children still receive their own
 * touches, and pages must be switched from code.
 */
package com.example.lawyer_consult_android.weiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 禁止滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false; //不拦截子控件的触摸事件
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false; //禁止自己onTouch事件
    }


}
