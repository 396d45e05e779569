/*
 * Binds the personal-center fragment's views to its fields and sends their clicks to its
 * onViewClicked method. The constructor looks up each view in source by id and casts it to the
 * field's type. For each clickable row it also keeps the raw view in a private field and attaches
 * a debouncing listener that calls target.onViewClicked with the clicked view. unbind undoes all
 * of this once: it clears the target's fields, detaches every listener and drops the private
 * references. A second call throws.
 */
package com.example.lanyan.zhibo.myfragment;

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

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mean the bindings are already
   * cleared.
   */
  private PersonalCenterFragment target;

  /**
   * Raw views are kept apart from the fragment's typed fields so unbind can detach their
   * listeners. keChengHfLayoutView has no matching target field, so this is the only reference to
   * it.
   */
  private View woDeDdLayoutView;

  private View xueXiJlLayoutView;

  private View liXianKcLayoutView;

  private View woDeScLayoutView;

  private View woDeGzLayoutView;

  private View woDeQbLayoutView;

  private View yaoQingHyLayoutView;

  private View yiGouKcLayoutView;

  private View shezhiLayoutView;

  private View fenXiaoHyLayoutView;

  private View chengWeiJsLayoutView;

  private View fenXiangTgLayoutView;

  private View jsqhsfLayoutView;

  private View keChengHfLayoutView;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable row between its lookup and its cast.
    View view;
    // These three views are only assigned to fields; they get no click listener.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wo_de_dd_layout, "field 'woDeDdLayout' and method 'onViewClicked'");
    target.woDeDdLayout = Utils.castView(view, R.id.wo_de_dd_layout, "field 'woDeDdLayout'", LinearLayout.class);
    woDeDdLayoutView = view;
    // The debouncing listener ignores a repeat click that arrives before its reset has run, so a
    // fast double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards the clicked view to the same handler, so onViewClicked has to tell
        // the rows apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xue_xi_jl_layout, "field 'xueXiJlLayout' and method 'onViewClicked'");
    target.xueXiJlLayout = Utils.castView(view, R.id.xue_xi_jl_layout, "field 'xueXiJlLayout'", LinearLayout.class);
    xueXiJlLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_xian_kc_layout, "field 'liXianKcLayout' and method 'onViewClicked'");
    target.liXianKcLayout = Utils.castView(view, R.id.li_xian_kc_layout, "field 'liXianKcLayout'", LinearLayout.class);
    liXianKcLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wo_de_sc_layout, "field 'woDeScLayout' and method 'onViewClicked'");
    target.woDeScLayout = Utils.castView(view, R.id.wo_de_sc_layout, "field 'woDeScLayout'", LinearLayout.class);
    woDeScLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wo_de_gz_layout, "field 'woDeGzLayout' and method 'onViewClicked'");
    target.woDeGzLayout = Utils.castView(view, R.id.wo_de_gz_layout, "field 'woDeGzLayout'", LinearLayout.class);
    woDeGzLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wo_de_qb_layout, "field 'woDeQbLayout' and method 'onViewClicked'");
    target.woDeQbLayout = Utils.castView(view, R.id.wo_de_qb_layout, "field 'woDeQbLayout'", LinearLayout.class);
    woDeQbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yao_qing_hy_layout, "field 'yaoQingHyLayout' and method 'onViewClicked'");
    target.yaoQingHyLayout = Utils.castView(view, R.id.yao_qing_hy_layout, "field 'yaoQingHyLayout'", LinearLayout.class);
    yaoQingHyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yi_gou_kc_layout, "field 'yiGouKcLayout' and method 'onViewClicked'");
    target.yiGouKcLayout = Utils.castView(view, R.id.yi_gou_kc_layout, "field 'yiGouKcLayout'", LinearLayout.class);
    yiGouKcLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shezhi_layout, "field 'shezhiLayout' and method 'onViewClicked'");
    target.shezhiLayout = Utils.castView(view, R.id.shezhi_layout, "field 'shezhiLayout'", LinearLayout.class);
    shezhiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fen_xiao_hy_layout, "field 'fenXiaoHyLayout' and method 'onViewClicked'");
    target.fenXiaoHyLayout = Utils.castView(view, R.id.fen_xiao_hy_layout, "field 'fenXiaoHyLayout'", LinearLayout.class);
    fenXiaoHyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cheng_wei_js_layout, "field 'chengWeiJsLayout' and method 'onViewClicked'");
    target.chengWeiJsLayout = Utils.castView(view, R.id.cheng_wei_js_layout, "field 'chengWeiJsLayout'", LinearLayout.class);
    chengWeiJsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fen_xiang_tg_layout, "field 'fenXiangTgLayout' and method 'onViewClicked'");
    target.fenXiangTgLayout = Utils.castView(view, R.id.fen_xiang_tg_layout, "field 'fenXiangTgLayout'", LinearLayout.class);
    fenXiangTgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jsqhsf_layout, "field 'jsqhsfLayout' and method 'onViewClicked'");
    target.jsqhsfLayout = Utils.castView(view, R.id.jsqhsf_layout, "field 'jsqhsfLayout'", LinearLayout.class);
    jsqhsfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is bound for clicks only; the fragment has no field for it, and unbind clears only
    // its listener.
    view = Utils.findRequiredView(source, R.id.ke_cheng_hf_layout, "method 'onViewClicked'");
    keChengHfLayoutView = view;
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
    PersonalCenterFragment target = this.target;
    // Reading the field and nulling it before any other step makes a second unbind fail at once
    // instead of working on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be collected even while the fragment
    // object stays alive.
    target.avatarImg = null;
    target.usernameTv = null;
    target.idTv = null;
    target.woDeDdLayout = null;
    target.xueXiJlLayout = null;
    target.liXianKcLayout = null;
    target.woDeScLayout = null;
    target.woDeGzLayout = null;
    target.woDeQbLayout = null;
    target.yaoQingHyLayout = null;
    target.yiGouKcLayout = null;
    target.shezhiLayout = null;
    target.fenXiaoHyLayout = null;
    target.chengWeiJsLayout = null;
    target.fenXiangTgLayout = null;
    target.jsqhsfLayout = null;

    // Each anonymous listener captures target, so a listener left on a view would keep the
    // fragment reachable through that view.
    woDeDdLayoutView.setOnClickListener(null);
    woDeDdLayoutView = null;
    xueXiJlLayoutView.setOnClickListener(null);
    xueXiJlLayoutView = null;
    liXianKcLayoutView.setOnClickListener(null);
    liXianKcLayoutView = null;
    woDeScLayoutView.setOnClickListener(null);
    woDeScLayoutView = null;
    woDeGzLayoutView.setOnClickListener(null);
    woDeGzLayoutView = null;
    woDeQbLayoutView.setOnClickListener(null);
    woDeQbLayoutView = null;
    yaoQingHyLayoutView.setOnClickListener(null);
    yaoQingHyLayoutView = null;
    yiGouKcLayoutView.setOnClickListener(null);
    yiGouKcLayoutView = null;
    shezhiLayoutView.setOnClickListener(null);
    shezhiLayoutView = null;
    fenXiaoHyLayoutView.setOnClickListener(null);
    fenXiaoHyLayoutView = null;
    chengWeiJsLayoutView.setOnClickListener(null);
    chengWeiJsLayoutView = null;
    fenXiangTgLayoutView.setOnClickListener(null);
    fenXiangTgLayoutView = null;
    jsqhsfLayoutView.setOnClickListener(null);
    jsqhsfLayoutView = null;
    keChengHfLayoutView.setOnClickListener(null);
    keChengHfLayoutView = null;
  }
}
