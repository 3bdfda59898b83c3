/*
 * Holds the app's own permission names as string constants in a nested permission class. Each name
 * is the package name followed by a push-related suffix.
 */
package com.example.lawyer_consult_android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE =
                "com.example.lawyer_consult_android.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE =
                "com.example.lawyer_consult_android.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG =
                "com.example.lawyer_consult_android.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER =
                "com.example.lawyer_consult_android.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER =
                "com.example.lawyer_consult_android.permission.PUSH_WRITE_PROVIDER";
    }
}
