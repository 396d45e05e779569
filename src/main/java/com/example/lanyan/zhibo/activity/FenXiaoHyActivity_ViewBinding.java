/*
 * Binds FenXiaoHyActivity's back button, TabLayout and MyViewPager, and forwards back-button
 * clicks to a no-argument onViewClicked. unbind nulls the three fields and removes the listener,
 * and it may be called only once.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.myview.MyViewPager;

public class FenXiaoHyActivity_ViewBinding implements Unbinder {
  private FenXiaoHyActivity target;

  /**
   * Lets unbind detach the listener after target.ivBack has been nulled.
   */
  private View ivBackView;

  @UiThread
  public FenXiaoHyActivity_ViewBinding(FenXiaoHyActivity target) {
    // The search root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenXiaoHyActivity_ViewBinding(final FenXiaoHyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // The lookup throws unless view_pager is a MyViewPager or a subclass.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenXiaoHyActivity target = this.target;
    // Throws if unbind is repeated, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabs = null;
    target.viewPager = null;

    // Removing the listener drops the captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
