// Stand-in for BaseRecyclerViewAdapterHelper 2.x: the item-animation interface of BaseQuickAdapter.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    /** The animators to run on an item view when it first appears. */
    Animator[] getAnimators(View view);
}
