/*
 * Binds JiangShiXqActivity's views to its fields: a Toolbar with CollapsingToolbarLayout, a
 * TabLayout and a ViewPagerForScrollView, a LabelsView, several TextViews and an avatar image.
 * Only the back view, followTv and siliaoTv get click listeners, and all three call
 * onViewClicked(View) with the tapped view. unbind nulls all fourteen fields and removes the three
 * listeners. Calling it again throws IllegalStateException.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.myview.ViewPagerForScrollView;

public class JiangShiXqActivity_ViewBinding implements Unbinder {
  private JiangShiXqActivity target;

  private View ivBackView;

  private View followTvView;

  private View siliaoTvView;

  @UiThread
  public JiangShiXqActivity_ViewBinding(JiangShiXqActivity target) {
    // With no source view, the window's decor view is the root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiangShiXqActivity_ViewBinding(final JiangShiXqActivity target, View source) {
    this.target = target;

    View view;
    // A missing iv_back, or one that is not a LinearLayout, throws IllegalStateException quoting
    // this description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the handler can choose its branch by id.
        target.onViewClicked(p0);
      }
    });
    // All eleven display views are typed lookups. Each one throws at bind time if its id is absent
    // or the view has a different class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // view_pager must be the ViewPagerForScrollView class, not a plain ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerForScrollView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tUsernameTv = Utils.findRequiredViewAsType(source, R.id.t_username_tv, "field 'tUsernameTv'", TextView.class);
    target.detailsTv = Utils.findRequiredViewAsType(source, R.id.details_tv, "field 'detailsTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    // labels must be a LabelsView, from the labels library imported above.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.curriculumCountTv = Utils.findRequiredViewAsType(source, R.id.curriculum_count_tv, "field 'curriculumCountTv'", TextView.class);
    target.fansNumberTv = Utils.findRequiredViewAsType(source, R.id.fans_number_tv, "field 'fansNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_tv, "field 'followTv' and method 'onViewClicked'");
    target.followTv = Utils.castView(view, R.id.follow_tv, "field 'followTv'", TextView.class);
    followTvView = view;
    // A debounced listener means a fast double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siliao_tv, "field 'siliaoTv' and method 'onViewClicked'");
    target.siliaoTv = Utils.castView(view, R.id.siliao_tv, "field 'siliaoTv'", TextView.class);
    siliaoTvView = view;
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
    JiangShiXqActivity target = this.target;
    // The check on target stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbar = null;
    target.tabs = null;
    target.viewPager = null;
    target.avatarImg = null;
    target.toolbarLayout = null;
    target.tUsernameTv = null;
    target.detailsTv = null;
    target.ageTv = null;
    target.labels = null;
    target.curriculumCountTv = null;
    target.fansNumberTv = null;
    target.followTv = null;
    target.siliaoTv = null;

    // Clears listeners only on the three views that received one in the constructor.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    followTvView.setOnClickListener(null);
    followTvView = null;
    siliaoTvView.setOnClickListener(null);
    siliaoTvView = null;
  }
}
