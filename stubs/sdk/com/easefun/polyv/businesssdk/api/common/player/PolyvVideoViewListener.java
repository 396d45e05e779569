// Part of the Polyv player stand-in: hands what the video view reports (player callbacks and gestures) to the
// listeners set on the view.
package com.easefun.polyv.businesssdk.api.common.player;

import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvOnErrorListener2;
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvOnGestureListener;
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvOnInfoListener2;
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvOnPreparedListener2;

final class PolyvVideoViewListener {

    IPolyvOnPreparedListener2 onPreparedListener;
    IPolyvOnInfoListener2 onInfoListener;
    IPolyvOnErrorListener2 onErrorListener;
    IPolyvOnGestureListener onGestureListener;

    void notifyGestureAction(int type, boolean start, boolean end) {
        notifyGestureAction(type, start, end, 0);
    }

    void notifyGestureAction(int type, boolean start, boolean end, int steps) {
        if (onGestureListener != null) {
            onGestureListener.onGesture(type, start, end, steps);
        }
    }

    void notifyOnInfo(int what, int extra) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(what, extra);
        }
    }

    void notifyOnError(int errorId, int responseId) {
        notifyOnError(new PolyvPlayError(errorId, "播放出错（" + errorId + "/" + responseId + "）"));
    }

    boolean notifyOnError(PolyvPlayError error) {
        return onErrorListener != null && onErrorListener.onError(error);
    }

    void notifyOnPrepared() {
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
    }

    void notifyOnPreparing() {
    }

    void notifyOnSeekComplete() {
    }

    void notifyOnVideoSizeChanged(int width, int height, int widthRatio, int heightRatio) {
    }

    void notifyOnBufferingUpdate(int percent) {
    }

    void notifyOnCompletion() {
    }

    void notifyOnSEIRefresh(int seiDataType, byte[] seiDatas) {
    }
}
