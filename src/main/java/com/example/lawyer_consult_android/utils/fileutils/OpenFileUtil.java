/*
 * Opens a local file in another app. openFileByPath turns a path into a content Uri and starts an
 * ACTION_VIEW intent for it, using the MIME type that getMimeType derives from the file name. A
 * file that exists on disk is shared through FileProvider under AUTHORITY; a missing one is looked
 * up by name through QHelper.findDownload. Each failure (null path, no Uri, no app to handle the
 * intent) ends in a toast instead of an exception.
 */
package com.example.lawyer_consult_android.utils.fileutils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.example.lawyer_consult_android.utils.QHelper;
import com.example.lawyer_consult_android.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 用其它应用打开本地文件
 */
public class OpenFileUtil {
    /**
     * This must match the authority of the FileProvider the app declares, or getUriForFile throws
     * IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.example.lawyer_consult_android.fileprovider";

    /**
     * 常见扩展名对应的 MIME 类型
     */
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        // Keys are lower-case extensions without the dot, because getMimeType lower-cases before
        // the lookup; an entry here wins over the platform's MimeTypeMap answer.
        MIME_TYPES.put("doc", "application/msword");
        MIME_TYPES.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_TYPES.put("xls", "application/vnd.ms-excel");
        MIME_TYPES.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_TYPES.put("ppt", "application/vnd.ms-powerpoint");
        MIME_TYPES.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_TYPES.put("pdf", "application/pdf");
        MIME_TYPES.put("txt", "text/plain");
        MIME_TYPES.put("htm", "text/html");
        MIME_TYPES.put("html", "text/html");
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("bmp", "image/bmp");
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("wav", "audio/x-wav");
        MIME_TYPES.put("amr", "audio/amr");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("3gp", "video/3gpp");
        MIME_TYPES.put("zip", "application/zip");
        MIME_TYPES.put("rar", "application/x-rar-compressed");
        MIME_TYPES.put("apk", "application/vnd.android.package-archive");
    }

    public static void openFileByPath(Context context, String path) {
        if (path == null) {
            ToastUtil.show("文件不存在");
            return;
        }
        File file = new File(path);
        Uri uri;
        if (file.exists()) {
            try {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths, which is caught here.
                uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                ToastUtil.show("无法打开该文件");
                return;
            }
        } else {
            // Android Q 下载到公共 Download 目录的文件
            uri = QHelper.findDownload(context, file.getName());
            if (uri == null) {
                ToastUtil.show("文件不存在");
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type comes from the path's name even when the Uri came from the Download lookup,
        // e.g. report.PDF gives application/pdf.
        intent.setDataAndType(uri, getMimeType(file.getName()));
        // This lets the receiving app read the content Uri without holding storage permission
        // itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("没有可以打开该文件的应用");
        }
    }

    /**
     * 由扩展名得到 MIME 类型，未知时为通配类型
     */
    public static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // No dot, or a trailing dot as in "notes.", leaves no extension, so the wildcard type is
        // used.
        if (dot < 0 || dot == fileName.length() - 1) {
            return "*/*";
        }
        // Locale.ROOT keeps lower-casing independent of the device language.
        String ext = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MIME_TYPES.get(ext);
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return type == null ? "*/*" : type;
    }
}
