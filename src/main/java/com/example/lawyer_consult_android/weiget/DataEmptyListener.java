package com.example.lawyer_consult_android.weiget;

/**
 * Told by DefineLoadMoreView whether a list came back empty, so the screen can swap the list for
 * its "no data" view and back.
 */
public interface DataEmptyListener {
    void showDataEmptyStyle();

    void showHaveDataStyle();
}
