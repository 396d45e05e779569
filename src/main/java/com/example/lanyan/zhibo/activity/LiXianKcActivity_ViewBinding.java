/*
 * Binds LiXianKcActivity's six view fields: the back view, titleTv, bianjiTv, the
 * JCVideoPlayerStandard player, the ListView and zanwuTv. Taps on the back view and bianjiTv go to
 * onViewClicked(View). unbind nulls the fields and detaches both listeners, and it may run only
 * once.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class LiXianKcActivity_ViewBinding implements Unbinder {
  private LiXianKcActivity target;

  private View ivBackView;

  private View bianjiTvView;

  @UiThread
  public LiXianKcActivity_ViewBinding(LiXianKcActivity target) {
    // Views are looked up from the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiXianKcActivity_ViewBinding(final LiXianKcActivity target, View source) {
    this.target = target;

    View view;
    // A missing iv_back throws IllegalStateException with this description, and so does one that
    // is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the handler's switch on getId() can choose between back
        // and bianji.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bianji_tv, "field 'bianjiTv' and method 'onViewClicked'");
    target.bianjiTv = Utils.castView(view, R.id.bianji_tv, "field 'bianjiTv'", TextView.class);
    bianjiTvView = view;
    // Debouncing stops two quick taps from toggling the bianji flag twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // jiecao_Player must be a JCVideoPlayerStandard, and list_view must be a ListView, or binding
    // fails at once.
    target.jiecaoPlayer = Utils.findRequiredViewAsType(source, R.id.jiecao_Player, "field 'jiecaoPlayer'", JCVideoPlayerStandard.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.zanwuTv = Utils.findRequiredViewAsType(source, R.id.zanwu_tv, "field 'zanwuTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiXianKcActivity target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.bianjiTv = null;
    target.jiecaoPlayer = null;
    target.listView = null;
    target.zanwuTv = null;

    // Removing the listeners through the saved views drops the references they hold to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    bianjiTvView.setOnClickListener(null);
    bianjiTvView = null;
  }
}
