/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager system service, which
 * each helper obtains from a view's context or from an activity.
 */
package com.example.lawyer_consult_android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Objects;

public class KeyboardUtils {

    /**
     * 显示软键盘
     * @param view view
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because the input method attaches to the focused view.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏键盘
     *
     * @param activity activity
     */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused there is no window token to hide against, so the call is skipped.
        if (focus == null) {
            return;
        }
        ((InputMethodManager) Objects.requireNonNull(activity.getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 以强制的方式切换软键盘是否显示
     * @param view view
     */
    public static void toggleSoftInput(View view){
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 and 0 toggle the keyboard whichever view holds focus; the view only supplies
            // the context.
            imm.toggleSoftInput(0, 0);
        }
    }
}
