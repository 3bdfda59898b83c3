/*
 * Immutable holder for one int type, set at construction and read back through getType.
 */
package com.example.lawyer_consult_android.event;

/**
 * @Description:
 *  加载律师排行
 */
public class LoadLawyerRankEvent {
    private int type;

    public LoadLawyerRankEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
