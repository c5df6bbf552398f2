// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): not the library, only what the app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * A layout that loads more when its content is pulled up at its end.
 */
public interface RefreshLayout {
    void setEnableLoadMore(boolean enabled);

    /** Ends the current load-more. */
    void finishLoadMore();

    void finishLoadMore(boolean success);

    /** Ends the current load-more and asks for no more. */
    void finishLoadMoreWithNoMoreData();
}
