/*
 * Binds ChengWeiJsActivity's form views: a title, three EditText inputs, a sex label, two
 * image-and-layout pairs and five clickable views. All five clickable views forward to the single
 * onViewClicked(View), so that method has to tell them apart by the view it receives. Each lookup
 * fails immediately if its id is missing or has the wrong class, so a broken layout shows up at
 * bind time. unbind may run only once: it nulls all twelve activity fields and removes the five
 * listeners through references this binding keeps for itself.
 */
package com.example.lanyan.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lanyan.zhibo.R;

public class ChengWeiJsActivity_ViewBinding implements Unbinder {
  private ChengWeiJsActivity target;

  /**
   * Each of these fields mirrors a clickable activity field. unbind needs them because it clears
   * the activity's fields before it removes the listeners.
   */
  private View wanchengLayoutView;

  private View shenFenImgView;

  private View ziZhiImgView;

  private View sexLayoutView;

  private View ivBackView;

  @UiThread
  public ChengWeiJsActivity_ViewBinding(ChengWeiJsActivity target) {
    // Searches from the decor view, which covers the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengWeiJsActivity_ViewBinding(final ChengWeiJsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class. A
    // layout change that renames or retypes a view therefore fails here, not later as a null or a
    // ClassCastException.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wancheng_layout, "field 'wanchengLayout' and method 'onViewClicked'");
    // The view is cast to TextView, so the layout element and the activity field must keep a
    // compatible type.
    target.wanchengLayout = Utils.castView(view, R.id.wancheng_layout, "field 'wanchengLayout'", TextView.class);
    wanchengLayoutView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has processed this one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound as EditText so the activity can read the text typed into them.
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", EditText.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", EditText.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shen_fen_img, "field 'shenFenImg' and method 'onViewClicked'");
    target.shenFenImg = Utils.castView(view, R.id.shen_fen_img, "field 'shenFenImg'", ImageView.class);
    shenFenImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout next to each image is bound for field access only and gets no click listener.
    target.shenFenLayout = Utils.findRequiredViewAsType(source, R.id.shen_fen_layout, "field 'shenFenLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zi_zhi_img, "field 'ziZhiImg' and method 'onViewClicked'");
    target.ziZhiImg = Utils.castView(view, R.id.zi_zhi_img, "field 'ziZhiImg'", ImageView.class);
    ziZhiImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ziZhiLayout = Utils.findRequiredViewAsType(source, R.id.zi_zhi_layout, "field 'ziZhiLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onViewClicked'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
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
    ChengWeiJsActivity target = this.target;
    // Throws on a repeat call, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity stops holding views that belong to a destroyed
    // hierarchy.
    target.titleTv = null;
    target.wanchengLayout = null;
    target.usernameTv = null;
    target.sexTv = null;
    target.ageTv = null;
    target.telTv = null;
    target.shenFenImg = null;
    target.shenFenLayout = null;
    target.ziZhiImg = null;
    target.ziZhiLayout = null;
    target.sexLayout = null;
    target.ivBack = null;

    // Each anonymous listener captures target. If a listener stayed attached, any view still
    // referenced elsewhere would keep the activity reachable.
    wanchengLayoutView.setOnClickListener(null);
    wanchengLayoutView = null;
    shenFenImgView.setOnClickListener(null);
    shenFenImgView = null;
    ziZhiImgView.setOnClickListener(null);
    ziZhiImgView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
