/*
 * Resolves a picture Uri from the gallery to a readable file path. File Uris return their path
 * directly. For content Uris it first asks the content resolver for the MediaStore DATA column. If
 * that yields no existing file, it copies the stream into the app cache and returns the copy's
 * path; null means nothing could be resolved.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册返回的 Uri 转成本地文件路径
 */
public class getPhotoFromPhotoAlbum {

    /**
     * file:// 直接取路径；content:// 先查 MediaStore 的 DATA 列，查不到（如文档类 Uri、分区存储）
     * 就把内容复制到缓存目录，返回副本路径。失败返回 null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // A null Uri returns null before the resolver is touched.
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            // Projects only the DATA column and reads just the first row.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the provider has no DATA column; this check
                // avoids reading a column that is not there.
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Any query failure, such as a provider that rejects the projection, falls through to
            // the copy path.
            path = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A DATA value may name a file that no longer exists, so the path is only used after this
        // check.
        if (path != null && new File(path).exists()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        // The timestamp keeps each copy's name distinct; the name always ends in .jpg, whatever
        // the real content type is.
        File file = new File(context.getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null, and then no path is given.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A failed open or copy gives null, as the query path does.
            return null;
        }
    }
}
