/*
 * Crop mask drawn over ClipImageView: a translucent black layer covers the view except for a
 * centred circle, which is outlined by a white 1dp ring. The radius comes from getClipRadius,
 * which ClipImageView also calls, so the visible hole and the cropped square stay the same size.
 */
package com.example.lawyer_consult_android.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 裁剪头像的遮罩：半透明黑色背景，中间留出一个透明的圆
 */
public class ClipRoundView extends View {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ClipRoundView(Context context) {
        this(context, null);
    }

    public ClipRoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setColor(0x99000000);
        maskPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Density converts 1dp to pixels, e.g. 3.0 on a 3× screen gives a 3px ring.
        borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    /**
     * 圆的半径：宽高中较小者的 40%（ClipImageView 按同样的大小裁剪）
     */
    static float getClipRadius(int width, int height) {
        return Math.min(width, height) * 0.4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Example: a 1080×1920 view gives r = 432.
        float r = getClipRadius(w, h);
        // The path field is reused on every draw, so it is cleared first.
        path.reset();
        // EVEN_ODD fills only points covered once: the rectangle minus the circle, leaving the
        // circle unpainted.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, w, h, Path.Direction.CW);
        path.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
        canvas.drawPath(path, maskPaint);
        canvas.drawCircle(w / 2f, h / 2f, r, borderPaint);
    }
}
