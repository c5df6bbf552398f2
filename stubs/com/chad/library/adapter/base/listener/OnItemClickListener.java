// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): not the library, only what the app calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Added to a RecyclerView showing a BaseQuickAdapter, it reports taps on data rows: a tap on a
 * child registered with BaseViewHolder.addOnClickListener goes to onItemChildClick, any other tap
 * to onSimpleItemClick, with the data position. It watches touches without taking them.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mGestureDetector;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (mGestureDetector == null) {
            // Only single taps are reported in this stub and no pressed state is shown, unlike the
            // library's listener, which also sets the pressed state of the touched item or child
            // view.
            mGestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent tap) {
                    onTap(rv, tap.getX(), tap.getY());
                    return false;
                }
            });
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void onTap(RecyclerView rv, float x, float y) {
        View item = rv.findChildViewUnder(x, y);
        if (item == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(item);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = viewHolder.getAdapterPosition() - adapter.getHeaderLayoutCount();
        if (!(viewHolder instanceof BaseViewHolder) || position < 0 || position >= adapter.getData().size()) {
            return;
        }
        // The tap in the item's own coordinates.
        int itemX = (int) (x - item.getLeft() - item.getTranslationX());
        int itemY = (int) (y - item.getTop() - item.getTranslationY());
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (child == null || !child.isShown()) {
                continue;
            }
            Rect bounds = new Rect();
            child.getDrawingRect(bounds);
            if (child != item) {
                ((ViewGroup) item).offsetDescendantRectToMyCoords(child, bounds);
            }
            if (bounds.contains(itemX, itemY)) {
                onItemChildClick(adapter, child, position);
                return;
            }
        }
        onSimpleItemClick(adapter, item, position);
    }
}
