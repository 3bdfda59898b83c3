/*
 * Simple string checks. Blank counts as empty after trimming, so "  " is empty, and a phone number
 * is 1 followed by exactly ten digits.
 */
package com.example.lawyer_consult_android.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }
}
