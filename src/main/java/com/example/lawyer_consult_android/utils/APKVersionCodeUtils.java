/*
 * Reads the installed app's version name through the application context. It falls back to an
 * empty string if the package manager cannot find the app's own package.
 */
package com.example.lawyer_consult_android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.example.lawyer_consult_android.base.BaseApplication;

/**
 * 版本号工具类
 */
public class APKVersionCodeUtils {

    /**
     * 当前版本名，如 1.0
     */
    public static String getVerName() {
        Context context = BaseApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
