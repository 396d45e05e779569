/*
 * Connects a TuiJianFrament's list, swipe layout and loading pager fields to the views with
 * matching ids under a given root, and clears them again on unbind. The constructor fails if any
 * of the three views is missing or has another type.
 */
package com.example.lanyan.zhibo.fragment.shouye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.loadview.LoadingPager;

public class TuiJianFrament_ViewBinding implements Unbinder {
  private TuiJianFrament target;

  @UiThread
  public TuiJianFrament_ViewBinding(TuiJianFrament target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tool_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LoadingPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiJianFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind reach the check above and throw, so
    // each binding can be released only once.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
    target.loadView = null;
  }
}
