/*
 * Glide transformation that crops an image to a circle cut from the centre square of the source,
 * optionally ringed with a border. The result's side is the source's shorter edge, whatever
 * outWidth and outHeight are. equals, hashCode and updateDiskCacheKey are built from the same
 * pair, border width in pixels and colour, so Glide reuses cached results only for an identical
 * transform.
 */
package com.example.lawyer_consult_android.weiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 圆形图片（可带边框）
 */
public class GlideCircleWithBorderTransform extends BitmapTransformation {
    /**
     * This fixed id is folded into the hash and the disk cache key, to keep this transform's keys
     * apart from other transformations' keys.
     */
    private static final String ID = "com.example.lawyer_consult_android.weiget.GlideCircleWithBorderTransform";

    private final float borderWidth;
    private final int borderColor;
    private final Paint borderPaint;

    /**
     * @param borderWidth 边框宽度（dp），0 为无边框
     * @param borderColor 边框颜色
     */
    public GlideCircleWithBorderTransform(Context context, int borderWidth, int borderColor) {
        // The width arrives in dp and is stored in pixels: 2dp at density 3 gives 6px.
        this.borderWidth = context.getResources().getDisplayMetrics().density * borderWidth;
        this.borderColor = borderColor;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(this.borderWidth);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        // 取中间的正方形
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // Alpha is set explicitly so the area outside the circle can stay transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            // The shader samples the source from its own origin, so shifting it by (−x, −y) puts
            // the centre square under the circle.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderWidth > 0) {
            // The stroke is centred on its path, so pulling the radius in by half the width keeps
            // the whole border inside the bitmap.
            canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
        }
        // This detaches the result from the canvas before it is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideCircleWithBorderTransform) {
            GlideCircleWithBorderTransform other = (GlideCircleWithBorderTransform) o;
            return other.borderWidth == borderWidth && other.borderColor == borderColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(borderWidth) * 31 + borderColor * 17;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The buffer holds exactly a 4-byte float and a 4-byte int, so changing either field's
        // type means changing the size.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array());
    }
}
