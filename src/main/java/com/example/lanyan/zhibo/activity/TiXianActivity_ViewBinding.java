/*
 * Binds twelve views of TiXianActivity and wires five of them (back, details, the two payment rows
 * and the submit text) to one handler, onViewClicked(View). Each listener passes the view that was
 * tapped, so the activity has to tell the taps apart by that view, for example by its id. unbind
 * clears all twelve fields and all five listeners and may be called once. Every lookup is
 * required, so a missing id or wrong view type fails when the binding is created.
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

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  /**
   * One field per clickable view, kept so unbind can detach each listener.
   */
  private View ivBackView;

  private View mingXiLayoutView;

  private View wxzfLayoutView;

  private View zfbzfLayoutView;

  private View tuichuLayoutView;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    // The same local is reused for every clickable lookup; each listener uses the tapped view p0
    // rather than this local, so reuse is harmless.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, here the back button, to the shared handler.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.userMoney = Utils.findRequiredViewAsType(source, R.id.user_money, "field 'userMoney'", TextView.class);
    // The amount is an EditText, unlike userMoney, which is a TextView.
    target.tixianMoney = Utils.findRequiredViewAsType(source, R.id.tixian_money, "field 'tixianMoney'", EditText.class);
    // Second clickable view; its taps reach the same onViewClicked with this view as the argument.
    view = Utils.findRequiredView(source, R.id.ming_xi_layout, "field 'mingXiLayout' and method 'onViewClicked'");
    target.mingXiLayout = Utils.castView(view, R.id.ming_xi_layout, "field 'mingXiLayout'", LinearLayout.class);
    mingXiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The first of two payment rows; both rows forward to the same handler.
    view = Utils.findRequiredView(source, R.id.wxzf_layout, "field 'wxzfLayout' and method 'onViewClicked'");
    target.wxzfLayout = Utils.castView(view, R.id.wxzf_layout, "field 'wxzfLayout'", LinearLayout.class);
    wxzfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second payment row, wired exactly like the first.
    view = Utils.findRequiredView(source, R.id.zfbzf_layout, "field 'zfbzfLayout' and method 'onViewClicked'");
    target.zfbzfLayout = Utils.castView(view, R.id.zfbzf_layout, "field 'zfbzfLayout'", LinearLayout.class);
    zfbzfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two ImageViews are plain lookups with no listener, so taps on them do nothing here.
    target.xzImg1 = Utils.findRequiredViewAsType(source, R.id.xz_img1, "field 'xzImg1'", ImageView.class);
    target.xzImg2 = Utils.findRequiredViewAsType(source, R.id.xz_img2, "field 'xzImg2'", ImageView.class);
    // realname and bankCard are EditTexts, so the activity can read user input from them.
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", EditText.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bankCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tuichu_layout, "field 'tuichuLayout' and method 'onViewClicked'");
    // Although named as a layout, this view is cast to TextView, so the layout element must be a
    // TextView or subclass or the cast throws.
    target.tuichuLayout = Utils.castView(view, R.id.tuichu_layout, "field 'tuichuLayout'", TextView.class);
    tuichuLayoutView = view;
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
    TiXianActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.userMoney = null;
    target.tixianMoney = null;
    target.mingXiLayout = null;
    target.wxzfLayout = null;
    target.zfbzfLayout = null;
    target.xzImg1 = null;
    target.xzImg2 = null;
    target.realname = null;
    target.bankCard = null;
    target.tuichuLayout = null;

    // All five listener views are non-null here, since a constructor that failed a lookup never
    // returned a binding to unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    mingXiLayoutView.setOnClickListener(null);
    mingXiLayoutView = null;
    wxzfLayoutView.setOnClickListener(null);
    wxzfLayoutView = null;
    zfbzfLayoutView.setOnClickListener(null);
    zfbzfLayoutView = null;
    tuichuLayoutView.setOnClickListener(null);
    tuichuLayoutView = null;
  }
}
