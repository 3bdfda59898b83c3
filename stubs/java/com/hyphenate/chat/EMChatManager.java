// Stand-in for the Easemob (Hyphenate) chat SDK (unusable here: it runs only on devices, with
// native libraries, against its own servers): the chat manager, run in process.
//
// sendMessage puts the message into the sender's conversation with the receiver and a RECEIVE copy
// into the receiver's conversation with the sender (conversations live in memory while the process
// runs). Files of image/file messages are "uploaded" into <files dir>/hyphenate/remote, and the
// remote URL points at that copy (a file:// URL).
//
// The receiving account's listeners get the copy through onMessageReceived on the main thread when
// that account is the one logged in and has a message listener: right away when both hold at send
// time, otherwise once they do (at its next login, after that login's onSuccess, or when a listener
// is added while it is logged in), as offline messages are synced. Until then the copy waits. A
// listener belongs to the account logged in when it was added (one added while nobody is logged in
// belongs to the next account that logs in), so messages for another account never reach it.
//
// Delivering a message "from another account" in a test (the app is logged in as A):
//     EMClient.getInstance().login("B", "any", null);      // switch to B
//     EMMessage m = EMMessage.createTxtSendMessage("hello", "A");
//     m.setAttribute("money", "20");                        // optional attributes
//     EMClient.getInstance().chatManager().sendMessage(m);
//     EMClient.getInstance().login("A", "any", null);      // back to A: A's listeners get "hello"
//     shadowOf(Looper.getMainLooper()).idle();             // let the main thread run the listeners
package com.hyphenate.chat;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    /** A listener with the account it belongs to (null until an account logs in). */
    private static class Registration {
        final EMMessageListener listener;
        String account;

        Registration(EMMessageListener listener, String account) {
            this.listener = listener;
            this.account = account;
        }
    }

    private final EMClient client;
    private final List<Registration> listeners = new ArrayList<>();
    /** account -> (other party -> conversation) */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    /** account -> received messages not yet handed to its listeners */
    private final Map<String, List<EMMessage>> undelivered = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public synchronized void addMessageListener(EMMessageListener listener) {
        for (Registration registration : listeners) {
            if (registration.listener == listener) {
                return;
            }
        }
        listeners.add(new Registration(listener, client.getCurrentUser()));
        String current = client.getCurrentUser();
        if (current != null) {
            deliverPending(current);
        }
    }

    public synchronized void removeMessageListener(EMMessageListener listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).listener == listener) {
                listeners.remove(i);
            }
        }
    }

    /**
     * Sends from the logged-in account. Fails (status FAIL, nothing stored) when nobody is logged in,
     * the receiver is empty, or the file of an image/file message can't be read.
     */
    public void sendMessage(EMMessage message) {
        String from = client.getCurrentUser();
        if (from == null || message.getTo() == null || message.getTo().isEmpty()) {
            message.status = EMMessage.Status.FAIL;
            return;
        }
        message.from = from;
        EMMessageBody receivedBody = message.getBody();
        if (receivedBody instanceof EMFileMessageBody) {
            EMFileMessageBody fileBody = (EMFileMessageBody) receivedBody;
            File uploaded = upload(message.getMsgId(), fileBody);
            if (uploaded == null) {
                message.status = EMMessage.Status.FAIL;
                return;
            }
            fileBody.remoteUrl = Uri.fromFile(uploaded).toString();
            receivedBody = fileBody.receivedCopy(uploaded);
        }
        message.status = EMMessage.Status.SUCCESS;
        EMMessage received = message.receivedCopy(receivedBody);
        String to = message.getTo();
        synchronized (this) {
            conversation(from, to).add(message);
            conversation(to, from).add(received);
            List<EMMessage> pending = undelivered.get(to);
            if (pending == null) {
                pending = new ArrayList<>();
                undelivered.put(to, pending);
            }
            pending.add(received);
        }
        if (to.equals(client.getCurrentUser())) {
            deliverPending(to);
        }
    }

    /** Copies the message's file into the "server" folder; null when it can't be read. */
    private File upload(String msgId, EMFileMessageBody body) {
        File source = new File(body.localUrl);
        Context context = client.getContext();
        if (!source.isFile() || context == null) {
            return null;
        }
        File folder = new File(context.getFilesDir(), "hyphenate/remote");
        File target = new File(folder, msgId + "_" + source.getName());
        try {
            Files.createDirectories(folder.toPath());
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return target;
        } catch (IOException e) {
            return null;
        }
    }

    private EMConversation conversation(String account, String other) {
        Map<String, EMConversation> own = conversations.get(account);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(account, own);
        }
        EMConversation conversation = own.get(other);
        if (conversation == null) {
            conversation = new EMConversation(other);
            own.put(other, conversation);
        }
        return conversation;
    }

    /** Called by EMClient.init: a new process has no listeners, conversations or waiting messages. */
    synchronized void reset() {
        listeners.clear();
        conversations.clear();
        undelivered.clear();
    }

    /** Called by EMClient after a login (after its onSuccess was posted). */
    synchronized void onLogin(String account) {
        for (Registration registration : listeners) {
            if (registration.account == null) {
                registration.account = account;
            }
        }
        deliverPending(account);
    }

    /**
     * Hands the account's undelivered messages to its listeners on the main thread, if it is still
     * the one logged in and has a listener then; otherwise they wait.
     */
    private void deliverPending(final String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<EMMessageListener> targets = new ArrayList<>();
                List<EMMessage> messages;
                synchronized (EMChatManager.this) {
                    if (!account.equals(client.getCurrentUser())) {
                        return;
                    }
                    for (Registration registration : listeners) {
                        if (account.equals(registration.account)) {
                            targets.add(registration.listener);
                        }
                    }
                    if (targets.isEmpty() || !undelivered.containsKey(account)) {
                        return;
                    }
                    messages = Collections.unmodifiableList(undelivered.remove(account));
                }
                for (EMMessageListener listener : targets) {
                    listener.onMessageReceived(new ArrayList<>(messages));
                }
            }
        });
    }

    /** The logged-in account's conversation with username, or null when there is none. */
    public synchronized EMConversation getConversation(String username) {
        Map<String, EMConversation> own = conversations.get(client.getCurrentUser());
        return own == null ? null : own.get(username);
    }

    /** The logged-in account's conversations by the other party's user name. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> own = conversations.get(client.getCurrentUser());
        return own == null ? new HashMap<String, EMConversation>() : new HashMap<>(own);
    }

    /** Conversations are always in memory here; nothing to load. */
    public void loadAllConversations() {
    }
}
