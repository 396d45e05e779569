/*
 * Sets JiangShiJsFrament's WebView field tContentTv from the view with id t_content_tv. unbind
 * clears the field; a second unbind throws IllegalStateException because target is already null.
 */
package com.example.lanyan.zhibo.fragment.jiangshixq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class JiangShiJsFrament_ViewBinding implements Unbinder {
  private JiangShiJsFrament target;

  @UiThread
  public JiangShiJsFrament_ViewBinding(JiangShiJsFrament target, View source) {
    this.target = target;

    target.tContentTv = Utils.findRequiredViewAsType(source, R.id.t_content_tv, "field 'tContentTv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiangShiJsFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tContentTv = null;
  }
}
