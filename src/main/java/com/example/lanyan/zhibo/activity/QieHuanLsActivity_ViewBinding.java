/*
 * Wires the QieHuanLsActivity layout to the activity. It looks up each required view under a root
 * view, stores typed references in the activity's fields, and routes clicks on eight views to the
 * single onViewClicked(View) method, which has to tell them apart by view id. The constructor must
 * run after the layout is set, because a missing id or a wrong widget type throws at once.
 * unbind() undoes both the field assignments and the listeners, and may run only once per binding.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class QieHuanLsActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can clear the activity's fields; it becomes null after unbind, which is
   * how a second unbind is detected.
   */
  private QieHuanLsActivity target;

  /**
   * Each of these View fields keeps a clicked view so unbind() can remove its listener. Four of
   * them (all, zuopin, fensi, guanzhu) have no matching activity field and exist only for this.
   */
  private View jsqhsfLayoutView;

  private View xiaoxiLayoutView;

  private View qianBaoLayoutView;

  private View kaishiZbLayoutView;

  private View allLayoutView;

  private View zuopinLayoutView;

  private View fensiLayoutView;

  private View guanzhuLayoutView;

  @UiThread
  public QieHuanLsActivity_ViewBinding(QieHuanLsActivity target) {
    // Uses the window's decor view as the root, so every id below must be found somewhere in the
    // activity's content once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QieHuanLsActivity_ViewBinding(final QieHuanLsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, using the description string, when the id is
    // absent. The layout and this binding must therefore change together.
    view = Utils.findRequiredView(source, R.id.jsqhsf_layout, "field 'jsqhsfLayout' and method 'onViewClicked'");
    // castView checks the widget type, so jsqhsf_layout in the layout must be an ImageView or
    // binding fails.
    target.jsqhsfLayout = Utils.castView(view, R.id.jsqhsf_layout, "field 'jsqhsfLayout'", ImageView.class);
    jsqhsfLayoutView = view;
    // DebouncingOnClickListener suppresses a rapid second tap, so a quick double tap calls
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are display-only views: they are bound to fields but get no listener, so unbind() only
    // needs to null them.
    target.tUsernameTv = Utils.findRequiredViewAsType(source, R.id.t_username_tv, "field 'tUsernameTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.curriculumCountTv = Utils.findRequiredViewAsType(source, R.id.curriculum_count_tv, "field 'curriculumCountTv'", TextView.class);
    target.fansNumberTv = Utils.findRequiredViewAsType(source, R.id.fans_number_tv, "field 'fansNumberTv'", TextView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xiaoxi_layout, "field 'xiaoxiLayout' and method 'onViewClicked'");
    target.xiaoxiLayout = Utils.castView(view, R.id.xiaoxi_layout, "field 'xiaoxiLayout'", LinearLayout.class);
    xiaoxiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qian_bao_layout, "field 'qianBaoLayout' and method 'onViewClicked'");
    target.qianBaoLayout = Utils.castView(view, R.id.qian_bao_layout, "field 'qianBaoLayout'", LinearLayout.class);
    qianBaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhiboTv = Utils.findRequiredViewAsType(source, R.id.zhibo_tv, "field 'zhiboTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kaishi_zb_layout, "field 'kaishiZbLayout' and method 'onViewClicked'");
    target.kaishiZbLayout = Utils.castView(view, R.id.kaishi_zb_layout, "field 'kaishiZbLayout'", LinearLayout.class);
    kaishiZbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tool_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Bound only for its click. No activity field receives it, so the activity can reach it only
    // through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.all_layout, "method 'onViewClicked'");
    allLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuopin_layout, "method 'onViewClicked'");
    zuopinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fensi_layout, "method 'onViewClicked'");
    fensiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhu_layout, "method 'onViewClicked'");
    guanzhuLayoutView = view;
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
    QieHuanLsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent before any fields are cleared.
    this.target = null;

    target.jsqhsfLayout = null;
    target.tUsernameTv = null;
    target.idTv = null;
    target.curriculumCountTv = null;
    target.fansNumberTv = null;
    target.followTv = null;
    target.avatarImg = null;
    target.xiaoxiLayout = null;
    target.qianBaoLayout = null;
    target.zhiboTv = null;
    target.kaishiZbLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so views that
    // outlive it no longer hold it.
    jsqhsfLayoutView.setOnClickListener(null);
    jsqhsfLayoutView = null;
    xiaoxiLayoutView.setOnClickListener(null);
    xiaoxiLayoutView = null;
    qianBaoLayoutView.setOnClickListener(null);
    qianBaoLayoutView = null;
    kaishiZbLayoutView.setOnClickListener(null);
    kaishiZbLayoutView = null;
    allLayoutView.setOnClickListener(null);
    allLayoutView = null;
    zuopinLayoutView.setOnClickListener(null);
    zuopinLayoutView = null;
    fensiLayoutView.setOnClickListener(null);
    fensiLayoutView = null;
    guanzhuLayoutView.setOnClickListener(null);
    guanzhuLayoutView = null;
  }
}
