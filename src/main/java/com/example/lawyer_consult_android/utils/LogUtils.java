/*
 * Thin wrapper over android.util.Log that prefixes every tag with "LSP_" and drops all output
 * unless isDebug is true. Each level method also compares sLevel with its own level constant; with
 * sLevel at VERBOSE every level passes.
 */
package com.example.lawyer_consult_android.utils;

import android.util.Log;

public class LogUtils {
    /**
     * Defaults to false, so nothing is logged until the flag is set.
     */
    public static boolean isDebug;// 是否需要打印日志

    private static String TAG = "LSP_";

    private static final int VERBOSE = 1;

    private static final int DEBUG = 2;

    private static final int INFO = 3;

    private static final int WARN = 4;

    private static final int ERROR = 5;

    private static int sLevel = VERBOSE;

    public static void v(String tag, Object msg) {
        if (!isDebug) return;
        if (sLevel <= VERBOSE) {
            // Appending "" turns the message into a string and a null message into "null";
            // d("Net", x) logs under the tag "LSP_Net".
            Log.v(TAG + tag, msg + "");

        }
    }

    public static void d(String tag, Object msg) {
        if (!isDebug) return;
        if (sLevel <= DEBUG) {
            Log.d(TAG + tag, msg + "");

        }
    }

    public static void i(String tag, Object msg) {
        if (!isDebug) return;
        if (sLevel <= INFO) {
            Log.i(TAG + tag, msg + "");

        }
    }

    public static void w(String tag, Object msg) {
        if (!isDebug) return;
        if (sLevel <= WARN) {
            Log.w(TAG + tag, msg + "");

        }
    }

    public static void e(String tag, Object msg) {
        if (!isDebug) return;
        if (sLevel <= ERROR) {
            Log.e(TAG + tag, msg + "");

        }
    }


}
