/*
 * Binds YiGouKcActivity's back view, title, three text views and a NoScrollViewPager. Four of
 * these views get a debounced click listener that passes the clicked view to the activity's
 * onViewClicked(View). Because all four listeners call the same method, that method must tell them
 * apart by the view it receives. unbind nulls every field, detaches all four listeners, and may
 * run only once.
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
import com.example.lanyan.zhibo.myview.NoScrollViewPager;

public class YiGouKcActivity_ViewBinding implements Unbinder {
  private YiGouKcActivity target;

  /**
   * Each clickable view gets its own field so unbind can remove its listener later; the title and
   * pager have no listener and so no field here.
   */
  private View ivBackView;

  private View woDeKcLayoutView;

  private View zhengZaiZbLayoutView;

  private View yiJieShuLayoutView;

  @UiThread
  public YiGouKcActivity_ViewBinding(YiGouKcActivity target) {
    // Searching from the decor view covers the whole window, not just the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiGouKcActivity_ViewBinding(final YiGouKcActivity target, View source) {
    this.target = target;

    // The local view is reused for every clickable lookup; the listeners capture target, not view,
    // so reassigning it leaves earlier listeners unchanged.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Clickable views are found untyped first, so one lookup yields both the object cast into the
    // field and the one that gets the listener.
    view = Utils.findRequiredView(source, R.id.wo_de_kc_layout, "field 'woDeKcLayout' and method 'onViewClicked'");
    target.woDeKcLayout = Utils.castView(view, R.id.wo_de_kc_layout, "field 'woDeKcLayout'", TextView.class);
    woDeKcLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zheng_zai_zb_layout, "field 'zhengZaiZbLayout' and method 'onViewClicked'");
    target.zhengZaiZbLayout = Utils.castView(view, R.id.zheng_zai_zb_layout, "field 'zhengZaiZbLayout'", TextView.class);
    zhengZaiZbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yi_jie_shu_layout, "field 'yiJieShuLayout' and method 'onViewClicked'");
    target.yiJieShuLayout = Utils.castView(view, R.id.yi_jie_shu_layout, "field 'yiJieShuLayout'", TextView.class);
    yiJieShuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup throws, the fields and listeners set before it stay in place on the activity.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiGouKcActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.woDeKcLayout = null;
    target.zhengZaiZbLayout = null;
    target.yiJieShuLayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    woDeKcLayoutView.setOnClickListener(null);
    woDeKcLayoutView = null;
    zhengZaiZbLayoutView.setOnClickListener(null);
    zhengZaiZbLayoutView = null;
    yiJieShuLayoutView.setOnClickListener(null);
    yiJieShuLayoutView = null;
  }
}
