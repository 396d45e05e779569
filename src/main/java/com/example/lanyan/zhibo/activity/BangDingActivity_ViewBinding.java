/*
 * Connects BangDingActivity's title text, its three Switch fields and its back button to views in
 * the layout, and sends back-button clicks to the activity's onViewClicked. The constructor looks
 * up each id under a root view and stores the result in the activity's fields. unbind undoes this
 * once: it nulls those fields and detaches the click listener, so the views no longer refer to the
 * activity.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class BangDingActivity_ViewBinding implements Unbinder {
  private BangDingActivity target;

  /**
   * This is kept apart from target.ivBack because unbind nulls that field before it removes the
   * listener.
   */
  private View ivBackView;

  @UiThread
  public BangDingActivity_ViewBinding(BangDingActivity target) {
    // The window's decor view is the search root, so every bound id must be somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangDingActivity_ViewBinding(final BangDingActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.wxSwitch = Utils.findRequiredViewAsType(source, R.id.wx_switch, "field 'wxSwitch'", Switch.class);
    target.qqSwitch = Utils.findRequiredViewAsType(source, R.id.qq_switch, "field 'qqSwitch'", Switch.class);
    target.zfbSwitch = Utils.findRequiredViewAsType(source, R.id.zfb_switch, "field 'zfbSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BangDingActivity target = this.target;
    // A second call throws here because the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.wxSwitch = null;
    target.qqSwitch = null;
    target.zfbSwitch = null;
    target.ivBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
