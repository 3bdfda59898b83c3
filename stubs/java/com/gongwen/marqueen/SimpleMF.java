// Stand-in for MarqueeView (not served / unusable here): makes one single-line TextView per data
// item for a SimpleMarqueeView.
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one single-line TextView per item via String.valueOf; setData replaces the old data and
 * views, and null leaves both empty.
 */
public class SimpleMF<T> {

    private final Context context;
    private final List<T> data = new ArrayList<>();
    private final List<TextView> views = new ArrayList<>();

    public SimpleMF(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        this.data.clear();
        views.clear();
        if (data == null) {
            return;
        }
        this.data.addAll(data);
        for (T item : data) {
            TextView view = new TextView(context);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setText(String.valueOf(item));
            views.add(view);
        }
    }

    List<T> getData() {
        return data;
    }

    List<TextView> getMarqueeViews() {
        return views;
    }
}
