package com.example.lawyer_consult_android.weiget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Pull-down-only refresh container (id "refresh" in the list layouts): wraps one content view,
 * calls the RefreshListener when pulled down at the top, and hides its header on finishRefresh.
 * Load-more is left to the SwipeMenuRecyclerView inside.
 */
public class PullDownRefreshLayout extends SmartRefreshLayout {

    public PullDownRefreshLayout(Context context) {
        this(context, null);
    }

    public PullDownRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableLoadMore(false);
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnableRefresh(enabled);
    }

    public void setRefreshListener(final RefreshListener listener) {
        setOnRefreshListener(listener == null ? null : refreshLayout -> listener.onRefresh());
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
