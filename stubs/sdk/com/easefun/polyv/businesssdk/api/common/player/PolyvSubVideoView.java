// Part of the Polyv player stand-in: a secondary video layer (such as a warm-up clip) over the main video, which
// takes single taps while it shows.
package com.easefun.polyv.businesssdk.api.common.player;

public interface PolyvSubVideoView {

    boolean isShow();

    void notifyClick(int type, boolean start, boolean end);
}
