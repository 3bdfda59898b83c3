/*
 * Adds an optional loading dialog on top of ErrorObserver's error reporting. setShowDialog must be
 * called before subscription, because onStart, which runs when the observer is subscribed, is the
 * only place the dialog is created or shown. onComplete and onError both dismiss it, and onError
 * then hands the error to the parent.
 */
package com.example.lawyer_consult_android.http.observer;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseView;

public abstract class HttpResultObserver<T> extends ErrorObserver<T> {

    private Context mContext;
    private Dialog mDialog;
    private boolean isShowDialog = false;
    private String msg;


    public HttpResultObserver(BaseView mView, Context context) {
        super(mView);
        this.mContext = context;

    }

    /**
     * Returns this so the call can be chained onto the constructor. A null or empty message falls
     * back to the default loading text.
     */
    public HttpResultObserver<T> setShowDialog(boolean showDialog, String msg) {
        isShowDialog = showDialog;
        if (TextUtils.isEmpty(msg)) {
            this.msg = "加载中...";
        } else {
            this.msg = msg;
        }
        return this;
    }

    @Override
    public void onComplete() {
        if (null != mDialog&&mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (null != mDialog&&mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onError(e);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Nothing is shown without a context. The first start builds the dialog, and
        // createLoadingDialog also shows it. Later starts reshow the same dialog, so its text
        // stays whatever msg was when it was created.
        if (null != mContext && isShowDialog) {
            if (null == mDialog) {
                mDialog = createLoadingDialog(mContext);
            } else {
                mDialog.show();
            }
        }
    }


    private Dialog createLoadingDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);
        // 提示文字
        TextView tipTextView = v.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);

        // 自定义style，dialog加载框
        Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle);
        // No cancel listener is set, so cancelling with the back key only hides the dialog and
        // leaves the subscription running.
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);// 不可以点击周围取消
        // The inflated layout is attached with match-parent params, then the window is set to full
        // width and centered.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        loadingDialog.show();
        return loadingDialog;
    }



}
