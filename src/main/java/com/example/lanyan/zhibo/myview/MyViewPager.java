/*
 * Passes touch handling to ViewPager. If either touch path throws IllegalArgumentException, the
 * event is reported as unhandled, so the gesture is dropped instead of crashing the app.
 */
package com.example.lanyan.zhibo.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 标签页 ViewPager：吞掉多点触控时 ViewPager 偶发的 "pointerIndex out of range"。
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Returning false from intercept leaves the event to the child views, and false from
            // onTouchEvent marks it as not consumed.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
