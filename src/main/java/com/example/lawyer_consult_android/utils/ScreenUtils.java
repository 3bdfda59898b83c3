/*
 * Converts dp to pixels and dims or restores an activity window by setting its alpha.
 */
package com.example.lawyer_consult_android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * 屏幕工具类
 */
public class ScreenUtils {

    /**
     * dp 转 px
     */
    public static float dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 so that a later int cast rounds to the nearest pixel. For example, density 2.75
        // and 10dp give 28.0.
        return dpValue * scale + 0.5f;
    }

    /**
     * 背景变暗（弹窗显示时）
     */
    public static void lightoff(Activity activity) {
        setAlpha(activity, 0.5f);
    }

    /**
     * 恢复背景亮度（弹窗关闭时）
     */
    public static void lighton(Activity activity) {
        setAlpha(activity, 1f);
    }

    private static void setAlpha(Activity activity, float alpha) {
        // Alpha applies to the whole activity window, so a lightoff stays in effect until lighton
        // is called.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
