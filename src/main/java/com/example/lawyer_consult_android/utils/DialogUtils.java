/*
 * Builds and shows a full-screen dialog from a layout resource, with caller hooks for binding
 * views and reacting to dismissal. createLoadingDialog inflates the layout and uses the view with
 * dialogViewId as the dialog content. It sizes the window to the whole screen and shows it, and a
 * tap on that content view dismisses it. InitInterface's initView and initListener run before
 * show, and its dismissListener is attached as the dismiss callback after show.
 */
package com.example.lawyer_consult_android.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.lawyer_consult_android.R;

public class DialogUtils {

    public static Dialog createLoadingDialog(Context context, int layoutId, int dialogViewId, InitInterface initInterface) {
        // 得到加载view
        View v = LayoutInflater.from(context).inflate(layoutId, null);
        // 布局中的LinearLayout
        LinearLayout layout = v.findViewById(dialogViewId);
        try {
            // Giving l_window a click listener makes it clickable, so taps on it are consumed
            // there rather than passed to an enclosing view such as the dismissing content layout;
            // a layout without l_window yields null here and the catch skips the step.
            View rLLayout = v.findViewById(R.id.l_window);
            rLLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 创建自定义样式dialog
        final Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle);
        loadingDialog.setCancelable(true); // 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(true); // 可以用“触摸外部”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)); // 设置布局
        Window dialogWindow = loadingDialog.getWindow();
        WindowManager.LayoutParams lpps = dialogWindow.getAttributes();
        // Both window dimensions become MATCH_PARENT so the dialog window covers the screen
        // instead of wrapping its content; setAttributes applies the edited values.
        lpps.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        lpps.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lpps);
        if (initInterface != null) {
            // initView receives the whole inflated view, so a hook can find any child, not only
            // the content layout.
            initInterface.initView(v);
            initInterface.initListener();
        }
        loadingDialog.show();
        if (initInterface != null) {
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    initInterface.dismissListener();
                }
            });
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        return loadingDialog;
    }

    /**
     * Subclasses must implement initView; initListener and dismissListener default to doing
     * nothing.
     */
    public static abstract class InitInterface {
        protected abstract void initView(View v);

        public void initListener() {
        }
        public void dismissListener() {
        }
    }
}
