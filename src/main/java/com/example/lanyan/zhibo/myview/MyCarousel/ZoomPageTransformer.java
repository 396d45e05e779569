package com.example.lanyan.zhibo.myview.MyCarousel;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages shrink and may fade as they move away from the centre. Values outside [-1, 1) get the same
 * scale and alpha as the edges, so there is no jump.
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    /**
     * Defaults to 1, so pages stay fully opaque unless the constructor is given an alpha.
     */
    private float MIN_ALPHA = 1f;

    public ZoomPageTransformer() {

    }

    public ZoomPageTransformer(float alpha) {
        MIN_ALPHA = alpha;
    }

    private static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            // 在屏幕之后
            // This page is way off-screen to the left.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            view.setAlpha(MIN_ALPHA);
        } else if (position < 1) { // [-1,1)
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            if (position > 0) {
                view.setTranslationX(-scaleFactor);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor);
            }
            view.setScaleY(scaleFactor);
            view.setScaleX(scaleFactor);
            // 设置透明度
            float alpha = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));
            view.setAlpha(alpha);
        } else { // [1,+Infinity]
            // This page is way off-screen to the right.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            view.setAlpha(MIN_ALPHA);
        }
    }
}
