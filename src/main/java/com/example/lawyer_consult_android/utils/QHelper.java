/*
 * Downloads a URL and stores it in the shared Downloads collection on Android Q and later, with a
 * plain file at localPath as the fallback. copyToDownloadAndroidQ runs download on a new thread
 * and posts a success or failure toast to the main thread. download first saves to a temporary
 * cache file, then inserts a MediaStore entry and copies into it, then confirms by looking the
 * name up with findDownload. Only if that lookup fails is localPath written. The temporary file
 * and the connection are released on every exit.
 */
package com.example.lawyer_consult_android.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Android Q 及以上的公共下载目录（MediaStore.Downloads）读写
 */
public class QHelper {

    /**
     * 公共 Download 目录里是否已有与 localPath 同名的文件
     */
    public static boolean isAndroidQFileExists(Context context, String localPath) {
        // Only the last path segment is compared, so any file with that display name in Downloads
        // counts. Below Q this is always false.
        return localPath != null && findDownload(context, new File(localPath).getName()) != null;
    }

    /**
     * 公共 Download 目录里名为 name 的文件的 uri，没有返回 null
     */
    public static Uri findDownload(Context context, String name) {
        // The Downloads collection is only queried from Q onward, so no query is made on older
        // systems.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || name == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Downloads._ID},
                    MediaStore.Downloads.DISPLAY_NAME + "=?", new String[]{name}, null);
            // If several entries share the name, the first row the cursor returns wins.
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 后台下载 url，存进公共 Download 目录（文件名 fileName）；
     * 媒体库不可用时存到 localPath
     */
    public static void copyToDownloadAndroidQ(Context context, String url, String fileName, String localPath) {
        // The application context is captured so that the background thread holds no reference to
        // a calling activity.
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = download(appContext, url, fileName, localPath);
                // The toast is posted to the main looper because the worker thread has no looper
                // of its own.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(ok ? "下载完成" : "下载失败");
                    }
                });
            }
        }).start();
    }

    private static boolean download(Context context, String url, String fileName, String localPath) {
        // The millisecond timestamp keeps concurrent downloads from sharing a temp file name
        // unless they start in the same millisecond.
        File temp = new File(context.getCacheDir(), "download_" + System.currentTimeMillis());
        HttpURLConnection conn = null;
        try {
            // 先下载到缓存
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Only 2xx statuses continue. For example, 404 gives 4 and returns false, while 206
            // gives 2 and proceeds.
            if (conn.getResponseCode() / 100 != 2) {
                return false;
            }
            try (InputStream in = conn.getInputStream()) {
                copy(in, new FileOutputStream(temp));
            }
            // 再写进媒体库
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                Uri uri = null;
                boolean written = false;
                try {
                    uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                    OutputStream out = uri == null ? null : resolver.openOutputStream(uri);
                    if (out != null) {
                        copy(new FileInputStream(temp), out);
                        written = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A row that was inserted but not filled is removed, so no empty entry is left
                // behind.
                if (!written && uri != null) {
                    try {
                        resolver.delete(uri, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Success is decided by a name lookup rather than by written, so any entry with
                // that display name satisfies it.
                if (findDownload(context, fileName) != null) {
                    return true;
                }
            }
            // 媒体库里查不到，存到 localPath
            File file = new File(localPath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream fin = new FileInputStream(temp); OutputStream fout = new FileOutputStream(file)) {
                copy(fin, fout);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            temp.delete();
        }
    }

    /**
     * Closes both streams, including ones the caller opened, even when reading or writing fails.
     */
    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        try (InputStream i = in; OutputStream o = out) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = i.read(buf)) != -1) {
                o.write(buf, 0, len);
            }
        }
    }
}
