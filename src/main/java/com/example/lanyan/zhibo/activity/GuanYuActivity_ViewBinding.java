/*
 * Finds GuanYuActivity's views and stores them in its fields. Taps on four of those views, the
 * back view, yijianLayout, lawLayout and privacyTv, go to onViewClicked(View), which gets the
 * tapped view. The other five fields, including downlinkTv, are only found and never get a
 * listener. unbind nulls all nine fields and detaches the four listeners, and it may be called
 * only once.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class GuanYuActivity_ViewBinding implements Unbinder {
  private GuanYuActivity target;

  private View ivBackView;

  private View yijianLayoutView;

  private View lawLayoutView;

  private View privacyTvView;

  @UiThread
  public GuanYuActivity_ViewBinding(GuanYuActivity target) {
    // This constructor looks up views from the window's decor view, so the layout must be inflated
    // before it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanYuActivity_ViewBinding(final GuanYuActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup throws IllegalStateException naming the field and method,
    // and the view must be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // img, contentTv and editionTv are found by id and type only. A missing view or a wrong type
    // throws at bind time.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.editionTv = Utils.findRequiredViewAsType(source, R.id.edition_tv, "field 'editionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yijian_layout, "field 'yijianLayout' and method 'onViewClicked'");
    target.yijianLayout = Utils.castView(view, R.id.yijian_layout, "field 'yijianLayout'", LinearLayout.class);
    yijianLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.law_layout, "field 'lawLayout' and method 'onViewClicked'");
    target.lawLayout = Utils.castView(view, R.id.law_layout, "field 'lawLayout'", LinearLayout.class);
    lawLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_tv, "field 'privacyTv' and method 'onViewClicked'");
    // The view with id privacy_tv is cast to LinearLayout, so in the layout it must be a
    // LinearLayout or a subclass of it.
    target.privacyTv = Utils.castView(view, R.id.privacy_tv, "field 'privacyTv'", LinearLayout.class);
    privacyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // downlinkTv has no click binding, so unbind only nulls its field and has no listener to
    // remove.
    target.downlinkTv = Utils.findRequiredViewAsType(source, R.id.downlink_tv, "field 'downlinkTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanYuActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.img = null;
    target.contentTv = null;
    target.editionTv = null;
    target.yijianLayout = null;
    target.lawLayout = null;
    target.privacyTv = null;
    target.downlinkTv = null;

    // The listeners are removed through the saved views, because the target's fields have already
    // been nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    yijianLayoutView.setOnClickListener(null);
    yijianLayoutView = null;
    lawLayoutView.setOnClickListener(null);
    lawLayoutView = null;
    privacyTvView.setOnClickListener(null);
    privacyTvView = null;
  }
}
