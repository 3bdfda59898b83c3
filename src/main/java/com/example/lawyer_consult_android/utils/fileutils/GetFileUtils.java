/*
 * Prepares an image for upload by producing a cache copy. Files over the size limit, and camera
 * photos whose EXIF says they are rotated, are re-encoded by ImgFileUtils.compressToCache.
 * Everything else, and anything whose compression fails, is copied byte for byte by copyToCache.
 */
package com.example.lawyer_consult_android.utils.fileutils;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;

/**
 * 上传前处理图片：在缓存目录生成一份副本（上传后调用方会删除它）
 */
public class GetFileUtils {
    /**
     * 默认的大图阈值（KB），超过就压缩
     */
    private static final int DEFAULT_MAX_KB = 500;

    /**
     * @param path     图片路径
     * @param maxKb    超过多少 KB 压缩，0 为默认
     * @param isCamera 相机拍的照片，按 EXIF 方向转正
     * @return 副本文件；文件不存在或不是图片时返回 null
     */
    public static File formatImageUrl(String path, int maxKb, boolean isCamera) {
        if (path == null) {
            return null;
        }
        File src = new File(path);
        if (!src.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the dimensions, without allocating pixels; files that are not images report
        // no size and return null.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int degree = isCamera ? readDegree(path) : 0;
        // A maxKb of 0 or below gives 500 * 1024 = 512000 bytes.
        long limit = (maxKb > 0 ? maxKb : DEFAULT_MAX_KB) * 1024L;
        // A rotated photo is re-encoded even when it is small, so the copy comes out upright.
        if (src.length() > limit || degree != 0) {
            File small = ImgFileUtils.compressToCache(path, ImgFileUtils.MAX_SIDE, degree);
            if (small != null) {
                return small;
            }
        }
        return ImgFileUtils.copyToCache(src);
    }

    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored and transposed orientations, like unreadable EXIF, count as 0.
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
