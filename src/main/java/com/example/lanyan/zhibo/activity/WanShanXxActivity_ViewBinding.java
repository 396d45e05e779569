/*
 * Binds WanShanXxActivity's back button, avatar image, two text inputs and two clickable texts,
 * and routes all four clickable views to onViewClicked with the tapped view. unbind nulls the six
 * fields and four listeners and throws if repeated. A missing id or mismatched view type fails
 * when the binding is built.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class WanShanXxActivity_ViewBinding implements Unbinder {
  private WanShanXxActivity target;

  /**
   * Stored views exist only for the four clickable controls, so unbind can clear their listeners.
   */
  private View ivBackView;

  private View avatarImgView;

  private View tgLayoutView;

  private View wcLayoutView;

  @UiThread
  public WanShanXxActivity_ViewBinding(WanShanXxActivity target) {
    // Search root is the decor view, which needs the layout already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WanShanXxActivity_ViewBinding(final WanShanXxActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button shares onViewClicked with the other three controls, so the handler must
        // check which view was passed.
        target.onViewClicked(p0);
      }
    });
    // The avatar is an ImageView that also takes clicks through the same handler.
    view = Utils.findRequiredView(source, R.id.avatar_img, "field 'avatarImg' and method 'onViewClicked'");
    target.avatarImg = Utils.castView(view, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    avatarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two EditTexts are plain lookups with no listener.
    target.usernameEd = Utils.findRequiredViewAsType(source, R.id.username_ed, "field 'usernameEd'", EditText.class);
    target.detailsEd = Utils.findRequiredViewAsType(source, R.id.details_ed, "field 'detailsEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tg_layout, "field 'tgLayout' and method 'onViewClicked'");
    // Although named as a layout, this control is cast to TextView.
    target.tgLayout = Utils.castView(view, R.id.tg_layout, "field 'tgLayout'", TextView.class);
    tgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable control, also a TextView, wired like the others.
    view = Utils.findRequiredView(source, R.id.wc_layout, "field 'wcLayout' and method 'onViewClicked'");
    target.wcLayout = Utils.castView(view, R.id.wc_layout, "field 'wcLayout'", TextView.class);
    wcLayoutView = view;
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
    WanShanXxActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.avatarImg = null;
    target.usernameEd = null;
    target.detailsEd = null;
    target.tgLayout = null;
    target.wcLayout = null;

    // Each listener is removed before its stored view is dropped, so no view keeps the captured
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    avatarImgView.setOnClickListener(null);
    avatarImgView = null;
    tgLayoutView.setOnClickListener(null);
    tgLayoutView = null;
    wcLayoutView.setOnClickListener(null);
    wcLayoutView = null;
  }
}
