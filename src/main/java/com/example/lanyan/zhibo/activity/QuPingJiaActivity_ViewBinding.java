/*
 * Binds the review screen's back button, title, text box and confirm button to QuPingJiaActivity,
 * and sends clicks on the back and confirm views to its onViewClicked(View). The constructor
 * throws if any id is missing or has another widget type. unbind() clears the fields and both
 * listeners, and throws if called twice.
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

public class QuPingJiaActivity_ViewBinding implements Unbinder {
  private QuPingJiaActivity target;

  /**
   * Kept only so unbind() can detach this listener after the activity field is nulled.
   */
  private View ivBackView;

  private View queRenLayoutView;

  @UiThread
  public QuPingJiaActivity_ViewBinding(QuPingJiaActivity target) {
    // Uses the decor view as the root, so it is only valid after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuPingJiaActivity_ViewBinding(final QuPingJiaActivity target, View source) {
    this.target = target;

    View view;
    // iv_back must be a LinearLayout in the layout, matching the activity's field type; castView
    // fails otherwise.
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
    target.contentEd = Utils.findRequiredViewAsType(source, R.id.content_ed, "field 'contentEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.que_ren_layout, "field 'queRenLayout' and method 'onViewClicked'");
    // que_ren_layout is bound as a TextView here, and the activity's field type must agree.
    target.queRenLayout = Utils.castView(view, R.id.que_ren_layout, "field 'queRenLayout'", TextView.class);
    queRenLayoutView = view;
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
    QuPingJiaActivity target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.contentEd = null;
    target.queRenLayout = null;

    // Listeners are removed through the saved views, because the target fields above are already
    // null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    queRenLayoutView.setOnClickListener(null);
    queRenLayoutView = null;
  }
}
