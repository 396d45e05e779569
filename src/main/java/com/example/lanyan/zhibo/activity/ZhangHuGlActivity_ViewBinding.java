/*
 * Binds ZhangHuGlActivity's back view, title, two name labels, two add labels and three linear
 * layouts. Clicks on the back view and both add labels go to onViewClicked(View). Since three
 * views share one handler, the activity must distinguish them by the view passed in. unbind nulls
 * all nine fields, removes the three listeners, and throws if called again.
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

public class ZhangHuGlActivity_ViewBinding implements Unbinder {
  private ZhangHuGlActivity target;

  /**
   * One reference per clickable view, held only so unbind can clear its listener.
   */
  private View ivBackView;

  private View wxAddTvView;

  private View zfbAddTvView;

  @UiThread
  public ZhangHuGlActivity_ViewBinding(ZhangHuGlActivity target) {
    // Uses the window's decor view as the search root, which covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhangHuGlActivity_ViewBinding(final ZhangHuGlActivity target, View source) {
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
    target.wxNameTv = Utils.findRequiredViewAsType(source, R.id.wx_name_tv, "field 'wxNameTv'", TextView.class);
    // Each add label is looked up once as a plain View, then cast to TextView for the field and
    // given the listener, so the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.wx_add_tv, "field 'wxAddTv' and method 'onViewClicked'");
    target.wxAddTv = Utils.castView(view, R.id.wx_add_tv, "field 'wxAddTv'", TextView.class);
    wxAddTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zfbNameTv = Utils.findRequiredViewAsType(source, R.id.zfb_name_tv, "field 'zfbNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zfb_add_tv, "field 'zfbAddTv' and method 'onViewClicked'");
    target.zfbAddTv = Utils.castView(view, R.id.zfb_add_tv, "field 'zfbAddTv'", TextView.class);
    zfbAddTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three layouts get no listener, so unbind only has to null them.
    target.guanliLayout = Utils.findRequiredViewAsType(source, R.id.guanli_layout, "field 'guanliLayout'", LinearLayout.class);
    target.wxzfLayout = Utils.findRequiredViewAsType(source, R.id.wxzf_layout, "field 'wxzfLayout'", LinearLayout.class);
    target.zfbzfLayout = Utils.findRequiredViewAsType(source, R.id.zfbzf_layout, "field 'zfbzfLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhangHuGlActivity target = this.target;
    // target is cleared before the fields, so a repeated call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.wxNameTv = null;
    target.wxAddTv = null;
    target.zfbNameTv = null;
    target.zfbAddTv = null;
    target.guanliLayout = null;
    target.wxzfLayout = null;
    target.zfbzfLayout = null;

    // Removing each listener stops the view from holding the activity through the target its
    // listener captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    wxAddTvView.setOnClickListener(null);
    wxAddTvView = null;
    zfbAddTvView.setOnClickListener(null);
    zfbAddTvView = null;
  }
}
