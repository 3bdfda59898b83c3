// Stand-in for the Easemob (Hyphenate) chat SDK (unusable here: it runs only on devices, with
// native libraries, against its own servers): one account's conversation with another account, kept
// in memory while the process runs (EMChatManager.getConversation / getAllConversations).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }

    /** The other party's user name. */
    public String conversationId() {
        return conversationId;
    }

    /** Every message of the conversation, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
