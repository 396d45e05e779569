// Stand-in for the Polyv RTMP push client (com.easefun.polyvsdk.rtmp.core.PolyvRTMPSDKClient): crash reporting
// is only switched on for the application context given.
package com.easefun.polyvsdk.rtmp.core;

import android.content.Context;

public class PolyvRTMPSDKClient {

    private static final PolyvRTMPSDKClient INSTANCE = new PolyvRTMPSDKClient();

    private Context crashReportContext;

    public static PolyvRTMPSDKClient getInstance() {
        return INSTANCE;
    }

    public void initCrashReport(Context context) {
        crashReportContext = context.getApplicationContext();
    }

    public boolean isCrashReportOn() {
        return crashReportContext != null;
    }
}
