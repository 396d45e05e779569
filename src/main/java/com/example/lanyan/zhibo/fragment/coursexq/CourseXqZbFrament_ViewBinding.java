/*
 * ButterKnife binder that finds the required RecyclerView by the id tool_recyclerView in the
 * source view, assigns it to the fragment's field, and clears it on unbind.
 */
package com.example.lanyan.zhibo.fragment.coursexq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class CourseXqZbFrament_ViewBinding implements Unbinder {
  private CourseXqZbFrament target;

  @UiThread
  public CourseXqZbFrament_ViewBinding(CourseXqZbFrament target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tool_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseXqZbFrament target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
