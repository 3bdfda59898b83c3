// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served / unusable here): one row kind of a
// MultipleItemRvAdapter: its view type, its layout and how it binds a row.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** Set by the adapter before each convert. */
    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
