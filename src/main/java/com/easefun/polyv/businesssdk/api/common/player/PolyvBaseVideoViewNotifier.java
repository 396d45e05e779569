/*
 * Relays player events to the wrapped view's polyvListener, logging each one under the same tag.
 * Error, completion, preparing and prepared first call updateVideoState: false for the first two,
 * true for the others. Buffering updates first store the percentage on the view. Every method
 * calls polyvListener without a null check, so the view must have a listener before the player
 * raises events.
 */
package com.easefun.polyv.businesssdk.api.common.player;

import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewNotifyer;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

final class PolyvBaseVideoViewNotifier implements IPolyvVideoViewNotifyer {

    final PolyvBaseVideoView videoView;
    
    // ------------------------------ PolyvVideoViewNotifier构造 ------------------------------

    /* package */ PolyvBaseVideoViewNotifier(PolyvBaseVideoView videoView) {
        this.videoView = videoView;
    }

    // ------------------------------ PolyvVideoViewNotifier接口实现 ------------------------------

    @Override
    public final boolean notifyOnInfo(int infoId, int responseId) {
        PolyvCommonLog.d("PolyvBaseVideoView", "notifyOnInfo");
        videoView.polyvListener.notifyOnInfo(infoId, responseId);
        // Returns false whatever the listener does; only the PolyvPlayError overload passes on the
        // listener's result.
        return false;
    }

    @Override
    public final boolean notifyOnError(int errorId, int responseId) {
        PolyvCommonLog.d("PolyvBaseVideoView", "notifyOnError");
        // The view state is updated before the listener is called.
        videoView.updateVideoState(false, "notifyOnError");
        videoView.polyvListener.notifyOnError(errorId, responseId);
        return false;
    }

    @Override
    public final boolean notifyOnError(PolyvPlayError playError) {
        PolyvCommonLog.d("PolyvBaseVideoView", "notifyOnError");
        videoView.updateVideoState(false, "notifyOnError");
        // Unlike the id-based overload, this one returns the listener's own result to the caller.
        return videoView.polyvListener.notifyOnError(playError);
    }

    @Override
    public final void notifyOnSeekComplete() {
        PolyvCommonLog.d("PolyvBaseVideoView", "notifyOnSeekComplete");
        videoView.polyvListener.notifyOnSeekComplete();
    }

    @Override
    public final void notifyOnVideoSizeChanged(
            int width, int height, int widthRatio,
            int heightRatio) {
        PolyvCommonLog.d("PolyvBaseVideoView", "notifyOnVideoSizeChanged");
        videoView.polyvListener.notifyOnVideoSizeChanged(width, height, widthRatio, heightRatio);
    }

    @Override
    public final void notifyOnBufferingUpdate(int percent) {
        PolyvCommonLog.d("PolyvBaseVideoView", "notifyOnBufferingUpdate");
        // The view keeps the latest percentage in mCurrentBufferPercentage, so it stays available
        // after the callback returns.
        videoView.mCurrentBufferPercentage = percent;
        videoView.polyvListener.notifyOnBufferingUpdate(percent);
    }

    @Override
    public final void notifyOnCompletion() {
        PolyvCommonLog.d("PolyvBaseVideoView", "notifyOnCompletion");

        videoView.updateVideoState(false, "notifyOnCompletion");
        videoView.polyvListener.notifyOnCompletion();
    }

    @Override
    public final void notifyOnPrepared() {
        PolyvCommonLog.d("PolyvBaseVideoView", "notifyOnPrepared");

        // Preparing and prepared both pass true, while error and completion pass false.
        videoView.updateVideoState(true, "notifyOnPrepared");
        videoView.polyvListener.notifyOnPrepared();
    }

    @Override
    public final void notifyOnPreparing() {
        PolyvCommonLog.d("PolyvBaseVideoView", "notifyOnPreparing");

        videoView.updateVideoState(true, "notifyOnPreparing");
        videoView.polyvListener.notifyOnPreparing();
    }

    @Override
    public final void notifyOnSEIRefresh(int seiDataType, byte[] seiDatas) {
        PolyvCommonLog.d("PolyvBaseVideoView", "notifyOnSEIRefresh");

        videoView.polyvListener.notifyOnSEIRefresh(seiDataType, seiDatas);
    }
}
