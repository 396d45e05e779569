/*
 * When the height is not fixed, measures the pager twice: once so it can add its pages, then again
 * at exactly the tallest page's height plus padding.
 */
package com.example.lanyan.zhibo.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 放在 ScrollView 里的 ViewPager：高度不固定时取最高一页的高度，使页面内容能完整显示、随外层滚动。
 */
public class ViewPagerForScrollView extends ViewPager {

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent is used as given.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // The first pass lets the pager add its pages; then it is measured again at the
            // height of the tallest one.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Pages are measured at the pager's inner width; negative results are clamped to 0.
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An unspecified height lets each page report its full content height. For
                // example, pages of 300 and 500 px with 10 px top and bottom padding give an exact
                // height of 520. Only pages the pager currently holds as children are counted.
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
