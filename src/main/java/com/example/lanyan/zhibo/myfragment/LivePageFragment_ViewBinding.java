/*
 * Connects a LivePageFragment to its inflated layout. The constructor finds the recycler list, the
 * swipe-refresh container and the loading pager in the source view, stores them on the fragment,
 * and sends debounced clicks on the search view to the fragment's onViewClicked. unbind undoes all
 * of this once.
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

public class LivePageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private LivePageFragment target;

  private View searchTvView;

  @UiThread
  public LivePageFragment_ViewBinding(final LivePageFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tool_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LoadingPager.class);
    // findRequiredView throws if source has no view with this id, so the layout must contain all
    // four ids.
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
    LivePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above instead of
    // touching a released fragment.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
    target.loadView = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
