/*
 * Binds MainActivity's four bottom tab TextViews to its fields and routes taps on each of them to
 * onViewClicked(View), which switches on the view id. The layout must already be set, because
 * every lookup is required and throws when an id is missing. unbind may run only once; it clears
 * the four activity fields and removes the listeners through the view references kept here.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone, and a second unbind throws.
   */
  private MainActivity target;

  /**
   * The same objects as the activity's tab fields, held separately so unbind can detach the
   * listeners after the activity fields are nulled.
   */
  private View shouYeTvView;

  private View keChengTvView;

  private View zhiBoTvView;

  private View woDeTvView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shou_ye_tv, "field 'shouYeTv' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws IllegalStateException naming
    // the field if it is not.
    target.shouYeTv = Utils.castView(view, R.id.shou_ye_tv, "field 'shouYeTv'", TextView.class);
    shouYeTvView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap triggers only one page switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ke_cheng_tv, "field 'keChengTv' and method 'onViewClicked'");
    target.keChengTv = Utils.castView(view, R.id.ke_cheng_tv, "field 'keChengTv'", TextView.class);
    keChengTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhi_bo_tv, "field 'zhiBoTv' and method 'onViewClicked'");
    target.zhiBoTv = Utils.castView(view, R.id.zhi_bo_tv, "field 'zhiBoTv'", TextView.class);
    zhiBoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wo_de_tv, "field 'woDeTv' and method 'onViewClicked'");
    target.woDeTv = Utils.castView(view, R.id.wo_de_tv, "field 'woDeTv'", TextView.class);
    woDeTvView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouYeTv = null;
    target.keChengTv = null;
    target.zhiBoTv = null;
    target.woDeTv = null;

    shouYeTvView.setOnClickListener(null);
    shouYeTvView = null;
    keChengTvView.setOnClickListener(null);
    keChengTvView = null;
    zhiBoTvView.setOnClickListener(null);
    zhiBoTvView = null;
    woDeTvView.setOnClickListener(null);
    woDeTvView = null;
  }
}
