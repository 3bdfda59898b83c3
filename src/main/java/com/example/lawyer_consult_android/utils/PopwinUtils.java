/*
 * Builds a full-width, content-height popup from a layout id and shows it at the bottom of the
 * window. createPopwin inflates the layout, lets an InitPopwind fill it and attach listeners, dims
 * the activity and then shows the popup. Dimming and showing happen only when the stored context
 * is an Activity; otherwise the popup is just returned. Dismissing it restores full brightness.
 */
package com.example.lawyer_consult_android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 底部弹窗工具类：加载布局，生成全宽的 PopupWindow
 */
public class PopwinUtils {
    private Context context;
    private int layoutId;

    public PopwinUtils(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * 生成弹窗并在底部显示（调暗背景）；之后再次显示由调用方 showAtLocation
     */
    public PopupWindow createPopwin(InitPopwind initPopwind) {
        // A fresh view is inflated on every call, so each popup has its own content.
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        // The last argument makes the popup focusable, so it takes key input such as back.
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 透明背景，点击外部可关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        // 调用方显示前会 lightoff，关闭时恢复亮度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context instanceof Activity) {
                    ScreenUtils.lighton((Activity) context);
                }
            }
        });
        if (initPopwind != null) {
            // initView runs before initListener, and both run before the popup is shown.
            initPopwind.initView(contentView);
            initPopwind.initListener();
        }
        if (context instanceof Activity) {
            ScreenUtils.lightoff((Activity) context);
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        return popupWindow;
    }

    public static abstract class InitPopwind {
        protected abstract void initView(View contentView);

        public void initListener() {
        }
    }
}
