// Stand-in for the Polyv RTMP push client (com.easefun.polyvsdk.rtmp.core.PolyvRTMPSDKClient), whose crash
// reporting is not rebuilt: initCrashReport takes the context and reports nothing.
package com.easefun.polyvsdk.rtmp.core;

import android.content.Context;

public class PolyvRTMPSDKClient {

    private static final PolyvRTMPSDKClient INSTANCE = new PolyvRTMPSDKClient();

    public static PolyvRTMPSDKClient getInstance() {
        return INSTANCE;
    }

    public void initCrashReport(Context context) {
    }
}
