/*
 * ImageView for cropping an avatar: rectangleClip renders the view as currently drawn into a
 * bitmap and cuts out the centred square whose side is the diameter ClipRoundView uses for its
 * circle, so the crop matches the hole in the mask.
 */
package com.example.lawyer_consult_android.weiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 裁剪头像用的 ImageView：rectangleClip 取出中间正方形（ClipRoundView 圆的外接正方形）的图像
 */
public class ClipImageView extends AppCompatImageView {

    public ClipImageView(Context context) {
        super(context);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 当前显示内容中间正方形区域的图像；控件还没有大小时返回 null
     */
    public Bitmap rectangleClip() {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap full = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(full);
        draw(canvas);
        // The side is 0.8 × the shorter edge: 1000×800 gives radius 320, side 640, left 180, top
        // 80. max(1, …) keeps a 1-pixel view from asking createBitmap for a zero size, which it
        // rejects.
        int side = Math.max(1, (int) (ClipRoundView.getClipRadius(w, h) * 2));
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        Bitmap clip = Bitmap.createBitmap(full, left, top, side, side);
        // createBitmap may return the source itself when the square covers it whole, so the full
        // bitmap is recycled only when a new one was made.
        if (clip != full) {
            full.recycle();
        }
        return clip;
    }
}
