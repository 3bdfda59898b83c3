/*
 * Immutable holder of one int count, fixed when constructed and exposed through getNum.
 */
package com.example.lawyer_consult_android.event;

/**
 * @Description:
 *  消息通知的气泡数目
 */
public class MessageBubbleEvent {
    private int num;

    public MessageBubbleEvent(int num) {
        this.num = num;
    }
    public int getNum() {
        return num;
    }
}
