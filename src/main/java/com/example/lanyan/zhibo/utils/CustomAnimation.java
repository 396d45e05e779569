/*
 * Supplies two animators for a list item: a move up from a quarter of the item's height below its
 * place, and a fade from half to full opacity.
 */
package com.example.lanyan.zhibo.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * 列表项进入动画：从下方略微上移并淡入。
 */
public class CustomAnimation implements BaseAnimation {

    @Override
    public Animator[] getAnimators(View view) {
        // For example, a 200 px tall item starts 50 px lower and slides to 0.
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight() / 4f, 0f),
                ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f)
        };
    }
}
