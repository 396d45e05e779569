/*
 * Sets JiangShiKcFrament's mRecyclerView from the view with id tool_recyclerView; the lookup is
 * required, so a layout without that id fails here. unbind sets the field back to null and throws
 * if it has already been called.
 */
package com.example.lanyan.zhibo.fragment.jiangshixq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class JiangShiKcFrament_ViewBinding implements Unbinder {
  private JiangShiKcFrament target;

  @UiThread
  public JiangShiKcFrament_ViewBinding(JiangShiKcFrament target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tool_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiangShiKcFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
