// Stand-in for SmartRefreshLayout 1.x (not served / unusable here): a container inflated from XML
// around one content view. Dragging down while the content is at its top starts a refresh,
// dragging up while it is at its end starts a load-more; both show a line of text above/below the
// content until finishRefresh/finishLoadMore. autoRefresh shows the header at once and tells the
// listener after that, on the main thread's queue (the library does so after its animation).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    /** How far the content must be pulled to start; also the height of header and footer. */
    private final int trigger;

    private View content;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private int dragMode = IDLE;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
        header = line(context);
        footer = line(context);
    }

    private static TextView line(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff999999);
        view.setTextSize(14);
        view.setVisibility(INVISIBLE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is taken as the content, whereas the library also accepts a header
        // and a footer as extra XML children (up to three in all). Here any further child stays a
        // plain child of the FrameLayout, and the built-in text lines are added on top.
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, trigger, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, trigger, Gravity.BOTTOM));
        moveTo(0);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (refreshing) {
            refreshing = false;
            moveTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (loading) {
            loading = false;
            moveTo(0);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        moveTo(trigger);
        post(() -> {
            if (refreshing && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        moveTo(trigger);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        moveTo(-trigger);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    // ---- touch: decide on a vertical drag past the slop, then follow the finger at half speed

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == IDLE) {
                    dragMode = dragModeFor(ev.getY() - downY);
                }
                return dragMode != IDLE;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = IDLE;
                return enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (dragMode == IDLE) {
                    dragMode = dragModeFor(dy);
                }
                if (dragMode == PULL_DOWN) {
                    moveTo(Math.max(0, Math.min(dy / 2, trigger * 2)));
                } else if (dragMode == PULL_UP) {
                    moveTo(Math.min(0, Math.max(dy / 2, -trigger * 2)));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                int mode = dragMode;
                dragMode = IDLE;
                if (mode == PULL_DOWN && release && offset >= trigger) {
                    startRefresh();
                } else if (mode == PULL_UP && release && -offset >= trigger) {
                    startLoadMore();
                } else if (mode != IDLE) {
                    moveTo(0);
                }
                return true;
            }
            default:
                return true;
        }
    }

    private int dragModeFor(float dy) {
        if (refreshing || loading) {
            return IDLE;
        }
        View target = scrollTarget();
        if (dy > touchSlop && enableRefresh && (target == null || !target.canScrollVertically(-1))) {
            return PULL_DOWN;
        }
        if (dy < -touchSlop && enableLoadMore && (target == null || !target.canScrollVertically(1))) {
            return PULL_UP;
        }
        return IDLE;
    }

    /** The view that scrolls: the content itself or its first visible scrolling descendant. */
    private View scrollTarget() {
        View found = findScrolling(content);
        return found != null ? found : content;
    }

    private static View findScrolling(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrolling(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void moveTo(float newOffset) {
        offset = newOffset;
        if (content != null) {
            content.setTranslationY(offset);
        }
        header.setTranslationY(offset - trigger);
        footer.setTranslationY(offset + trigger);
        header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        if (refreshing) {
            header.setText("正在刷新...");
        } else {
            header.setText(offset >= trigger ? "释放立即刷新" : "下拉刷新");
        }
        if (loading) {
            footer.setText("正在加载...");
        } else {
            footer.setText(-offset >= trigger ? "释放立即加载" : "上拉加载更多");
        }
    }
}
