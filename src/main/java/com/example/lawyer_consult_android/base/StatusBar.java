/*
 * Lays content under a transparent status bar and sizes a placeholder view to the status bar
 * height, so the layout below starts under the bar.
 */
package com.example.lawyer_consult_android.base;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * 沉浸式状态栏：内容延伸到状态栏下，占位 View 高度设为状态栏高度
 */
final class StatusBar {
    private StatusBar() {
    }

    static void apply(Activity activity, View decor, boolean isFontWhite) {
        View root = activity.getWindow().getDecorView();
        // Draws content behind the status bar; on Android 6.0 and later, asking for dark font adds
        // the light-status-bar flag.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!isFontWhite && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // With no placeholder view nothing is changed, not even the flags computed above.
        if (decor == null) {
            return;
        }
        activity.getWindow().setStatusBarColor(0);
        root.setSystemUiVisibility(flags);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = decor.getLayoutParams();
        // Uses the framework's status_bar_height dimension, for example 24dp at density 3 gives 72
        // px; the height is 0 if the resource is not found.
        params.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        decor.setLayoutParams(params);
    }
}
