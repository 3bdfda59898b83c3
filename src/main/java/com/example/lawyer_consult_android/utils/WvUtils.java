/*
 * Wraps an HTML fragment in a page whose head sets the viewport to the device width and scales
 * images to fit, then loads the page into a WebView.
 */
package com.example.lawyer_consult_android.utils;

import android.webkit.WebView;

/**
 * WebView 加载富文本
 */
public class WvUtils {

    public static void loadData(WebView webView, String html) {
        // With a null base URL, relative links and image paths in the fragment have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(null, getHtmlData(html), "text/html", "UTF-8", null);
    }

    /**
     * 包上 head，让图片宽度适应屏幕
     */
    public static String getHtmlData(String body) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important; height:auto !important;} body{word-wrap:break-word;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + (body == null ? "" : body) + "</body></html>";
    }
}
