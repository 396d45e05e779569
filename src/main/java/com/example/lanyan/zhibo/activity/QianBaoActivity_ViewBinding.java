/*
 * Binds QianBaoActivity's wallet screen. Nine views are stored in activity fields, and six of them
 * (back, duihuan, tixian, dashang, fenxiao and tixianJl) also forward taps to onViewClicked(View),
 * which has to branch on the view id. titleTv, moneyTv and balanceTv are bound without listeners.
 * The constructor must run after the layout is inflated, because each lookup is required and
 * throws on a missing id or a wrong type. unbind may run only once; it nulls all nine fields and
 * removes the six listeners through the views kept here.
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

public class QianBaoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the only guard against unbinding twice.
   */
  private QianBaoActivity target;

  /**
   * These six references mirror the clickable fields; they exist so unbind can reach the views
   * after the activity fields are nulled.
   */
  private View ivBackView;

  private View duihuanLayoutView;

  private View tixianLayoutView;

  private View dashangLayoutView;

  private View fenxiaoLayoutView;

  private View tixianJlLayoutView;

  @UiThread
  public QianBaoActivity_ViewBinding(QianBaoActivity target) {
    // Uses the decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianBaoActivity_ViewBinding(final QianBaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    // Each listener debounces: a tap that arrives before the previous tap has been dispatched is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Display-only text views; this class only finds them and attaches nothing to them.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.duihuan_layout, "field 'duihuanLayout' and method 'onViewClicked'");
    // duihuan and tixian are typed as TextView, while dashang, fenxiao and tixianJl below are
    // LinearLayout. If a view's type changes in the layout, the field type must change too, or
    // castView throws.
    target.duihuanLayout = Utils.castView(view, R.id.duihuan_layout, "field 'duihuanLayout'", TextView.class);
    duihuanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_layout, "field 'tixianLayout' and method 'onViewClicked'");
    target.tixianLayout = Utils.castView(view, R.id.tixian_layout, "field 'tixianLayout'", TextView.class);
    tixianLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dashang_layout, "field 'dashangLayout' and method 'onViewClicked'");
    target.dashangLayout = Utils.castView(view, R.id.dashang_layout, "field 'dashangLayout'", LinearLayout.class);
    dashangLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenxiao_layout, "field 'fenxiaoLayout' and method 'onViewClicked'");
    target.fenxiaoLayout = Utils.castView(view, R.id.fenxiao_layout, "field 'fenxiaoLayout'", LinearLayout.class);
    fenxiaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_jl_layout, "field 'tixianJlLayout' and method 'onViewClicked'");
    target.tixianJlLayout = Utils.castView(view, R.id.tixian_jl_layout, "field 'tixianJlLayout'", LinearLayout.class);
    tixianJlLayoutView = view;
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
    QianBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second call fail the check above.
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.moneyTv = null;
    target.balanceTv = null;
    target.duihuanLayout = null;
    target.tixianLayout = null;
    target.dashangLayout = null;
    target.fenxiaoLayout = null;
    target.tixianJlLayout = null;

    // Listeners are cleared through the kept views, because the activity fields were just set to
    // null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    duihuanLayoutView.setOnClickListener(null);
    duihuanLayoutView = null;
    tixianLayoutView.setOnClickListener(null);
    tixianLayoutView = null;
    dashangLayoutView.setOnClickListener(null);
    dashangLayoutView = null;
    fenxiaoLayoutView.setOnClickListener(null);
    fenxiaoLayoutView = null;
    tixianJlLayoutView.setOnClickListener(null);
    tixianJlLayoutView = null;
  }
}
