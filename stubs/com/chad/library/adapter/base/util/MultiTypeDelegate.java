// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): not the library, only what the app calls.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

/**
 * Picks the item type of each data item and the layout of each type for a BaseQuickAdapter.
 */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    /** The view type of this item. */
    protected abstract int getItemType(T item);

    /** Called by the adapter: the view type of this item. */
    public final int getDefItemViewType(T item) {
        return getItemType(item);
    }

    /** The layout registered for this view type. */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
