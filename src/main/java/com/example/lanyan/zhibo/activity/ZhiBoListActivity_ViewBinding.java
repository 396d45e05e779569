/*
 * Binds ZhiBoListActivity's back view, title text and recycler view into the activity's fields and
 * routes back-view clicks to the no-argument onViewClicked. A missing id or a view of another
 * class makes binding throw, so the layout must provide all three. unbind then clears the fields
 * and the listener, one time only.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class ZhiBoListActivity_ViewBinding implements Unbinder {
  private ZhiBoListActivity target;

  private View ivBackView;

  @UiThread
  public ZhiBoListActivity_ViewBinding(ZhiBoListActivity target) {
    // The decor view spans the whole window, so it reaches every id in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiBoListActivity_ViewBinding(final ZhiBoListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener is ButterKnife's debouncing kind, which ignores a click arriving too soon
        // after one it just handled.
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiBoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so calling unbind again throws.
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.mRecyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
