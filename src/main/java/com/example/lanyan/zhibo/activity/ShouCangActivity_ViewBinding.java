/*
 * Finds the views of ShouCangActivity's layout, stores them in the activity's fields, and routes
 * back-button clicks to onViewClicked; unbind undoes both. The constructor has to run after the
 * activity has its content view, because every lookup is required and fails at once if an id is
 * absent or has the wrong type.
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

public class ShouCangActivity_ViewBinding implements Unbinder {
  private ShouCangActivity target;

  /**
   * Held only so unbind can detach the click listener; the activity's own ivBack field is cleared
   * separately.
   */
  private View ivBackView;

  @UiThread
  public ShouCangActivity_ViewBinding(ShouCangActivity target) {
    // Searches the whole window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouCangActivity_ViewBinding(final ShouCangActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouCangActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mRecyclerView = null;
    target.titleTv = null;

    // Removing the listener drops the anonymous class that captured the activity, so the view no
    // longer references it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
