// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served / unusable here): an adapter whose
// rows come in several kinds; each kind is a registered BaseItemProvider that gives the layout
// and binds the row.
package com.chad.library.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    /** Registers the providers; call it from the subclass constructor before rows are shown. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    int getLayoutId(int viewType) {
        return provider(viewType).layout();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull V holder, int position) {
        BaseItemProvider<T, V> provider = provider(holder.getItemViewType());
        provider.mContext = mContext;
        provider.convert(holder, mData.get(position), position);
    }

    /** Rows are bound by their providers (onBindViewHolder). */
    @Override
    protected void convert(V helper, T item) {
    }

    private BaseItemProvider provider(int viewType) {
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(viewType);
        if (provider == null) {
            throw new IllegalStateException("No provider registered for view type " + viewType);
        }
        return provider;
    }
}
