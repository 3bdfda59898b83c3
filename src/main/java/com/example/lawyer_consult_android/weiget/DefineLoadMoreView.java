package com.example.lawyer_consult_android.weiget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Footer of the paged lists: shows the load-more state as one line of text and tells the screen
 * (DataEmptyListener) whether the list is empty.
 */
public class DefineLoadMoreView extends TextView implements SwipeMenuRecyclerView.LoadMoreView {

    private DataEmptyListener noDataListener;
    /** The list this footer was last shown in. */
    private RecyclerView list;

    public DefineLoadMoreView(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextSize(13);
        setTextColor(0xff999999);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setNoDataListener(DataEmptyListener listener) {
        noDataListener = listener;
    }

    @Override
    public void onLoading() {
        setText("加载中...");
    }

    /**
     * The list counts as empty when the caller says so, or when nothing more will come and the
     * list it sits in holds no rows (this footer is its only item).
     */
    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        boolean empty = dataEmpty || (!hasMore && showsNoRows());
        if (empty) {
            setText("暂无数据");
        } else {
            setText(hasMore ? "上拉加载更多" : "没有更多数据了");
        }
        if (noDataListener != null) {
            if (empty) {
                noDataListener.showDataEmptyStyle();
            } else {
                noDataListener.showHaveDataStyle();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof RecyclerView) {
            list = (RecyclerView) getParent();
        }
    }

    private boolean showsNoRows() {
        if (list == null) {
            return false;
        }
        RecyclerView.Adapter adapter = list.getAdapter();
        return adapter == null || adapter.getItemCount() <= 1;
    }

    @Override
    public void onWaitToLoadMore(final SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        setText("上拉加载更多");
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setText(errorMessage);
    }
}
