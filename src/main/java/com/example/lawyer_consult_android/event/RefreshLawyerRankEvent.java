/*
 * Immutable holder for one int type, set at construction and read back through getType.
 */
package com.example.lawyer_consult_android.event;

/**
 * @Description:
 *  刷新律师排行
 */
public class RefreshLawyerRankEvent {
    private int type;

    public RefreshLawyerRankEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
