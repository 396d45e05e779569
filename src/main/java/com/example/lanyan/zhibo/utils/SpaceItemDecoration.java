/*
 * Gives each RecyclerView item half the space on the left and on the right, so two neighbours add
 * up to one full space, and a full space below.
 */
package com.example.lanyan.zhibo.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距（像素）：左右各一半，底部一整份。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division: an odd space of 5 gives 2 px on each side.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
    }
}
