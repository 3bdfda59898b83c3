/*
 * Routes every HttpLoggingInterceptor output line to LogUtils at error level under the tag
 * "Retrofit".
 */
package com.example.lawyer_consult_android.http.Interceptor;

import com.example.lawyer_consult_android.utils.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public class LoggerInterceptor implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtils.e("Retrofit", message);
    }
}
