/*
 * ViewPager that takes no touch input: because it neither intercepts nor handles events, swipes
 * never change the page and only setCurrentItem moves it. Children still get their own touches.
 */
package com.example.lawyer_consult_android.weiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 登录页的 ViewPager：页面只由顶部的“验证码登录/密码登录”切换（setCurrentItem），
 * 手势滑动关闭，避免页面和登录方式对不上
 */
public class MyScrollViewPager extends ViewPager {
    public MyScrollViewPager(Context context) {
        super(context);
    }

    public MyScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false; // 不拦截，子控件照常响应
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false; // 不处理滑动
    }
}
