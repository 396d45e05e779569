// Stand-in for BaseRecyclerViewAdapterHelper 2.x (listener.OnItemClickListener): an item-touch listener that detects
// a tap on a data row of a BaseQuickAdapter and reports its position in the data (headers not counted).
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Reports single taps only, whereas the library's listener builds on a base class that also
 * handles long presses and clicks on child views.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    return onTap(event);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean onTap(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        int viewType = holder.getItemViewType();
        int position = holder.getLayoutPosition();
        // Only header and loading rows are skipped here, while the library's listener also ignores
        // taps on footer and empty-view rows.
        if (viewType == BaseQuickAdapter.HEADER_VIEW || viewType == BaseQuickAdapter.LOADING_VIEW
                || position == RecyclerView.NO_POSITION) {
            return false;
        }
        onSimpleItemClick(adapter, child, position - adapter.getHeaderLayoutCount());
        return true;
    }
}
