/*
 * Checks whether two specific apps are installed by asking the package manager for each package
 * name.
 */
package com.example.lawyer_consult_android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 判断第三方应用是否安装
 */
public class IsInstalledUtils {

    /**
     * 支付宝是否安装
     */
    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * 微信是否安装
     */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /**
     * The lookup succeeds only for an installed package; NameNotFoundException is the
     * not-installed signal and is mapped to false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
