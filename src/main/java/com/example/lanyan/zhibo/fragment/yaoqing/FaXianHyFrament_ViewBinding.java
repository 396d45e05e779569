/*
 * Binds the fragment's mRecyclerView to the view with id recycler_view in the given root, and sets
 * that field back to null on unbind.
 */
package com.example.lanyan.zhibo.fragment.yaoqing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class FaXianHyFrament_ViewBinding implements Unbinder {
  private FaXianHyFrament target;

  @UiThread
  public FaXianHyFrament_ViewBinding(FaXianHyFrament target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not a RecyclerView, so the layout must contain
    // it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaXianHyFrament target = this.target;
    // Once target is cleared, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
