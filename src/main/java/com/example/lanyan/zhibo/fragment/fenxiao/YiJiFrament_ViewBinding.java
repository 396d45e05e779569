/*
 * Fills the fragment's RecyclerView, SwipeRefreshLayout and LoadingPager fields from views found
 * by id in the given root, and nulls all three again when unbind is called.
 */
package com.example.lanyan.zhibo.fragment.fenxiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.loadview.LoadingPager;

public class YiJiFrament_ViewBinding implements Unbinder {
  private YiJiFrament target;

  @UiThread
  public YiJiFrament_ViewBinding(YiJiFrament target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, so the layout must provide all three
    // ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LoadingPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiJiFrament target = this.target;
    // target is nulled before the fields, so calling unbind twice throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
    target.loadView = null;
  }
}
