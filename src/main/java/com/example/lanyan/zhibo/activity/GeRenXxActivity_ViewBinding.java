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

public class GeRenXxActivity_ViewBinding implements Unbinder {
  private GeRenXxActivity target;

  private View ivBackView;

  private View sexLayoutView;

  private View birthdayLayoutView;

  private View avatarImgView;

  private View tuichuLayoutView;

  @UiThread
  public GeRenXxActivity_ViewBinding(GeRenXxActivity target) {
    // This constructor searches from the activity window's decor view, so setContentView must run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeRenXxActivity_ViewBinding(final GeRenXxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is not in the
    // layout; castView then checks that the found view really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    // The clicked view p0 is passed on unchanged, so onViewClicked(View) can tell the sources
    // apart with getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // usernameTv and detailsTv must be EditText views in the layout. findRequiredViewAsType throws
    // IllegalStateException when the found view has another type.
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", EditText.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onViewClicked'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_layout, "field 'birthdayLayout' and method 'onViewClicked'");
    target.birthdayLayout = Utils.castView(view, R.id.birthday_layout, "field 'birthdayLayout'", LinearLayout.class);
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailsTv = Utils.findRequiredViewAsType(source, R.id.details_tv, "field 'detailsTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.avatar_img, "field 'avatarImg' and method 'onViewClicked'");
    target.avatarImg = Utils.castView(view, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    avatarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuichu_layout, "field 'tuichuLayout' and method 'onViewClicked'");
    // tuichuLayout is looked up as a TextView, so the view with this id must be a TextView or a
    // subclass of it.
    target.tuichuLayout = Utils.castView(view, R.id.tuichu_layout, "field 'tuichuLayout'", TextView.class);
    tuichuLayoutView = view;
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
    GeRenXxActivity target = this.target;
    // If this binding is already cleared, the call throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.usernameTv = null;
    target.sexTv = null;
    target.sexLayout = null;
    target.birthdayTv = null;
    target.birthdayLayout = null;
    target.detailsTv = null;
    target.avatarImg = null;
    target.tuichuLayout = null;

    // Each saved view still holds its debouncing listener, which refers to the activity. Setting
    // the listener to null drops that reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    avatarImgView.setOnClickListener(null);
    avatarImgView = null;
    tuichuLayoutView.setOnClickListener(null);
    tuichuLayoutView = null;
  }
}
