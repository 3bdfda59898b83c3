// Stand-in for the Easemob (Hyphenate) chat SDK (unusable here: it runs only on devices, with
// native libraries, against its own servers): the chat client, run in process.
//
// Accounts are the app's im_username values. login(user, pwd, cb) logs in any non-empty user name
// (the password isn't checked: there is no IM server) and fails with EMError.INVALID_USER_NAME for
// an empty one. The state changes at once; the callback (and then EMConnectionListener.onConnected
// and the messages that waited for this account, see EMChatManager) runs on the main thread.
// Logging in as another account while one is logged in switches to it; logging in again as the same
// account just succeeds. logout() clears the logged-in account; conversations stay while the
// process runs (until init, which the app calls once per process).
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.util.PathUtil;

import java.util.ArrayList;
import java.util.List;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private volatile Context context;
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Called once by the app's Application.onCreate, i.e. once per process: it starts from a clean
     * client (nobody logged in, no listeners, no conversations). Under Robolectric each test has a
     * new Application, so each test starts clean too.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        PathUtil.getInstance().initDirs(this.context.getFilesDir());
        currentUser = null;
        synchronized (connectionListeners) {
            connectionListeners.clear();
        }
        chatManager.reset();
    }

    Context getContext() {
        return context;
    }

    public void login(final String username, String password, final EMCallBack callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (username == null || username.isEmpty()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(EMError.INVALID_USER_NAME, "username is empty");
                    }
                }
            });
            return;
        }
        currentUser = username;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
                List<EMConnectionListener> listeners;
                synchronized (connectionListeners) {
                    listeners = new ArrayList<>(connectionListeners);
                }
                for (EMConnectionListener listener : listeners) {
                    listener.onConnected();
                }
            }
        });
        chatManager.onLogin(username);
    }

    /** Logs the current account out; returns 0 (success). */
    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        synchronized (connectionListeners) {
            if (!connectionListeners.contains(listener)) {
                connectionListeners.add(listener);
            }
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        synchronized (connectionListeners) {
            connectionListeners.remove(listener);
        }
    }
}
