/*
 * Shows a short toast through the application context and skips null or empty messages. Callers on
 * background threads post to the main thread first, as QHelper does.
 */
package com.example.lawyer_consult_android.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.example.lawyer_consult_android.base.BaseApplication;

/**
 * Toast 工具类
 */
public class ToastUtil {

    public static void show(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
