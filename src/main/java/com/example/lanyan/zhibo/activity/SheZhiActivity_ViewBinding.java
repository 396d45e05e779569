/*
 * Attaches SheZhiActivity to its layout. It stores the back button, title and four clickable views
 * in the activity's fields, and hooks six views to onViewClicked(View), which must branch on the
 * clicked id. bang_ding_layout gets a listener but no field. A missing id or a wrong widget type
 * throws while binding. unbind() nulls the six fields, removes all six listeners, and throws on a
 * second call.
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

public class SheZhiActivity_ViewBinding implements Unbinder {
  private SheZhiActivity target;

  /**
   * Saved clicked views. unbind() detaches their listeners through these, because the activity
   * fields are cleared first and bang_ding_layout has no field at all.
   */
  private View ivBackView;

  private View tuichuLayoutView;

  private View yijianLayoutView;

  private View genRenLayoutView;

  private View guanYuLayoutView;

  private View bangDingLayoutView;

  @UiThread
  public SheZhiActivity_ViewBinding(SheZhiActivity target) {
    // The decor view is the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheZhiActivity_ViewBinding(final SheZhiActivity target, View source) {
    this.target = target;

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
    view = Utils.findRequiredView(source, R.id.tuichu_layout, "field 'tuichuLayout' and method 'onViewClicked'");
    // tuichu_layout is cast to TextView while the other clickable views are LinearLayouts; the
    // layout widget and the field type must stay in step.
    target.tuichuLayout = Utils.castView(view, R.id.tuichu_layout, "field 'tuichuLayout'", TextView.class);
    tuichuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yijian_layout, "field 'yijianLayout' and method 'onViewClicked'");
    target.yijianLayout = Utils.castView(view, R.id.yijian_layout, "field 'yijianLayout'", LinearLayout.class);
    yijianLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gen_ren_layout, "field 'genRenLayout' and method 'onViewClicked'");
    target.genRenLayout = Utils.castView(view, R.id.gen_ren_layout, "field 'genRenLayout'", LinearLayout.class);
    genRenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guan_yu_layout, "field 'guanYuLayout' and method 'onViewClicked'");
    target.guanYuLayout = Utils.castView(view, R.id.guan_yu_layout, "field 'guanYuLayout'", LinearLayout.class);
    guanYuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener only: the activity sees this view just as the View argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.bang_ding_layout, "method 'onViewClicked'");
    bangDingLayoutView = view;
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
    SheZhiActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.tuichuLayout = null;
    target.yijianLayout = null;
    target.genRenLayout = null;
    target.guanYuLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tuichuLayoutView.setOnClickListener(null);
    tuichuLayoutView = null;
    yijianLayoutView.setOnClickListener(null);
    yijianLayoutView = null;
    genRenLayoutView.setOnClickListener(null);
    genRenLayoutView = null;
    guanYuLayoutView.setOnClickListener(null);
    guanYuLayoutView = null;
    // The last of the six listener removals. Any new clickable view added above needs its own
    // holder and its own removal here.
    bangDingLayoutView.setOnClickListener(null);
    bangDingLayoutView = null;
  }
}
