/*
 * Writes image copies into the app cache directory under unique names. compressToCache downsamples
 * while decoding, scales the long side down to a limit, rotates, and saves as JPEG at quality 80.
 * copyToCache duplicates the bytes unchanged. getSmallImgFile tries compression first, then a
 * plain copy, and finally returns the source file itself.
 */
package com.example.lawyer_consult_android.utils.fileutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.example.lawyer_consult_android.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片压缩工具类
 */
public class ImgFileUtils {
    /**
     * 压缩后长边的最大像素
     */
    static final int MAX_SIDE = 1280;

    /**
     * 缩小后的 JPEG 副本（缓存目录）；解码不了时原样复制一份
     */
    public static File getSmallImgFile(String path) {
        File src = new File(path);
        File small = compressToCache(path, MAX_SIDE, 0);
        if (small != null) {
            return small;
        }
        File copy = copyToCache(src);
        // The last fallback hands back the original file rather than a cache copy.
        return copy != null ? copy : src;
    }

    /**
     * 按长边 maxSide 缩放、旋转 degree 度后存成 JPEG，失败返回 null
     */
    static File compressToCache(String path, int maxSide, int degree) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            // Finds the largest power-of-two sample that keeps the long side at or above maxSide.
            // For example, 4000x3000 with 1280 gives 2, which decodes to about 2000x1500.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // Finishes the reduction exactly: a 2000 long side gives 0.64, so 2000x1500 becomes
            // 1280x960. Smaller images keep a scale of 1.
            float scale = Math.min(1f, (float) maxSide / Math.max(w, h));
            if (scale < 1f || degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                matrix.postRotate(degree);
                Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                // createBitmap can return the same bitmap for an identity matrix, so the original
                // is recycled only when it is a distinct object.
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            File out = newCacheFile(".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            bitmap.recycle();
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 原样复制到缓存目录，失败返回 null
     */
    static File copyToCache(File src) {
        if (!src.isFile()) {
            return null;
        }
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        // Keeps the extension from the last dot, so photo.png gives .png and a name without a dot
        // gets no extension.
        File out = newCacheFile(dot >= 0 ? name.substring(dot) : "");
        try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Appended after the timestamp so that names made in the same millisecond still differ.
     * newCacheFile is synchronized, so concurrent calls cannot read the same value.
     */
    private static int count = 0;

    private static synchronized File newCacheFile(String ext) {
        File dir = BaseApplication.getContext().getCacheDir();
        return new File(dir, "img_" + System.currentTimeMillis() + "_" + (count++) + ext);
    }
}
