/*
 * Binds the three view fields of HuiFangMuLuActivity by id and clears them again on unbind.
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

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class HuiFangMuLuActivity_ViewBinding implements Unbinder {
  private HuiFangMuLuActivity target;

  @UiThread
  public HuiFangMuLuActivity_ViewBinding(HuiFangMuLuActivity target) {
    // Uses the window's decor view as the root for the view search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiFangMuLuActivity_ViewBinding(HuiFangMuLuActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.ivHuifangBack = Utils.findRequiredViewAsType(source, R.id.iv_huifang_back, "field 'ivHuifangBack'", LinearLayout.class);
    target.jiecaoPlayer = Utils.findRequiredViewAsType(source, R.id.jiecao_Player, "field 'jiecaoPlayer'", JCVideoPlayerStandard.class);
    target.lvHuifang = Utils.findRequiredViewAsType(source, R.id.lv_huifang, "field 'lvHuifang'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiFangMuLuActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target to null first lets that check catch later calls.
    this.target = null;

    target.ivHuifangBack = null;
    target.jiecaoPlayer = null;
    target.lvHuifang = null;
  }
}
