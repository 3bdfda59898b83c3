/*
 * Measures and clears the app's internal cache directory, plus the external cache directory when
 * external storage is mounted. Sizes are summed recursively and formatted by
 * MyTextUtils.getFormatSize. Clearing deletes everything inside each directory but keeps the
 * directories themselves.
 */
package com.example.lawyer_consult_android.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存清理工具类
 */
public class DateCleanManager {

    /**
     * 缓存大小（内部缓存 + 外部缓存），如 0.0B、12.3KB、1.2MB
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; getFolderSize treats null as 0 bytes.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return MyTextUtils.getFormatSize(cacheSize);
    }

    /**
     * 清除内部缓存和外部缓存
     */
    public static void clearAllCache(Context context) {
        deleteDirContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDirContents(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes only the children, so the cache directory itself survives for later writes. A null,
     * missing or non-directory argument does nothing.
     */
    private static void deleteDirContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDir(child);
        }
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. Callers
     * ignore the returned boolean, so failures are silent.
     */
    private static boolean deleteDir(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        return file.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
