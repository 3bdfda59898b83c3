// Stand-in for SwipeRecyclerView 1.x (served only on android.support, unusable here): an androidx
// RecyclerView that shows footer views after the adapter's rows and asks its LoadMoreListener for
// more when the list has been scrolled to its end; loadMoreFinish reports the outcome to the
// LoadMoreView.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps whatever adapter is set in a FooterAdapter, which appends the footer views as extra items
 * with view types counted up from FOOTER_TYPE and passes the inner adapter's change notices on, so
 * the footers stay after every row. Since dataEmpty starts true and hasMore false, scrolling asks
 * for nothing until loadMoreFinish(false, true) has been called. After that, once the highest
 * adapter position among the attached children reaches the last item, loading is set, the
 * LoadMoreView is told and the listener is called. Further scrolls then do nothing until the next
 * loadMoreFinish.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    private final List<View> footers = new ArrayList<>();
    private LoadMoreView loadMoreView;
    private LoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean dataEmpty = true;
    private boolean hasMore;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The view stays after the last row of whatever adapter is set. */
    public void addFooterView(View view) {
        footers.add(view);
        Adapter adapter = getAdapter();
        if (adapter instanceof FooterAdapter) {
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
        }
    }

    public void setLoadMoreView(LoadMoreView view) {
        loadMoreView = view;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Ends a load: dataEmpty says the list has no data at all, hasMore whether another page can
     * be asked for when the end is reached again.
     */
    public void loadMoreFinish(boolean dataEmpty, boolean hasMore) {
        loading = false;
        this.dataEmpty = dataEmpty;
        this.hasMore = hasMore;
        if (loadMoreView != null) {
            loadMoreView.onLoadFinish(dataEmpty, hasMore);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter == null ? null : new FooterAdapter(adapter));
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (loading || dataEmpty || !hasMore || loadMoreListener == null) {
            return;
        }
        Adapter adapter = getAdapter();
        // Only a list that shows rows, and whose last item (a footer when there is one) is on
        // screen.
        if (adapter == null || adapter.getItemCount() <= footers.size() || getChildCount() == 0) {
            return;
        }
        int lastShown = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            lastShown = Math.max(lastShown, getChildAdapterPosition(getChildAt(i)));
        }
        if (lastShown >= adapter.getItemCount() - 1) {
            loading = true;
            if (loadMoreView != null) {
                loadMoreView.onLoading();
            }
            loadMoreListener.onLoadMore();
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public interface LoadMoreView {
        void onLoading();

        void onLoadFinish(boolean dataEmpty, boolean hasMore);

        void onWaitToLoadMore(LoadMoreListener loadMoreListener);

        void onLoadError(int errorCode, String errorMessage);
    }

    /** The app's adapter followed by the footer views; the adapter's changes are passed on. */
    private class FooterAdapter extends Adapter<ViewHolder> {

        private static final int FOOTER_TYPE = 0x7ff00000;
        private final Adapter<ViewHolder> inner;

        FooterAdapter(Adapter<ViewHolder> inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean isFooter(int position) {
            return position >= inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            return isFooter(position) ? FOOTER_TYPE + position - inner.getItemCount() : inner.getItemViewType(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
                View footer = footers.get(viewType - FOOTER_TYPE);
                if (footer.getLayoutParams() == null) {
                    footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                return new ViewHolder(footer) { };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (!isFooter(position)) {
                inner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!isFooter(position)) {
                inner.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (holder.getItemViewType() >= FOOTER_TYPE) {
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (holder.getItemViewType() < FOOTER_TYPE) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (holder.getItemViewType() < FOOTER_TYPE) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
