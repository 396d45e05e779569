// Part of the Polyv player stand-in: told of each gesture on the video view. type: 0/1 left up/down, 2/3 right
// up/down, 4/5 seek left/right (steps = how far), 6 single tap, 7 double tap; start/end mark a scroll's first
// and last report.
package com.easefun.polyv.businesssdk.api.common.player.listener;

public interface IPolyvOnGestureListener {

    void onGesture(int type, boolean start, boolean end, int steps);
}
