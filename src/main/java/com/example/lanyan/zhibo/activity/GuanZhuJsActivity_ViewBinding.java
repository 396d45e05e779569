/*
 * Binds GuanZhuJsActivity's back view, guanzhuLayout and RecyclerView. The first two send taps to
 * onViewClicked(View). unbind reverses this and throws if it is called again.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class GuanZhuJsActivity_ViewBinding implements Unbinder {
  private GuanZhuJsActivity target;

  private View ivBackView;

  private View guanzhuLayoutView;

  @UiThread
  public GuanZhuJsActivity_ViewBinding(GuanZhuJsActivity target) {
    // The decor view of the activity's window is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanZhuJsActivity_ViewBinding(final GuanZhuJsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Here the back view is cast to ImageView, so the iv_back view in this layout must be an
    // ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debounced listener passes the tapped view on, and the handler tells the two sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhu_layout, "field 'guanzhuLayout' and method 'onViewClicked'");
    // guanzhuLayout must be a TextView, or castView throws IllegalStateException.
    target.guanzhuLayout = Utils.castView(view, R.id.guanzhu_layout, "field 'guanzhuLayout'", TextView.class);
    guanzhuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanZhuJsActivity target = this.target;
    // A binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.guanzhuLayout = null;
    target.mRecyclerView = null;

    // This removes the listeners, which hold the activity, from views that may live on.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    guanzhuLayoutView.setOnClickListener(null);
    guanzhuLayoutView = null;
  }
}
