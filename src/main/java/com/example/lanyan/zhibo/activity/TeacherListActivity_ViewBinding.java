/*
 * Binds TeacherListActivity's back button, title, list and loading pager to its @BindView fields
 * and routes back-button taps to onViewClicked. unbind clears the four fields and the listener and
 * throws if called a second time. Every lookup is required, so the layout must contain each id
 * with a matching view type.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.loadview.LoadingPager;

public class TeacherListActivity_ViewBinding implements Unbinder {
  private TeacherListActivity target;

  /**
   * Stored so unbind can remove the listener it set.
   */
  private View ivBackView;

  @UiThread
  public TeacherListActivity_ViewBinding(TeacherListActivity target) {
    // The decor view is the search root, so bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherListActivity_ViewBinding(final TeacherListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    // Repeat taps that arrive before the first is handled are dropped, so finish is not called
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Uses recycler_view, the same id the activity's @BindView names, unlike the list screens that
    // use tool_recyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The pager must be a LoadingPager; the activity calls setState and setCode on it right after
    // binding.
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LoadingPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListActivity target = this.target;
    // Null target marks a binding already cleared, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.mRecyclerView = null;
    target.loadView = null;

    // Detaching the listener releases the captured activity from the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
