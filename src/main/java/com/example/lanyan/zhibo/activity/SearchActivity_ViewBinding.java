/*
 * Binds SearchActivity's back button, title, LabelsView and search EditText. Only the back button
 * gets a click listener, which calls onViewClicked(View). A missing id or a wrong widget type
 * throws during construction, and unbind() clears everything once.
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

import com.donkingliang.labels.LabelsView;
import com.example.lanyan.zhibo.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View ivBackView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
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
    // labels comes from the LabelsView library, and the layout must declare that exact widget for
    // the cast to pass.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    // search_tv is an EditText despite its Tv suffix, so the field's declared type must stay
    // EditText.
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.labels = null;
    target.searchTv = null;

    // This is the only listener to detach, since the other three views are bound as fields only.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
