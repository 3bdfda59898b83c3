/*
 * Carries an EventBus event: an int type that subscribers switch on, plus a boolean flag; the
 * one-argument constructor leaves flag false.
 */
package com.example.lawyer_consult_android.constant;

/**
 * EventBus 消息：type 区分事件，flag 用于红点显示
 */
public class EMessage {
    private int type;
    private boolean flag;

    public EMessage(int type) {
        this.type = type;
    }

    public EMessage(int type, boolean flag) {
        this.type = type;
        this.flag = flag;
    }

    public int getType() {
        return type;
    }

    public boolean isFlag() {
        return flag;
    }
}
