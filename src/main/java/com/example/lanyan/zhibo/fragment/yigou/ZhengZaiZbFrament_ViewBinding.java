/*
 * Sets the fragment's mRecyclerView from the view with id recycler_view under the given root, and
 * clears it again when unbind runs.
 */
package com.example.lanyan.zhibo.fragment.yigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class ZhengZaiZbFrament_ViewBinding implements Unbinder {
  private ZhengZaiZbFrament target;

  @UiThread
  public ZhengZaiZbFrament_ViewBinding(ZhengZaiZbFrament target, View source) {
    this.target = target;

    // Throws if recycler_view is absent or is not a RecyclerView, so the layout must provide it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhengZaiZbFrament target = this.target;
    // Only one unbind is allowed; the first call nulls target, so the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
