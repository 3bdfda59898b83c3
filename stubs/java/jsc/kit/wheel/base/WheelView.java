// Stand-in for jsc.kit.wheel (not served / unusable here): a vertical wheel of WheelItems, built
// on the platform NumberPicker (drag or fling to turn it, tap an entry above/below to step);
// each change of the selected entry is reported to the OnSelectedListener.
package jsc.kit.wheel.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    private OnSelectedListener onSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(getContext(), newVal);
            }
        });
    }

    public void setItems(WheelItem[] items) {
        String[] labels = new String[Math.max(1, items == null ? 0 : items.length)];
        labels[0] = "";
        for (int i = 0; items != null && i < items.length; i++) {
            labels[i] = items[i].getShowText();
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(0);
        setWrapSelectorWheel(false);
    }

    public int getSelectedIndex() {
        return getValue();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(Context context, int selectedIndex);
    }
}
