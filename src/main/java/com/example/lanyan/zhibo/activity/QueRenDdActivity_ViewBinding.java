/*
 * Connects QueRenDdActivity's fields to its layout: a confirm button, three layouts (wxzf, zfbzf,
 * dhmzf), three images xzImg1 to xzImg3, the back button, the item image and two price texts, and
 * the dhm input with its container. Five clickable views all call the same onViewClicked(View), so
 * the activity must branch on the view id. Lookups fail fast on a missing id or a wrong type, and
 * unbind() may be called at most once.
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
import com.example.lanyan.zhibo.utils.RoundImageView;

public class QueRenDdActivity_ViewBinding implements Unbinder {
  private QueRenDdActivity target;

  /**
   * Listener holders. Each clickable view here also has an activity field, but these copies let
   * unbind() detach the listeners after those fields are nulled.
   */
  private View queRenLayoutView;

  private View wxzfLayoutView;

  private View zfbzfLayoutView;

  private View ivBackView;

  private View dhmzfLayoutView;

  @UiThread
  public QueRenDdActivity_ViewBinding(QueRenDdActivity target) {
    // The decor view is the root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueRenDdActivity_ViewBinding(final QueRenDdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is independent, but the first failing lookup stops the constructor and leaves
    // the earlier fields already set.
    view = Utils.findRequiredView(source, R.id.que_ren_layout, "field 'queRenLayout' and method 'onViewClicked'");
    target.queRenLayout = Utils.castView(view, R.id.que_ren_layout, "field 'queRenLayout'", TextView.class);
    queRenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxzf_layout, "field 'wxzfLayout' and method 'onViewClicked'");
    target.wxzfLayout = Utils.castView(view, R.id.wxzf_layout, "field 'wxzfLayout'", LinearLayout.class);
    wxzfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfbzf_layout, "field 'zfbzfLayout' and method 'onViewClicked'");
    target.zfbzfLayout = Utils.castView(view, R.id.zfbzf_layout, "field 'zfbzfLayout'", LinearLayout.class);
    zfbzfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xzImg1 = Utils.findRequiredViewAsType(source, R.id.xz_img1, "field 'xzImg1'", ImageView.class);
    target.xzImg2 = Utils.findRequiredViewAsType(source, R.id.xz_img2, "field 'xzImg2'", ImageView.class);
    target.xzImg3 = Utils.findRequiredViewAsType(source, R.id.xz_img3, "field 'xzImg3'", ImageView.class);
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
    // img must be a RoundImageView from this app's utils package; a plain ImageView in the layout
    // would fail the cast.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.ypriceTv = Utils.findRequiredViewAsType(source, R.id.yprice_tv, "field 'ypriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dhmzf_layout, "field 'dhmzfLayout' and method 'onViewClicked'");
    target.dhmzfLayout = Utils.castView(view, R.id.dhmzf_layout, "field 'dhmzfLayout'", LinearLayout.class);
    dhmzfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dhmEd and dhmEdLayout are plain fields with no listener, so any handling of them lives in
    // the activity.
    target.dhmEd = Utils.findRequiredViewAsType(source, R.id.dhm_ed, "field 'dhmEd'", EditText.class);
    target.dhmEdLayout = Utils.findRequiredViewAsType(source, R.id.dhm_ed_layout, "field 'dhmEdLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueRenDdActivity target = this.target;
    // Throws when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queRenLayout = null;
    target.wxzfLayout = null;
    target.zfbzfLayout = null;
    target.xzImg1 = null;
    target.xzImg2 = null;
    target.xzImg3 = null;
    target.ivBack = null;
    target.titleTv = null;
    target.img = null;
    target.priceTv = null;
    target.ypriceTv = null;
    target.dhmzfLayout = null;
    target.dhmEd = null;
    target.dhmEdLayout = null;

    // Listeners are removed from the saved views, not from the target fields, because those were
    // just set to null above.
    queRenLayoutView.setOnClickListener(null);
    queRenLayoutView = null;
    wxzfLayoutView.setOnClickListener(null);
    wxzfLayoutView = null;
    zfbzfLayoutView.setOnClickListener(null);
    zfbzfLayoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    dhmzfLayoutView.setOnClickListener(null);
    dhmzfLayoutView = null;
  }
}
