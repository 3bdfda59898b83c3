// Stand-in for the Easemob (Hyphenate) chat SDK (unusable here: it runs only on devices, with
// native libraries, against its own servers): one chat message. A message is created on the sending
// side (create*SendMessage) and handed to EMChatManager.sendMessage; the receiving account gets its
// own RECEIVE copy with the same id, time, body text and attributes. getUserName() is the other
// party: the receiver for a sent message, the sender for a received one.
package com.hyphenate.chat;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum Type {TXT, IMAGE, FILE}

    public enum Direct {SEND, RECEIVE}

    public enum Status {CREATE, SUCCESS, FAIL}

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final Type type;
    private final Direct direct;
    private final String msgId;
    private final long msgTime;
    String from;
    String to;
    EMMessageBody body;
    Status status = Status.CREATE;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    private EMMessage(Type type, Direct direct, String msgId, long msgTime) {
        this.type = type;
        this.direct = direct;
        this.msgId = msgId;
        this.msgTime = msgTime;
    }

    private static EMMessage createSendMessage(Type type, EMMessageBody body, String to) {
        long now = System.currentTimeMillis();
        EMMessage message = new EMMessage(type, Direct.SEND, now + "-" + SEQUENCE.incrementAndGet(), now);
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = to;
        message.body = body;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return createSendMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        return createSendMessage(Type.IMAGE, new EMImageMessageBody(new File(filePath), sendOriginalImage), username);
    }

    public static EMMessage createFileSendMessage(String filePath, String username) {
        return createSendMessage(Type.FILE, new EMNormalFileMessageBody(new File(filePath)), username);
    }

    /** The copy the receiving account gets, carrying the given body. */
    EMMessage receivedCopy(EMMessageBody receivedBody) {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE, msgId, msgTime);
        copy.from = from;
        copy.to = to;
        copy.body = receivedBody;
        copy.status = Status.SUCCESS;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, long value) {
        attributes.put(key, value);
    }

    /** The attribute as text (numbers and booleans in their usual form), or the default when absent. */
    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    /** The attribute as an int (text is parsed), or the default when absent or not a number. */
    public int getIntAttribute(String key, int defaultValue) {
        Long value = longValue(attributes.get(key));
        return value == null ? defaultValue : value.intValue();
    }

    /** The attribute as a long (text is parsed), or the default when absent or not a number. */
    public long getLongAttribute(String key, long defaultValue) {
        Long value = longValue(attributes.get(key));
        return value == null ? defaultValue : value;
    }

    /** The attribute as a boolean (text "true"/"false"), or the default when absent or not a boolean. */
    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if ("true".equalsIgnoreCase(String.valueOf(value))) {
            return true;
        }
        if ("false".equalsIgnoreCase(String.valueOf(value))) {
            return false;
        }
        return defaultValue;
    }

    private static Long longValue(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", id:" + msgId + ", time:" + msgTime
                + ", direct:" + direct + ", body:" + body + ", attributes:" + attributes + "}";
    }
}
