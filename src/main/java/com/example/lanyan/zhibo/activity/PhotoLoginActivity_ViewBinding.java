/*
 * Binds PhotoLoginActivity's views: six are stored in fields, and four clickable views (back,
 * count-down, confirm and the skip layout) all call onViewClicked(View), which branches on the
 * view id. The title and both EditTexts are looked up only to fill their fields, and tg_layout
 * gets a listener but no field. unbind may run only once; it nulls the fields and detaches the
 * four listeners through the references kept here.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class PhotoLoginActivity_ViewBinding implements Unbinder {
  private PhotoLoginActivity target;

  private View ivBackView;

  private View countDownTvView;

  private View queRenLayoutView;

  /**
   * Held only for unbind, because tg_layout has no field in the activity.
   */
  private View tgLayoutView;

  @UiThread
  public PhotoLoginActivity_ViewBinding(PhotoLoginActivity target) {
    // Binds against the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoLoginActivity_ViewBinding(final PhotoLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // The back button is typed as LinearLayout; if the layout puts another view type there, the
    // castView check fails at bind time.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no listeners; the activity only reads or writes these views.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.telEd = Utils.findRequiredViewAsType(source, R.id.tel_ed, "field 'telEd'", EditText.class);
    target.verifyEd = Utils.findRequiredViewAsType(source, R.id.verify_ed, "field 'verifyEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.count_down_tv, "field 'countDownTv' and method 'onViewClicked'");
    // count_down_tv is both the tap target for requesting a code and the view the activity runs
    // its countdown on.
    target.countDownTv = Utils.castView(view, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
    countDownTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.que_ren_layout, "field 'queRenLayout' and method 'onViewClicked'");
    target.queRenLayout = Utils.castView(view, R.id.que_ren_layout, "field 'queRenLayout'", TextView.class);
    queRenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tg_layout, "method 'onViewClicked'");
    tgLayoutView = view;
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
    PhotoLoginActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.telEd = null;
    target.verifyEd = null;
    target.countDownTv = null;
    target.queRenLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    countDownTvView.setOnClickListener(null);
    countDownTvView = null;
    queRenLayoutView.setOnClickListener(null);
    queRenLayoutView = null;
    tgLayoutView.setOnClickListener(null);
    tgLayoutView = null;
  }
}
