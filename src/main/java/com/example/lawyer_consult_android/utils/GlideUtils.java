/*
 * Loads images into ImageViews through Glide. Every overload center-crops the image and draws it
 * in a circle through GlideCircleWithBorderTransform with both border arguments 0. The overloads
 * differ in source type: a URL or server path string, a File, a resource id or a Bitmap. Only the
 * string version rewrites its input and offers a placeholder.
 */
package com.example.lawyer_consult_android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.GlideCircleWithBorderTransform;

import java.io.File;

public class GlideUtils {
    public static void setImageRes(Context context, String res, ImageView imageView,boolean isMessage) {
        // A null string returns without touching the view, so the view keeps its previous image.
        if (res == null) return;
        // Any value starting with "http", including "https" URLs, is used as is; any other value,
        // such as "/a.png", is taken as a path on the fixed media host and gets that host's base
        // prepended.
        if (!res.startsWith("http")){
            res = "http://media.example" + res;
        }
        // Message images show default_icon both while loading and on failure; other images show no
        // placeholder and fall back to ic_chat_addpic on error.
        if (isMessage) {
            Glide.with(context).load(res)
                    .centerCrop()
                    .placeholder(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .transform(new GlideCircleWithBorderTransform(context, 0, 0)).into(imageView);
        } else {
            Glide.with(context).load(res)
                    .centerCrop()
                    .error(R.mipmap.ic_chat_addpic)
                    .transform(new GlideCircleWithBorderTransform(context, 0, 0)).into(imageView);
        }
    }
    public static void setImageRes(Context context, File res, ImageView imageView) {
        Glide.with(context).load(res)
                .centerCrop()
                .error(R.mipmap.ic_chat_addpic)
                .transform(new GlideCircleWithBorderTransform(context, 0, 0)).into(imageView);
    }
    public static void setImageRes(Context context, int res, ImageView imageView) {
        Glide.with(context).load(res)
                .centerCrop()
                .error(R.mipmap.ic_chat_addpic)
                .transform(new GlideCircleWithBorderTransform(context, 0, 0)).into(imageView);
    }
    public static void setImageRes(Context context, Bitmap res, ImageView imageView) {
        Glide.with(context).load(res)
                .centerCrop()
                .error(R.mipmap.ic_chat_addpic)
                .transform(new GlideCircleWithBorderTransform(context, 0, 0)).into(imageView);
    }
}
