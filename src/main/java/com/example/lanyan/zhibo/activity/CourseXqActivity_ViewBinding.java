/*
 * Binds the many views of CourseXqActivity: toolbar parts, a RecyclerView, teacher details, tabs
 * with a pager, price labels, a video player, collect and download indicators, and an
 * overlapping-image view. Four views get click listeners. followTv and jiaRuLayout are also
 * activity fields, while shoucang_layout and xiazai_layout exist only as click sources. Every
 * listener calls the same onViewClicked(View), so that method must branch on the view it is given.
 * unbind, which may run only once, nulls all twenty-two activity fields and then clears the four
 * listeners through this binding's own references.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.myview.ViewPagerForScrollView;
import com.example.lanyan.zhibo.utils.ImageOverlapView2;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class CourseXqActivity_ViewBinding implements Unbinder {
  private CourseXqActivity target;

  /**
   * shoucangLayoutView and xiazaiLayoutView have no matching activity field, so these references
   * are the only way unbind can reach those views.
   */
  private View followTvView;

  private View jiaRuLayoutView;

  private View shoucangLayoutView;

  private View xiazaiLayoutView;

  @UiThread
  public CourseXqActivity_ViewBinding(CourseXqActivity target) {
    // Searches from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseXqActivity_ViewBinding(final CourseXqActivity target, View source) {
    this.target = target;

    View view;
    // Views are looked up in order. The first missing or mistyped id throws, and the fields
    // assigned before it stay set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.course_xq_recycler, "field 'recyclerView'", RecyclerView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    // followTv is stored as a field and also handles clicks, so its view is kept separately for
    // unbind.
    view = Utils.findRequiredView(source, R.id.follow_tv, "field 'followTv' and method 'onViewClicked'");
    target.followTv = Utils.castView(view, R.id.follow_tv, "field 'followTv'", TextView.class);
    followTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view, which lets the shared handler tell the four
        // actions apart.
        target.onViewClicked(p0);
      }
    });
    target.tUsernameTv = Utils.findRequiredViewAsType(source, R.id.t_username_tv, "field 'tUsernameTv'", TextView.class);
    target.tContentTv = Utils.findRequiredViewAsType(source, R.id.t_content_tv, "field 'tContentTv'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerForScrollView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.ypriceTv = Utils.findRequiredViewAsType(source, R.id.yprice_tv, "field 'ypriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jia_ru_layout, "field 'jiaRuLayout' and method 'onViewClicked'");
    target.jiaRuLayout = Utils.castView(view, R.id.jia_ru_layout, "field 'jiaRuLayout'", TextView.class);
    jiaRuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    // The layout must hold a JCVideoPlayerStandard, or a subclass of it, under this id.
    target.jiecaoPlayer = Utils.findRequiredViewAsType(source, R.id.jiecao_Player, "field 'jiecaoPlayer'", JCVideoPlayerStandard.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.stimeTv = Utils.findRequiredViewAsType(source, R.id.stime_tv, "field 'stimeTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.collectImg = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'collectImg'", ImageView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
    target.imgTv = Utils.findRequiredViewAsType(source, R.id.img_tv, "field 'imgTv'", ImageView.class);
    target.xiazaiTv = Utils.findRequiredViewAsType(source, R.id.xiazai_tv, "field 'xiazaiTv'", TextView.class);
    target.ImageOverlapView = Utils.findRequiredViewAsType(source, R.id.ImageOverlapView, "field 'ImageOverlapView'", ImageOverlapView2.class);
    // Only a click handler is attached here; the activity has no field for this view, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.shoucang_layout, "method 'onViewClicked'");
    shoucangLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is handled the same way as shoucang_layout: click routing only, with the view kept
    // solely by this binding.
    view = Utils.findRequiredView(source, R.id.xiazai_layout, "method 'onViewClicked'");
    xiazaiLayoutView = view;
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
    CourseXqActivity target = this.target;
    // A repeat call throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarLayout = null;
    target.recyclerView = null;
    target.avatarImg = null;
    target.followTv = null;
    target.tUsernameTv = null;
    target.tContentTv = null;
    target.tabs = null;
    target.viewPager = null;
    target.priceTv = null;
    target.ypriceTv = null;
    target.jiaRuLayout = null;
    target.orderNumberTv = null;
    target.jiecaoPlayer = null;
    target.titleTv = null;
    target.stimeTv = null;
    target.bottomLayout = null;
    target.collectImg = null;
    target.collectTv = null;
    target.imgTv = null;
    target.xiazaiTv = null;
    target.ImageOverlapView = null;

    // Listeners are cleared through the binding's references because the matching target fields
    // were nulled above, and two of these views never had target fields.
    followTvView.setOnClickListener(null);
    followTvView = null;
    jiaRuLayoutView.setOnClickListener(null);
    jiaRuLayoutView = null;
    shoucangLayoutView.setOnClickListener(null);
    shoucangLayoutView = null;
    xiazaiLayoutView.setOnClickListener(null);
    xiazaiLayoutView = null;
  }
}
