/*
 * Binds HqyzmActivity's views: the back view, telTv, the PhoneCode input verifyEd, countDownTv and
 * hqyzmLayout. Taps on the back view, countDownTv and hqyzmLayout all go to onViewClicked(View),
 * which tells them apart by the tapped view's id. unbind nulls the fields and removes the three
 * listeners.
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
import com.example.lanyan.zhibo.utils.PhoneCode;

public class HqyzmActivity_ViewBinding implements Unbinder {
  private HqyzmActivity target;

  private View ivBackView;

  private View countDownTvView;

  private View hqyzmLayoutView;

  @UiThread
  public HqyzmActivity_ViewBinding(HqyzmActivity target) {
    // The lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HqyzmActivity_ViewBinding(final HqyzmActivity target, View source) {
    this.target = target;

    View view;
    // This throws IllegalStateException with the given description if iv_back is missing, or if it
    // is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", TextView.class);
    // verify_ed must be a PhoneCode view, or the typed lookup throws.
    target.verifyEd = Utils.findRequiredViewAsType(source, R.id.verify_ed, "field 'verifyEd'", PhoneCode.class);
    view = Utils.findRequiredView(source, R.id.count_down_tv, "field 'countDownTv' and method 'onViewClicked'");
    target.countDownTv = Utils.castView(view, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
    countDownTvView = view;
    // Because of debouncing, only the first tap of a rapid burst reaches the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hqyzm_layout, "field 'hqyzmLayout' and method 'onViewClicked'");
    target.hqyzmLayout = Utils.castView(view, R.id.hqyzm_layout, "field 'hqyzmLayout'", TextView.class);
    hqyzmLayoutView = view;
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
    HqyzmActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.telTv = null;
    target.verifyEd = null;
    target.countDownTv = null;
    target.hqyzmLayout = null;

    // Removes each of the three listeners through the view saved when it was set.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    countDownTvView.setOnClickListener(null);
    countDownTvView = null;
    hqyzmLayoutView.setOnClickListener(null);
    hqyzmLayoutView = null;
  }
}
