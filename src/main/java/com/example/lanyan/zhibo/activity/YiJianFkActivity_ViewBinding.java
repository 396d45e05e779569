/*
 * Binds YiJianFkActivity's back image, title, the tijiaoLayout text view, two edit fields and a
 * recycler view into the activity. Clicks on the back and tijiaoLayout views go to
 * onViewClicked(View), so that method must check which view it got. unbind clears all six fields
 * and both listeners, and only once.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class YiJianFkActivity_ViewBinding implements Unbinder {
  private YiJianFkActivity target;

  private View ivBackView;

  private View tijiaoLayoutView;

  @UiThread
  public YiJianFkActivity_ViewBinding(YiJianFkActivity target) {
    // The decor view spans the whole window, so every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiJianFkActivity_ViewBinding(final YiJianFkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Here the back view is cast to ImageView; if the layout declares it as another class,
    // castView throws.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tijiao_layout, "field 'tijiaoLayout' and method 'onViewClicked'");
    target.tijiaoLayout = Utils.castView(view, R.id.tijiao_layout, "field 'tijiaoLayout'", TextView.class);
    tijiaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentEd = Utils.findRequiredViewAsType(source, R.id.content_ed, "field 'contentEd'", EditText.class);
    // The recycler view comes from the id irc; the quoted text is only the field name used in the
    // error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc, "field 'mRecyclerView'", RecyclerView.class);
    target.telEd = Utils.findRequiredViewAsType(source, R.id.tel_ed, "field 'telEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiJianFkActivity target = this.target;
    // Throws on a second call, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.tijiaoLayout = null;
    target.contentEd = null;
    target.mRecyclerView = null;
    target.telEd = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tijiaoLayoutView.setOnClickListener(null);
    tijiaoLayoutView = null;
  }
}
