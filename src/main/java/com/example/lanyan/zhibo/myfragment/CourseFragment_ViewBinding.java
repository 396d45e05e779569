/*
 * Connects CourseFragment's three bound view fields and its search click to views found under
 * source, and undoes that in unbind. Each lookup is required, so a layout missing one of the ids
 * makes the constructor throw. Clicks on search_tv go through DebouncingOnClickListener to
 * onViewClicked.
 */
package com.example.lanyan.zhibo.myfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.loadview.LoadingPager;

public class CourseFragment_ViewBinding implements Unbinder {
    private CourseFragment target;

    private View searchTvView;

    @UiThread
    public CourseFragment_ViewBinding(final CourseFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tool_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LoadingPager.class);
        // The search view is kept in searchTvView so unbind can remove its click listener.
        view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
        searchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseFragment target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what lets CourseFragment's handler detect a destroyed view
        // through loadView.
        target.mRecyclerView = null;
        target.mRefresh = null;
        target.loadView = null;

        searchTvView.setOnClickListener(null);
        searchTvView = null;
    }
}
