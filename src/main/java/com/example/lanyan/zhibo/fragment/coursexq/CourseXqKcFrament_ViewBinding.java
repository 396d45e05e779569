/*
 * Binds the fragment's recyclerView to the view with id tool_recyclerView inside the given root,
 * and clears that field again on unbind.
 */
package com.example.lanyan.zhibo.fragment.coursexq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class CourseXqKcFrament_ViewBinding implements Unbinder {
  private CourseXqKcFrament target;

  @UiThread
  public CourseXqKcFrament_ViewBinding(CourseXqKcFrament target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, so the layout must contain that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tool_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseXqKcFrament target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
