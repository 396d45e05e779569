// Stand-in for the Polyv player's callback sink (com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewNotifyer):
// what a player reports to its video view.
package com.easefun.polyv.businesssdk.api.common.player.listener;

import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;

public interface IPolyvVideoViewNotifyer {

    boolean notifyOnInfo(int infoId, int responseId);

    boolean notifyOnError(int errorId, int responseId);

    boolean notifyOnError(PolyvPlayError playError);

    void notifyOnSeekComplete();

    void notifyOnVideoSizeChanged(int width, int height, int widthRatio, int heightRatio);

    void notifyOnBufferingUpdate(int percent);

    void notifyOnCompletion();

    void notifyOnPrepared();

    void notifyOnPreparing();

    void notifyOnSEIRefresh(int seiDataType, byte[] seiDatas);
}
