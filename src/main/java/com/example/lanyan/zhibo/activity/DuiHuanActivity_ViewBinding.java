/*
 * Binds DuiHuanActivity's back button, title, money label and input, an RMB label, a limit label,
 * a RecyclerView and two clickable text views. Three views forward clicks to one
 * onViewClicked(View), which must distinguish ivBack, que_ren_layout and all_layout by the view it
 * receives. unbind, allowed once, nulls nine fields and removes the three listeners.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class DuiHuanActivity_ViewBinding implements Unbinder {
  private DuiHuanActivity target;

  /**
   * One reference is kept per clickable view, because unbind clears the activity fields before it
   * clears the listeners.
   */
  private View ivBackView;

  private View queRenLayoutView;

  private View allLayoutView;

  @UiThread
  public DuiHuanActivity_ViewBinding(DuiHuanActivity target) {
    // Looks up ids beneath the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuiHuanActivity_ViewBinding(final DuiHuanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, since three views share this handler.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    // moneyEd is bound as an EditText so the activity can read the amount that is typed.
    target.moneyEd = Utils.findRequiredViewAsType(source, R.id.money_ed, "field 'moneyEd'", EditText.class);
    target.rmbTv = Utils.findRequiredViewAsType(source, R.id.rmb_tv, "field 'rmbTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.que_ren_layout, "field 'queRenLayout' and method 'onViewClicked'");
    // The view is cast to TextView, so the layout element must be a TextView or a subclass.
    target.queRenLayout = Utils.castView(view, R.id.que_ren_layout, "field 'queRenLayout'", TextView.class);
    queRenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_layout, "field 'allLayout' and method 'onViewClicked'");
    target.allLayout = Utils.castView(view, R.id.all_layout, "field 'allLayout'", TextView.class);
    allLayoutView = view;
    // The debouncing listener suppresses fast repeat clicks across debounced views, so one tap
    // runs the handler once.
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
    DuiHuanActivity target = this.target;
    // Calling this twice throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.moneyTv = null;
    target.moneyEd = null;
    target.rmbTv = null;
    target.queRenLayout = null;
    target.limitTv = null;
    target.mRecyclerView = null;
    target.allLayout = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    queRenLayoutView.setOnClickListener(null);
    queRenLayoutView = null;
    allLayoutView.setOnClickListener(null);
    allLayoutView = null;
  }
}
