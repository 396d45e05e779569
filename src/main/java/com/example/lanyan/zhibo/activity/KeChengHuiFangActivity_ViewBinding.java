/*
 * Binds KeChengHuiFangActivity's two view fields to views found by id, and clears them again on
 * unbind.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class KeChengHuiFangActivity_ViewBinding implements Unbinder {
  private KeChengHuiFangActivity target;

  @UiThread
  public KeChengHuiFangActivity_ViewBinding(KeChengHuiFangActivity target) {
    // With no explicit root, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeChengHuiFangActivity_ViewBinding(KeChengHuiFangActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_huifang_back, "field 'ivBack'", LinearLayout.class);
    target.lvHuifang = Utils.findRequiredViewAsType(source, R.id.lv_huifang, "field 'lvHuifang'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengHuiFangActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.lvHuifang = null;
  }
}
