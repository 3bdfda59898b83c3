/*
 * ImageView that clips its drawn image to a rectangle with 6dp rounded corners. onDraw adds the
 * rounded rect to a reused Path and clips the canvas before letting ImageView draw.
 */
package com.example.lawyer_consult_android.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 四个角为圆角的 ImageView
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 圆角 6dp
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Corners are clipped only when both sides exceed twice the radius. At density 3 the
        // radius is 18px, so the view must be wider and taller than 36px; otherwise the image is
        // drawn square.
        if (w > 2 * radius && h > 2 * radius) {
            rect.set(0, 0, w, h);
            path.reset();
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // Saving and restoring keeps the clip from affecting anything drawn after
            // super.onDraw.
            int save = canvas.save();
            canvas.clipPath(path);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
