/*
 * Wires a ChongZhiActivity to its layout. The constructor looks up thirteen views by id and stores
 * each one in the matching field of the activity. It also attaches debounced click listeners to
 * four of those views, and all four forward to the activity's onViewClicked(View). The four
 * clickable views are kept in this object's own fields so unbind can detach their listeners later.
 * unbind may run only once, because the first call clears target and a second call throws.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.loadview.LoadingPager;

public class ChongZhiActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value afterwards marks the binding as
   * released.
   */
  private ChongZhiActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The three fields below
   * serve the same purpose.
   */
  private View ivBackView;

  private View queRenLayoutView;

  private View wxzfLayoutView;

  private View zfbzfLayoutView;

  @UiThread
  public ChongZhiActivity_ViewBinding(ChongZhiActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongZhiActivity_ViewBinding(final ChongZhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Found and cast in two steps because the same view is needed for both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before calling doClick. All four
    // clickable views share onViewClicked, so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    // money_ed is bound as a TextView, so any subclass of TextView, EditText included, passes the
    // type check.
    target.moneyEd = Utils.findRequiredViewAsType(source, R.id.money_ed, "field 'moneyEd'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tool_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.que_ren_layout, "field 'queRenLayout' and method 'onViewClicked'");
    target.queRenLayout = Utils.castView(view, R.id.que_ren_layout, "field 'queRenLayout'", TextView.class);
    queRenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LoadingPager.class);
    target.xzImg1 = Utils.findRequiredViewAsType(source, R.id.xz_img1, "field 'xzImg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wxzf_layout, "field 'wxzfLayout' and method 'onViewClicked'");
    target.wxzfLayout = Utils.castView(view, R.id.wxzf_layout, "field 'wxzfLayout'", LinearLayout.class);
    wxzfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xzImg2 = Utils.findRequiredViewAsType(source, R.id.xz_img2, "field 'xzImg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zfbzf_layout, "field 'zfbzfLayout' and method 'onViewClicked'");
    target.zfbzfLayout = Utils.castView(view, R.id.zfbzf_layout, "field 'zfbzfLayout'", LinearLayout.class);
    zfbzfLayoutView = view;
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
    ChongZhiActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.titleTv = null;
    target.ivBack = null;
    target.limitTv = null;
    target.moneyEd = null;
    target.moneyTv = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.queRenLayout = null;
    target.loadView = null;
    target.xzImg1 = null;
    target.wxzfLayout = null;
    target.xzImg2 = null;
    target.zfbzfLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    queRenLayoutView.setOnClickListener(null);
    queRenLayoutView = null;
    wxzfLayoutView.setOnClickListener(null);
    wxzfLayoutView = null;
    zfbzfLayoutView.setOnClickListener(null);
    zfbzfLayoutView = null;
  }
}
