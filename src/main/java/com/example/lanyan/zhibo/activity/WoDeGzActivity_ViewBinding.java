/*
 * Connects WoDeGzActivity's view fields to the views in its layout, and routes clicks on the back
 * button and the follow-more button to onViewClicked(View). The constructor looks each id up in
 * the given source view and assigns the activity's fields. unbind undoes this by clearing every
 * field and both click listeners. A binding can be cleared only once: a second unbind throws
 * IllegalStateException because target is already null.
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

/**
 * Desc activity_wo_de_gz
 */

public class WoDeGzActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private WoDeGzActivity target;

    /**
     * The two views that get click listeners, kept so unbind can remove those listeners.
     */
    private View ivBackView;
    private View quKanKanLayoutView;

    @UiThread
    public WoDeGzActivity_ViewBinding(WoDeGzActivity target) {
        // Uses the activity's window decor view as the root for every lookup, so the content view
        // must already be set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WoDeGzActivity_ViewBinding(final WoDeGzActivity target, View source) {
        this.target = target;

        View view;
        // A findRequired call fails with an exception naming the field if the id is not found
        // under source, so every view listed here has to exist in the layout.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // For clickable views the raw view is found first and then cast, so the same view both
        // fills the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
        ivBackView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, then passes the clicked view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tool_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.qu_kan_kan_layout, "field 'quKanKanLayout' and method 'onViewClicked'");
        target.quKanKanLayout = Utils.castView(view, R.id.qu_kan_kan_layout, "field 'quKanKanLayout'", TextView.class);
        quKanKanLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tuijianLayout = Utils.findRequiredViewAsType(source, R.id.tuijian_layout, "field 'tuijianLayout'", LinearLayout.class);
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
        target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
        target.detailsTv = Utils.findRequiredViewAsType(source, R.id.details_tv, "field 'detailsTv'", TextView.class);
        target.avatarImg1 = Utils.findRequiredViewAsType(source, R.id.avatar_img1, "field 'avatarImg1'", ImageView.class);
        target.usernameTv1 = Utils.findRequiredViewAsType(source, R.id.username_tv1, "field 'usernameTv1'", TextView.class);
        target.details1Tv = Utils.findRequiredViewAsType(source, R.id.details1_tv, "field 'details1Tv'", TextView.class);
        target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
        target.allLayoutOne = Utils.findRequiredViewAsType(source, R.id.all_layout_one, "field 'allLayoutOne'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WoDeGzActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds its views after unbinding.
        target.titleTv = null;
        target.ivBack = null;
        target.mRecyclerView = null;
        target.mRefresh = null;
        target.quKanKanLayout = null;
        target.tuijianLayout = null;
        target.avatarImg = null;
        target.usernameTv = null;
        target.detailsTv = null;
        target.avatarImg1 = null;
        target.usernameTv1 = null;
        target.details1Tv = null;
        target.allLayout = null;
        target.allLayoutOne = null;

        // Listeners are removed through the kept views, because the activity's fields are already
        // null at this point.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        quKanKanLayoutView.setOnClickListener(null);
        quKanKanLayoutView = null;
    }
}
