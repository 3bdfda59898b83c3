/*
 * Immutable holder of one int num, set in the constructor and read back through getNum.
 */
package com.example.lawyer_consult_android.event;

/**
 * @Description:
 *  消息通知的气泡数目
 */
public class TwoMessageBubbleEvent {
    private int num;

    public TwoMessageBubbleEvent(int num) {
        this.num = num;
    }
    public int getNum() {
        return num;
    }
}
