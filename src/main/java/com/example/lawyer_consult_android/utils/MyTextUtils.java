/*
 * Builds styled copies of a string and formats byte counts for display.
 */
package com.example.lawyer_consult_android.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;

/**
 * 文字样式工具类
 */
public class MyTextUtils {

    /**
     * [start, end) 区间的文字按比例缩放
     */
    public static CharSequence setTextSize(int start, int end, String text, float proportion) {
        SpannableString span = new SpannableString(text);
        // end is clamped to the text length but start is not. An out-of-range or empty range
        // returns the text unstyled. For example, start 2 and end 100 on "abcdef" style "cdef".
        end = Math.min(end, text.length());
        if (start >= 0 && start < end) {
            span.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * [start, end) 区间的文字改变颜色
     */
    public static CharSequence setTextColor(int start, int end, int color, String text) {
        SpannableString span = new SpannableString(text);
        end = Math.min(end, text.length());
        if (start >= 0 && start < end) {
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 文件大小格式化，如 0.0B、12.3KB、1.2MB
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches TB. For example, 1536
        // becomes 1.5 and then "1.5KB", while 0 gives "0.0B". Sizes past TB keep growing in TB.
        while (size >= 1024 && i < units.length - 1) {
            size = size / 1024;
            i++;
        }
        return new BigDecimal(size).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
