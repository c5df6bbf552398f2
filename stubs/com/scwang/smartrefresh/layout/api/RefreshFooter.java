// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): not the library, only what the app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The footer a RefreshLayout shows below its content while loading more.
 */
public interface RefreshFooter {
    View getView();

    /** Shows "loading" when false, "no more data" when true. */
    void setNoMoreData(boolean noMoreData);
}
