/*
 * Turns touch gestures on a PolyvBaseVideoView into numbered gesture codes for the view's
 * polyvListener, and forwards single taps to a shown sub video view. onScroll sorts each scroll
 * step into vertical on the right half, vertical on the left half, or horizontal, and stores the
 * code in videoView.eventType. Later steps of the same drag then stay in that family. Taps reset
 * eventType to -1. The view's lastX/lastY fields hold the reference point that each scroll step is
 * measured from. Every boolean callback returns false, so the detector never reports a gesture as
 * consumed.
 */
package com.easefun.polyv.businesssdk.api.common.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.utils.PolyvControlUtils;

/**
 * Keeps no state of its own; all gesture state (eventType, lastX, lastY) lives on the wrapped
 * video view.
 */
final class PolyvBaseVideoViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    final PolyvBaseVideoView videoView;

    // ------------------------------ PolyvBaseVideoViewGestureListener构造 ------------------------------

    /* package */ PolyvBaseVideoViewGestureListener(PolyvBaseVideoView videoView) {
        this.videoView = videoView;
    }

    // ------------------------------ 手势回调实现 ------------------------------
    // 手势类型：-1 无，0 左侧上滑，1 左侧下滑，2 右侧上滑，3 右侧下滑，4 左滑，5 右滑，6 单击，7 双击

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // The sub view gets code 6 as soon as the finger lifts, before the detector has ruled out
        // a double tap.
        if (videoView.subVideoView != null && videoView.subVideoView.isShow()) {
            videoView.subVideoView.notifyClick(6, false, false);
        }
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The status-bar and navigation-bar checks apply only while no gesture is in progress;
        // once eventType is set, a drag that moves through those areas is still handled.
        if (videoView.eventType == -1) {
            // A drag whose down event began within the status bar height, measured in raw screen
            // coordinates, is ignored.
            if (videoView.mContext != null && e1.getRawY() <= PolyvControlUtils.getStatusBarHeight(videoView.mContext)) {
                return false;//状态栏手势不处理
            }
            // In landscape with a virtual navigation bar, a drag is ignored when its start x plus
            // the bar height reaches the display width, meaning it began in the right-edge strip.
            if (videoView.mContext != null && PolyvControlUtils.hasVirtualNavigationBar(videoView.mContext)
                    && videoView.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    && videoView.mContext instanceof Activity && videoView.mContext != null
                    && e1.getX() + PolyvControlUtils.getNavigationBarHeight(videoView.mContext) >= PolyvControlUtils.getDisplayWH((Activity) videoView.mContext)[0]) {
                return false;//虚拟导航栏手势不处理
            }
        }

        if (videoView.canMove()) {
            // A value of 0 means no reference point yet, so the step is measured from the down
            // event; a real coordinate of exactly 0 also causes this reseed.
            if (videoView.lastX == 0 || videoView.lastY == 0) {
                videoView.lastX = e1.getX();
                videoView.lastY = e1.getY();
            }
            // The thresholds are relative to the parent's measured size, and the cast requires the
            // parent to be a ViewGroup.
            int screenWidth = ((ViewGroup) videoView.getParent()).getMeasuredWidth();
            int screenHeight = ((ViewGroup) videoView.getParent()).getMeasuredHeight();
            // Skipping an unmeasured parent keeps mMinMoveX from being 0, which it is later
            // divided by.
            if (screenWidth > 0 && screenHeight > 0) {
                int mScreenHalfWidth = screenWidth / 2;//宽度和一半
                float moveX = Math.abs(videoView.lastX - e2.getX());
                // For example, a 1080×1920 parent gives a 10.8 px horizontal threshold and a 96 px
                // (5%) vertical threshold.
                double mMinMoveX = screenWidth * 0.01;//最小移动偏差
                boolean hasMoveY = Math.abs(videoView.lastY - e2.getY()) > screenHeight * 0.05;//y轴偏差
                boolean hasMoveX = moveX > mMinMoveX;//x轴是否移动

                // This is the number of minimum-step units moved, at least 1; e.g. moveX 54 with
                // width 1080 gives 54 / 10.8 = 5.
                int xScrollTotal = Math.max(1, (int) (moveX / mMinMoveX));// x轴滑动距离
                // sin is the Y share of this step's scroll vector. If both distances are 0 it is
                // NaN, and then neither branch below runs.
                double sin = distanceY / Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2));
                // sin(π/4) ≈ 0.707, so a step counts as vertical when it is steeper than 45° and
                // has moved more than 5% of the height since lastY.
                boolean verticalScrollEvent = Math.abs(sin) > Math.sin(Math.PI / 4) && hasMoveY;
                if (verticalScrollEvent) {//上下滑动
                    // A new vertical drag picks its side from lastX. After that the code family
                    // decides, so a right-side drag that crosses into the left half keeps
                    // reporting 2/3.
                    if ((videoView.lastX > mScreenHalfWidth && (videoView.eventType == -1 || videoView.eventType == 2 || videoView.eventType == 3))
                            || (videoView.lastX <= mScreenHalfWidth && (videoView.eventType == 2 || videoView.eventType == 3))) {//右侧区域上下滑动
                        // Screen Y grows downward, so a smaller current Y than lastY means the
                        // finger moved up.
                        if (videoView.lastY > e2.getY()) {//屏幕右侧上滑
                            videoView.eventType = 2;
                            if (videoView.polyvListener != null)
                                videoView.polyvListener.notifyGestureAction(2,true,false);
                        } else {//屏幕右侧下滑
                            videoView.eventType = 3;
                            if (videoView.polyvListener != null)
                                videoView.polyvListener.notifyGestureAction(3,true,false);
                        }
                    } else if ((videoView.lastX <= mScreenHalfWidth && (videoView.eventType == -1 || videoView.eventType == 0 || videoView.eventType == 1))
                            || (videoView.lastX > mScreenHalfWidth && (videoView.eventType == 0 || videoView.eventType == 1))) {//左侧区域上下滑动
                        if (videoView.lastY > e2.getY()) {//屏幕左侧上滑
                            videoView.eventType = 0;
                            if (videoView.polyvListener != null)
                                videoView.polyvListener.notifyGestureAction(0,true,false);
                        } else {//屏幕左侧下滑
                            videoView.eventType = 1;
                            if (videoView.polyvListener != null)
                                videoView.polyvListener.notifyGestureAction(1,true,false);
                        }
                    }
                    // The reference point is moved after every vertical step, even when eventType
                    // is 4/5 and nothing is reported, so each step measures only the distance
                    // since the previous one.
                    videoView.lastX = e2.getX();
                    videoView.lastY = e2.getY();
                } else if (Math.abs(sin) <= Math.sin(Math.PI / 4) && hasMoveX) {//左右滑动
                    // A drag already classified as vertical (0–3) ignores horizontal steps. Codes
                    // 4/5 also pass xScrollTotal so the listener can scale the seek.
                    if (videoView.eventType == -1 || videoView.eventType == 4 || videoView.eventType == 5) {//左右滑动快进快退
                        if (videoView.lastX > e2.getX()) {//屏幕左滑
                            videoView.eventType = 4;
                            if (videoView.polyvListener != null)
                                videoView.polyvListener.notifyGestureAction(4,true,false,xScrollTotal);
                        } else {//屏幕右滑
                            videoView.eventType = 5;
                            if (videoView.polyvListener != null)
                                videoView.polyvListener.notifyGestureAction(5,true,false,xScrollTotal);
                        }
                    }
                    videoView.lastX = e2.getX();
                    videoView.lastY = e2.getY();
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // A double tap reports code 7 and ends any gesture, so the next drag is classified afresh.
        PolyvCommonLog.d("PolyvBaseVideoView", "onDoubleTap");
        if (videoView.polyvListener != null) {
            videoView.polyvListener.notifyGestureAction(7,false,false);
        }
        videoView.eventType = -1;
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (videoView.polyvListener != null) {
            videoView.polyvListener.notifyGestureAction(6, false,false);
        }
        // The media controls are toggled only when no sub video view is showing; a shown one
        // already got the tap in onSingleTapUp.
        if (videoView.subVideoView == null || (videoView.subVideoView != null && !videoView.subVideoView.isShow()))
            videoView.toggleMediaControlsVisiblity();
        videoView.eventType = -1;
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Flings are not treated separately; fast swipes are handled only through the onScroll
        // steps that come before them.
        return false;
    }
}
