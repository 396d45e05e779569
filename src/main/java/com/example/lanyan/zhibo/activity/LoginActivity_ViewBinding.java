/*
 * Connects LoginActivity's views to its fields and its click handler. The phone EditText and the
 * hqyzm TextView are stored in the activity, and taps on the hqyzm, wx, qq and zfb views all go to
 * the one onViewClicked(View), which has to tell them apart by id. The constructor must run after
 * the content view is set so the lookups can find the views. unbind undoes the work exactly once,
 * clearing the activity fields and detaching the listeners through the four views this class
 * keeps.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove its listener; wx, qq and zfb below have no activity field, so
   * these references are the only handle on those views.
   */
  private View hqyzmLayoutView;

  private View wxLayoutView;

  private View qqLayoutView;

  private View zfbLayoutView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing from
    // the layout, so a layout change fails at bind time rather than later.
    target.telEd = Utils.findRequiredViewAsType(source, R.id.tel_ed, "field 'telEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hqyzm_layout, "field 'hqyzmLayout' and method 'onViewClicked'");
    target.hqyzmLayout = Utils.castView(view, R.id.hqyzm_layout, "field 'hqyzmLayout'", TextView.class);
    hqyzmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_layout, "method 'onViewClicked'");
    wxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_layout, "method 'onViewClicked'");
    qqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb_layout, "method 'onViewClicked'");
    zfbLayoutView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telEd = null;
    target.hqyzmLayout = null;

    hqyzmLayoutView.setOnClickListener(null);
    hqyzmLayoutView = null;
    wxLayoutView.setOnClickListener(null);
    wxLayoutView = null;
    qqLayoutView.setOnClickListener(null);
    qqLayoutView = null;
    zfbLayoutView.setOnClickListener(null);
    zfbLayoutView = null;
  }
}
