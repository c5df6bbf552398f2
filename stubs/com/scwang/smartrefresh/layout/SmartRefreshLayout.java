// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): not the library, only what the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Wraps one content view (declared as its child in the layout) with the footer below it. When the
 * content is pulled up while it cannot scroll further down, the footer shows and the
 * OnLoadMoreListener is called once, until finishLoadMore. After finishLoadMoreWithNoMoreData a
 * pull only shows "no more data". Pull-down refresh is not offered (the app turns it off).
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private final int mTouchSlop;
    private View mContent;
    private RefreshFooter mFooter;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mLoading;
    private boolean mNoMoreData;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        if (mContent != null) {
            mContent.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        if (!enabled) {
            mLoading = false;
            hideFooter();
        }
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        footer.getView().setVisibility(GONE);
        addView(footer.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(true);
    }

    @Override
    public void finishLoadMore(boolean success) {
        mLoading = false;
        hideFooter();
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        hideFooter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Watched here rather than in onInterceptTouchEvent: a scrolling child disallows intercepts.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownY - ev.getY() > mTouchSlop && mContent != null && !mContent.canScrollVertically(1)) {
                    onPulledUpAtEnd();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mLoading) {
                    hideFooter();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onPulledUpAtEnd() {
        if (!mEnableLoadMore || mLoading) {
            return;
        }
        showFooter();
        if (!mNoMoreData) {
            mLoading = true;
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        }
    }

    private void showFooter() {
        if (mFooter != null) {
            mFooter.setNoMoreData(mNoMoreData);
            mFooter.getView().setVisibility(VISIBLE);
        }
    }

    private void hideFooter() {
        if (mFooter != null) {
            mFooter.getView().setVisibility(GONE);
        }
    }
}
