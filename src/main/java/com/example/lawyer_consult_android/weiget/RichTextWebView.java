/*
 * WebView for showing rich text; setHtml passes the HTML and this view to WvUtils.loadData, which
 * does the loading.
 */
package com.example.lawyer_consult_android.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.example.lawyer_consult_android.utils.WvUtils;

/**
 * 显示富文本的 WebView，图片宽度适应屏幕
 */
public class RichTextWebView extends WebView {

    public RichTextWebView(Context context) {
        super(context);
    }

    public RichTextWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHtml(String html) {
        WvUtils.loadData(this, html);
    }
}
