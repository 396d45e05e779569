// Stand-in for the Polyv player's video view (com.easefun.polyv.businesssdk.api.common.player.PolyvBaseVideoView),
// which is not rebuilt: it plays nothing, but reports a channel's preparing, prepared and rendering start (or an
// error when the channel is not on air) through its PolyvBaseVideoViewNotifier, and turns touches into gestures
// through its PolyvBaseVideoViewGestureListener.
package com.easefun.polyv.businesssdk.api.common.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvOnErrorListener2;
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvOnGestureListener;
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvOnInfoListener2;
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvOnPreparedListener2;
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewNotifyer;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

public class PolyvBaseVideoView extends FrameLayout {

    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    public static final int ERROR_NOT_ON_AIR = 20001;

    final Context mContext;
    // Gesture in progress (-1 none) and the scroll anchor (0 = not set), kept by the gesture listener.
    int eventType = -1;
    float lastX;
    float lastY;
    int mCurrentBufferPercentage;
    // No secondary layer is attached in this stand-in: always null.
    PolyvSubVideoView subVideoView;
    final PolyvVideoViewListener polyvListener = new PolyvVideoViewListener();

    private final IPolyvVideoViewNotifyer notifier;
    private final GestureDetector gestureDetector;
    private boolean inPlaybackState;
    private View mediaController;

    public PolyvBaseVideoView(Context context) {
        this(context, null);
    }

    public PolyvBaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        notifier = new PolyvBaseVideoViewNotifier(this);
        gestureDetector = new GestureDetector(context, new PolyvBaseVideoViewGestureListener(this));
        setBackgroundColor(Color.BLACK);
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 l) {
        polyvListener.onPreparedListener = l;
    }

    public void setOnInfoListener(IPolyvOnInfoListener2 l) {
        polyvListener.onInfoListener = l;
    }

    public void setOnErrorListener(IPolyvOnErrorListener2 l) {
        polyvListener.onErrorListener = l;
    }

    public void setOnGestureListener(IPolyvOnGestureListener l) {
        polyvListener.onGestureListener = l;
    }

    /** The view that single taps show and hide. */
    public void setMediaController(View mediaController) {
        this.mediaController = mediaController;
    }

    /** Preparing, then prepared and rendering start when the channel is on air, else an error. */
    public void playChannel(String channelId, boolean onAir) {
        notifier.notifyOnPreparing();
        if (onAir) {
            notifier.notifyOnPrepared();
            notifier.notifyOnInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
        } else {
            notifier.notifyOnError(new PolyvPlayError(ERROR_NOT_ON_AIR, "频道" + channelId + "未开播"));
        }
    }

    /** Gestures act only while a video is preparing or playing. */
    boolean canMove() {
        return inPlaybackState;
    }

    void toggleMediaControlsVisiblity() {
        if (mediaController != null) {
            mediaController.setVisibility(mediaController.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    void updateVideoState(boolean playing, String from) {
        PolyvCommonLog.d("PolyvBaseVideoView", "updateVideoState " + playing + " from " + from);
        inPlaybackState = playing;
    }

    /** A scroll gesture is reported once more as ended when the finger lifts; the anchor is then cleared. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (eventType >= 0 && eventType <= 5) {
                polyvListener.notifyGestureAction(eventType, false, true);
            }
            eventType = -1;
            lastX = 0;
            lastY = 0;
        }
        return true;
    }
}
