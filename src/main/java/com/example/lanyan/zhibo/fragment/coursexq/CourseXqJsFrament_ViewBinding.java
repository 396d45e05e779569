/*
 * ButterKnife binder for the introduction fragment. On construction it looks up the two required
 * WebViews by id in the source view and assigns them to the fragment's fields; unbind sets those
 * fields back to null.
 */
package com.example.lanyan.zhibo.fragment.coursexq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class CourseXqJsFrament_ViewBinding implements Unbinder {
  private CourseXqJsFrament target;

  @UiThread
  public CourseXqJsFrament_ViewBinding(CourseXqJsFrament target, View source) {
    this.target = target;

    target.detailsTv = Utils.findRequiredViewAsType(source, R.id.details_tv, "field 'detailsTv'", WebView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseXqJsFrament target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTv = null;
    target.contentTv = null;
  }
}
