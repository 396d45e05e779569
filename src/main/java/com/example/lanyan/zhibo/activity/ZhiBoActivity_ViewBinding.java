/*
 * Wires the iv_back view of a ZhiBoActivity to its onViewClicked through a debouncing listener,
 * and undoes that in unbind.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class ZhiBoActivity_ViewBinding implements Unbinder {
  private ZhiBoActivity target;

  private View ivBackView;

  @UiThread
  public ZhiBoActivity_ViewBinding(ZhiBoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiBoActivity_ViewBinding(final ZhiBoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks iv_back; the text names the bound method for
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiBoActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
