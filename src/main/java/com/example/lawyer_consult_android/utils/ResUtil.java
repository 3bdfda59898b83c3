/*
 * Resolves strings and colors through the application context, so they follow the app-wide
 * configuration rather than any activity's theme.
 */
package com.example.lawyer_consult_android.utils;

import androidx.core.content.ContextCompat;

import com.example.lawyer_consult_android.base.BaseApplication;

/**
 * 资源工具类
 */
public class ResUtil {

    public static String getStringRes(int resId) {
        return BaseApplication.getContext().getString(resId);
    }

    public static int getColorRes(int resId) {
        return ContextCompat.getColor(BaseApplication.getContext(), resId);
    }
}
