// Stand-in for MarqueeView (not served / unusable here): a ViewFlipper that shows the lines of its
// SimpleMF one after another (every 3 s once startFlipping is called) and reports taps on them.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Swaps in the factory's TextViews and stops flipping, with a 3000 ms interval; a tap passes view,
 * item and index to whichever listener is set then.
 */
public class SimpleMarqueeView<T> extends ViewFlipper {

    private OnItemClickListener<T> onItemClickListener;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setMarqueeFactory(SimpleMF<T> factory) {
        stopFlipping();
        removeAllViews();
        List<TextView> views = factory.getMarqueeViews();
        final List<T> data = factory.getData();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            TextView view = views.get(i);
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, data.get(position), position);
                }
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }
}
