/*
 * Returns the device brand and model straight from the platform Build constants.
 */
package com.example.lawyer_consult_android.utils;

import android.os.Build;

/**
 * 系统信息工具类
 */
public class SystemUtil {

    /**
     * 手机厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
