/*
 * Formats timestamps as date and time strings with SimpleDateFormat in the device's default time
 * zone. stampToTime accepts seconds or milliseconds, and getDateFromStamp and getClockFromStamp
 * split its output at the space in DEFAULT_PATTERN. getDate and getNormalTime take milliseconds
 * directly.
 */
package com.example.lawyer_consult_android.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期显示相关
 */
public class MyDateUtil {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"; // 返回的日期时间格式

    public static final String MM_DD_HH_MM = "MM-dd HH:mm";

    /**
     * 获取数字位数大小
     *
     * @param data 时间
     * @return size
     */
    private static int getSize(long data) {
        // Counts the divisions by 10 needed after the first, which is the digit count minus one:
        // 1700000000 (10 digits) gives 9, 1700000000000 gives 12, and any value from -9 to 9 gives
        // 0.
        int size = 0;
        while (true) {
            data /= 10;
            if (data == 0) {
                break;
            }
            size++;
        }
        return size;
    }

    /***
     * 将时间戳转为字符串 时间格式：yyyy-MM-dd HH:mm:ss
     **/
    @SuppressLint("SimpleDateFormat")
    public static String stampToTime(long timeStamp) {
        // Values with fewer than 11 digits are taken as seconds and scaled to milliseconds, so
        // 1700000000 becomes 1700000000000, while a 13-digit millisecond stamp is used unchanged.
        if (getSize(timeStamp) < 10) timeStamp *= 1000;
        // A new formatter is built on each call because SimpleDateFormat instances are not
        // thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_PATTERN);
        Date date = new Date(timeStamp);
        return sdf.format(date);
    }

    /***
     * 将时间戳转为字符串中的日期 时间格式：yyyy-MM-dd
     **/
    public static String getDateFromStamp(long timeStamp) {
        return stampToTime(timeStamp).split(" ")[0];
    }

    /***
     * 将时间戳转为字符串中的时间 时间格式：HH:mm:ss
     **/
    public static String getClockFromStamp(long timeStamp) {
        return stampToTime(timeStamp).split(" ")[1];
    }

    /**
     * 采用 传入的日期格式，返回相应格式的时间字符串。
     *
     * @param pattern  格式模板
     * @param milliSec 毫秒
     * @return 日期字符串
     */
    public static String getDate(String pattern, long milliSec) {
        Date date = new Date(milliSec);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }


    /**
     * 获取yyyy-MM-dd模式时间
     *
     * @param timeStamp timeStamp
     * @return normal time
     */
    @SuppressLint("SimpleDateFormat")
    public static String getNormalTime(String timeStamp) {
        if (TextUtils.isEmpty(timeStamp)) {
            return "";
        }
        // The string is parsed as milliseconds with no seconds scaling; a non-numeric string
        // throws NumberFormatException, while null or empty input returns "".
        Long stamp = Long.parseLong(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(stamp);
        return sdf.format(date);
    }
}
