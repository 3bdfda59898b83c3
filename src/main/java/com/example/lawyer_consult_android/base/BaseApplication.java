/*
 * Sets up the process and holds the session state shared by all screens. onCreate starts Hawk
 * storage, LitePal and the chat client, then restores the saved login status, chat account and
 * request token from Hawk. ForegroundCallbacks counts started activities to keep isAppForeground
 * current. needPushMsg reads that flag and posts a notification only while the app is in the
 * background. Static helpers log the chat account in and out through EMClient.
 */
package com.example.lawyer_consult_android.base;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.PhonePackageBean;
import com.example.lawyer_consult_android.bean.RetingLawyerBean;
import com.example.lawyer_consult_android.bean.UserInfoBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.module.login.FirstPageActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;

import org.litepal.LitePal;

/**
 * 应用入口：初始化存储、数据库与聊天，并保存全局登录状态
 */
public class BaseApplication extends Application {
    /**
     * Application context, set in onCreate; needPushMsg checks it for null in case it runs before
     * that.
     */
    private static Context sContext;
    /** 当前登录账号的环信 id */
    public static String talk_im_username;
    /** 正在聊天的对方环信 id */
    public static String chat_now_law_im_username;
    public static String callingPhone;
    /** 0-未登录，1-当事人，2-律师 */
    public static int loginStatus = 0;
    public static boolean isWinShow = false;
    public static boolean isAppForeground = false;
    public static PhonePackageBean packageBean;
    public static RetingLawyerBean retingLawyerBean;
    public static UserInfoBean USERINFO;
    /**
     * Count of activities that are between onActivityStarted and onActivityStopped; only the
     * lifecycle callbacks change it.
     */
    private static int startedActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        // Hawk must be built before the Hawk.get calls below can read saved values.
        Hawk.init(this).build();
        LitePal.initialize(this);
        EMClient.getInstance().init(this);
        // 恢复上次的登录状态
        Integer status = Hawk.get("login_status");
        // Hawk.get returns null when nothing was saved, so the status falls back to 0 (logged out)
        // instead of failing to unbox.
        loginStatus = status == null ? 0 : status;
        talk_im_username = Hawk.get("im_username");
        // Restores the saved request token into Http.sToken; it is null if none was saved.
        Http.sToken = Hawk.get("loginToken");
        registerActivityLifecycleCallbacks(new ForegroundCallbacks());
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * 登录环信聊天
     */
    public static void initHuanxinChatRoom(String imUser, EMCallBack callBack) {
        // A null or empty account is reported through the callback with code -1, and the SDK is
        // never called.
        if (TextUtils.isEmpty(imUser)) {
            callBack.onError(-1, "聊天账号为空");
            return;
        }
        // The account name is passed as both user name and password.
        EMClient.getInstance().login(imUser, imUser, callBack);
    }

    /**
     * 退出环信聊天
     *
     * @param unbindToken 是否解绑推送
     */
    public static void hxLoginOut(boolean unbindToken) {
        EMClient.getInstance().logout(unbindToken);
    }

    /**
     * 应用在后台时收到消息，发通知提醒
     */
    public static void needPushMsg() {
        // Returns without a notification while any activity is started, or before onCreate has set
        // the context.
        if (isAppForeground || sContext == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) sContext.getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = "news";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and later require a channel, and creating the same "news" id on later
            // calls reuses the existing channel.
            manager.createNotificationChannel(new NotificationChannel(channel, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Tapping the notification opens FirstPageActivity; Android 12 and later require a
        // mutability flag on a PendingIntent.
        PendingIntent intent = PendingIntent.getActivity(sContext, 0,
                new Intent(sContext, FirstPageActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 1 means each new message replaces the previous notification instead of
        // adding another. setAutoCancel removes it once it is tapped.
        manager.notify(1, new NotificationCompat.Builder(sContext, channel)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(sContext.getString(R.string.app_name))
                .setContentText("您有新的消息")
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build());
    }

    /**
     * 根据可见的 Activity 数量维护前后台状态
     */
    private static class ForegroundCallbacks implements ActivityLifecycleCallbacks {
        /**
         * Only the start and stop callbacks matter here; the others are left empty.
         */
        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            isAppForeground = true;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
            // Worked example: A starts (count 1), B starts on top (2), A stops (1), so the app is
            // still foreground; when B stops (0), it is background.
            isAppForeground = startedActivities > 0;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
