/*
 * Keeps a process-wide stack of live activities and drives session exits: forced re-login when the
 * login expires or is used elsewhere, and user logout. addActivity pushes activities and
 * removeActivity takes them off. The stack is created on the first push, so it is null before then
 * and the other stack methods need a push to have happened. The expiry paths share
 * BaseApplication.isWinShow so one re-login dialog shows at a time, and every exit path clears
 * Hawk storage through dealHawk, opens LoginActivity and finishes the other activities.
 */
package com.example.lawyer_consult_android.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.module.login.LoginActivity;
import com.example.lawyer_consult_android.module.mine.settingbell.SettingActivity;
import com.orhanobut.hawk.Hawk;

import java.util.HashSet;
import java.util.List;
import java.util.Stack;

/**
 * Activity管理类
 */
public class MyActivityManager {

    private MyActivityManager() {
    }

    /**
     * The holder class is loaded on the first get(), so the single instance is created lazily and
     * JVM class initialisation creates it once.
     */
    private static class ActivityManagerHolder {
        private static final MyActivityManager sActivityManager = new MyActivityManager();
    }

    private Stack<Activity> mActivityStack;

    /**
     * Returns the live stack itself, so callers such as CheckService see its current contents; it
     * is null until the first addActivity.
     */
    public Stack<Activity> getmActivityStack() {
        return mActivityStack;
    }

    /**
     * 获取当前最新顶部Activity
     *
     * @param context context
     * @return Activity
     */
    public String getTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks the system for at most one running task, the foreground one, and reports its top
        // activity's component name; this reads system state, not mActivityStack.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
        if (runningTaskInfo != null)
            return runningTaskInfo.get(0).topActivity.toString();
        else
            return null;
    }

    /**
     * 单个实例
     */
    public static MyActivityManager get() {
        return ActivityManagerHolder.sActivityManager;
    }


    /**
     * 获取栈数量
     *
     * @return 栈数量
     */
    public int getStackSize() {
        return mActivityStack.size();
    }

    /**
     * 将当前Activity推入栈中
     */
    public void addActivity(Activity activity) {
        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        mActivityStack.add(activity);
    }

    /**
     * 退出栈中Activity
     *
     * @param activity activity
     */
    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Every instance of cls is asked to finish, not just the top one; the entries stay in the
        // stack until removeActivity is called for them.
        for (Activity activity : mActivityStack) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭掉所有的窗口
     */
    public void finishActivities() {
        for (Activity activity : mActivityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Unlike finishActivity, the stack is emptied at once instead of waiting for
        // removeActivity calls.
        mActivityStack.clear();
    }

    /**
     * 关闭除指定类以外的所有窗口
     */
    public void finishActivitiesWithoutTarget(Class<?> cls) {
        // Iterating over a copy keeps the loop stable if mActivityStack changes while activities
        // finish; the real stack is left as it is.
        Stack<Activity> activityStack = new Stack<>();
        activityStack.addAll(mActivityStack);
        for (Activity activity : activityStack) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 登录过期
     */
    public void loginExpiration() {
        // lastElement is the most recently pushed activity; it hosts the dialog and starts
        // LoginActivity.
        Activity currentAc = mActivityStack.lastElement();
        // isWinShow is set here and cleared by the dialog button or loginOut, so repeated expiry
        // signals while the dialog is up show nothing more; the dialog appears only for
        // loginStatus 1 or 2.
        if (!BaseApplication.isWinShow) {
            if (BaseApplication.loginStatus == 1 || BaseApplication.loginStatus == 2) {
                BaseApplication.isWinShow = true;
                BaseApplication.hxLoginOut(true);
                dealHawk();
                // Not cancelable, so the button is the only way out; it resets the flag and
                // status, starts LoginActivity, then finishes every activity not of that class,
                // which keeps the new one.
                new AlertDialog.Builder(currentAc).setCancelable(false)
                        .setTitle("提示")
                        .setMessage("登录已过期，请重新登录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                BaseApplication.isWinShow = false;
                                BaseApplication.loginStatus = 0;
                                currentAc.startActivity(new Intent(currentAc, LoginActivity.class));
                                finishActivitiesWithoutTarget(LoginActivity.class);
                            }
                        }).show();
            }
        }
    }

    /**
     * 重复登录
     */
    public void loginSame() {
        // Same flow and message as loginExpiration, except hxLoginOut receives false instead of
        // true.
        Activity currentAc = mActivityStack.lastElement();
        if (!BaseApplication.isWinShow) {
            if (BaseApplication.loginStatus == 1 || BaseApplication.loginStatus == 2) {
                BaseApplication.isWinShow = true;
                BaseApplication.hxLoginOut(false);
                dealHawk();
                new AlertDialog.Builder(currentAc).setCancelable(false)
                        .setTitle("提示")
                        .setMessage("登录已过期，请重新登录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                BaseApplication.isWinShow = false;
                                BaseApplication.loginStatus = 0;
                                currentAc.startActivity(new Intent(currentAc, LoginActivity.class));
                                finishActivitiesWithoutTarget(LoginActivity.class);
                            }
                        }).show();
            }
        }
    }

    /**
     * 退出登录
     *
     * @param activity SettingActivity
     */
    public void loginOut(SettingActivity activity) {
        // Same steps as the Activity overload; clearing isWinShow lets a later expiry show its
        // dialog again.
        BaseApplication.hxLoginOut(true);
        BaseApplication.isWinShow = false;
        dealHawk();
        BaseApplication.loginStatus = 0;
        activity.startActivity(new Intent(activity, LoginActivity.class));
        finishActivitiesWithoutTarget(LoginActivity.class);
    }

    /**
     * 退出登录
     *
     * @param activity activity
     */
    public void loginOut(Activity activity) {
        BaseApplication.hxLoginOut(true);
        BaseApplication.isWinShow = false;
        dealHawk();
        BaseApplication.loginStatus = 0;
        activity.startActivity(new Intent(activity, LoginActivity.class));
        finishActivitiesWithoutTarget(LoginActivity.class);
    }

    private void dealHawk() {
        // 清除缓存时保留已读消息记录
        HashSet<String> newsReadSet = Hawk.get("NEWS_MSG_READ") == null ?
                new HashSet<>() : Hawk.get("NEWS_MSG_READ");
        Hawk.deleteAll();
        Hawk.put("NEWS_MSG_READ", newsReadSet);
        Hawk.put("first_open_app", 1);
    }
}
