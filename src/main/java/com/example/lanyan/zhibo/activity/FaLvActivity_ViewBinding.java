/*
 * Binds FaLvActivity's back button, title and content text to layout ids, and sends back-button
 * clicks to onViewClicked(View). unbind nulls the three fields and detaches the listener, and it
 * may be called only once.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class FaLvActivity_ViewBinding implements Unbinder {
  private FaLvActivity target;

  private View ivBackView;

  @UiThread
  public FaLvActivity_ViewBinding(FaLvActivity target) {
    // The decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaLvActivity_ViewBinding(final FaLvActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Casting fails with an exception if iv_back is not a LinearLayout.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaLvActivity target = this.target;
    // Repeating unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.contentTv = null;

    // The stored view reference is needed because target.ivBack has already been cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
