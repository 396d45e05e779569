/*
 * Binds FenXiangActivity's sharing screen: a root RelativeLayout, five clickable option views and
 * the images and text shown in the share content. All five options call the same
 * onViewClicked(View), so that method has to decide by the view it receives. The constructor
 * assigns eleven activity fields and keeps its own reference to each clickable view. unbind may
 * run once: it nulls those fields and then removes the five listeners through those references.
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
import com.example.lanyan.zhibo.utils.RoundImageView;

public class FenXiangActivity_ViewBinding implements Unbinder {
  private FenXiangActivity target;

  /**
   * There is one reference per listener-bearing view, because unbind nulls the activity fields
   * before it detaches the listeners.
   */
  private View pyqLayoutView;

  private View qqLayoutView;

  private View weixinLayoutView;

  private View baocunLayoutView;

  private View quxiaoLayoutView;

  @UiThread
  public FenXiangActivity_ViewBinding(FenXiangActivity target) {
    // Looks up every id beneath the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenXiangActivity_ViewBinding(final FenXiangActivity target, View source) {
    this.target = target;

    View view;
    // allRelative is bound only as a field and receives no click handling here.
    target.allRelative = Utils.findRequiredViewAsType(source, R.id.all_relative, "field 'allRelative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pyq_layout, "field 'pyqLayout' and method 'onViewClicked'");
    target.pyqLayout = Utils.castView(view, R.id.pyq_layout, "field 'pyqLayout'", LinearLayout.class);
    pyqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the shared handler can tell which option was chosen.
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.baocun_layout, "field 'baocunLayout' and method 'onViewClicked'");
    target.baocunLayout = Utils.castView(view, R.id.baocun_layout, "field 'baocunLayout'", LinearLayout.class);
    baocunLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quxiao_layout, "field 'quxiaoLayout' and method 'onViewClicked'");
    // Unlike the four LinearLayout options, this one is cast to TextView, and the lookup throws if
    // the layout uses a different type.
    target.quxiaoLayout = Utils.castView(view, R.id.quxiao_layout, "field 'quxiaoLayout'", TextView.class);
    quxiaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view must be a RoundImageView or a subclass, otherwise the lookup throws at bind time.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    target.ewmimgImg = Utils.findRequiredViewAsType(source, R.id.ewmimg_img, "field 'ewmimgImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenXiangActivity target = this.target;
    // A second call throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allRelative = null;
    target.pyqLayout = null;
    target.qqLayout = null;
    target.weixinLayout = null;
    target.baocunLayout = null;
    target.quxiaoLayout = null;
    target.img = null;
    target.avatarImg = null;
    target.ewmimgImg = null;
    target.titleTv = null;
    target.usernameTv = null;

    // Each listener captures target, so all five are cleared to stop the views from holding the
    // activity.
    pyqLayoutView.setOnClickListener(null);
    pyqLayoutView = null;
    qqLayoutView.setOnClickListener(null);
    qqLayoutView = null;
    weixinLayoutView.setOnClickListener(null);
    weixinLayoutView = null;
    baocunLayoutView.setOnClickListener(null);
    baocunLayoutView = null;
    quxiaoLayoutView.setOnClickListener(null);
    quxiaoLayoutView = null;
  }
}
