/*
 * A Service that polls the activity stack kept by MyActivityManager and logs the chat client out
 * through EMClient once no activities remain. onCreate starts a Timer whose task fires every
 * millisecond and only posts a message to mHandler, and the handler reads the stack size and
 * decides whether to call logout. The loggedOut flag, touched only from the handler, limits each
 * emptying of the stack to one logout, and onDestroy cancels the timer to stop the polling.
 */
package com.example.lawyer_consult_android.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.hyphenate.chat.EMClient;

import java.util.Timer;
import java.util.TimerTask;

public class CheckService extends Service {
    /**
     * The Timer runs its task on its own background thread; the message hop through mHandler moves
     * the stack check onto the handler's thread.
     */
    private final Timer timerMail = new Timer();
    private boolean loggedOut = false;

    @Override
    public void onCreate() {
        // 定时检查，所有Activity都关闭后退出环信登录
        timerMail.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }, 1, 1);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (timerMail != null) {
            timerMail.cancel();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Created during field initialisation with the constructor that takes no Looper, so the
     * handler is tied to the thread that constructs the service.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @RequiresApi(api = Build.VERSION_CODES.Q)
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            try {
                // The stack stays null until the first addActivity, and the catch absorbs that.
                // logout runs once each time the stack becomes empty.
                if (MyActivityManager.get().getmActivityStack().size() == 0) {
                    if (!loggedOut) {
                        loggedOut = true;
                        CheckService.this.logout();
                    }
                } else {
                    loggedOut = false;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return false;
        }
    });

    /**
     * 退出登录
     */
    public void logout(){
        try {
            // Failures are only printed and not retried; loggedOut stays true until the stack
            // holds an activity again.
            EMClient.getInstance().logout(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
