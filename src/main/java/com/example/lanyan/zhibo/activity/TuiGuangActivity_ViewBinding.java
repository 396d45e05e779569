/*
 * Binds TuiGuangActivity's root container, its image view and five clickable options (cancel,
 * three share targets and save), all of which call onViewClicked with the tapped view. There is no
 * back button here. unbind nulls the seven fields and five listeners and throws on a second call.
 * Each lookup is required, so a missing id or wrong type fails when binding.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class TuiGuangActivity_ViewBinding implements Unbinder {
  private TuiGuangActivity target;

  /**
   * One stored view per clickable option, used only to detach listeners in unbind.
   */
  private View quxiaoLayoutView;

  private View qqLayoutView;

  private View weixinLayoutView;

  private View pyqLayoutView;

  private View baocunLayoutView;

  @UiThread
  public TuiGuangActivity_ViewBinding(TuiGuangActivity target) {
    // The decor view is searched, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiGuangActivity_ViewBinding(final TuiGuangActivity target, View source) {
    this.target = target;

    // Declared before the first two plain lookups but first used by the cancel option below.
    View view;
    // The field is filled from the all_layout id and must be a RelativeLayout.
    target.allRelative = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allRelative'", RelativeLayout.class);
    // The image view has no click handler; only the five options below do.
    target.erWeiMa = Utils.findRequiredViewAsType(source, R.id.er_wei_ma, "field 'erWeiMa'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.quxiao_layout, "field 'quxiaoLayout' and method 'onViewClicked'");
    // The cancel option is cast to TextView; the other four options are LinearLayouts.
    target.quxiaoLayout = Utils.castView(view, R.id.quxiao_layout, "field 'quxiaoLayout'", TextView.class);
    quxiaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the single handler can tell the five options apart.
        target.onViewClicked(p0);
      }
    });
    // First share option; like the rest it forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.qq_layout, "field 'qqLayout' and method 'onViewClicked'");
    target.qqLayout = Utils.castView(view, R.id.qq_layout, "field 'qqLayout'", LinearLayout.class);
    qqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_layout, "field 'weixinLayout' and method 'onViewClicked'");
    target.weixinLayout = Utils.castView(view, R.id.weixin_layout, "field 'weixinLayout'", LinearLayout.class);
    weixinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pyq_layout option follows the same debounced pattern.
    view = Utils.findRequiredView(source, R.id.pyq_layout, "field 'pyqLayout' and method 'onViewClicked'");
    target.pyqLayout = Utils.castView(view, R.id.pyq_layout, "field 'pyqLayout'", LinearLayout.class);
    pyqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save option, last of the five clickable views.
    view = Utils.findRequiredView(source, R.id.baocun_layout, "field 'baocunLayout' and method 'onViewClicked'");
    target.baocunLayout = Utils.castView(view, R.id.baocun_layout, "field 'baocunLayout'", LinearLayout.class);
    baocunLayoutView = view;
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
    TuiGuangActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allRelative = null;
    target.erWeiMa = null;
    target.quxiaoLayout = null;
    target.qqLayout = null;
    target.weixinLayout = null;
    target.pyqLayout = null;
    target.baocunLayout = null;

    // Listeners are removed in the order they were set, one per stored view.
    quxiaoLayoutView.setOnClickListener(null);
    quxiaoLayoutView = null;
    qqLayoutView.setOnClickListener(null);
    qqLayoutView = null;
    weixinLayoutView.setOnClickListener(null);
    weixinLayoutView = null;
    pyqLayoutView.setOnClickListener(null);
    pyqLayoutView = null;
    baocunLayoutView.setOnClickListener(null);
    baocunLayoutView = null;
  }
}
