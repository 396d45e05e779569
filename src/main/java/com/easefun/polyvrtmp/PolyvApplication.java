/*
 * Initializes crash reporting in the RTMP SDK client's shared instance when the process starts,
 * using the application context.
 */
package com.easefun.polyvrtmp;

import android.app.Application;

import com.easefun.polyvsdk.rtmp.core.PolyvRTMPSDKClient;

public class PolyvApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    public void init() {
        initPolyvCilent();
        // The chat configuration hook is empty here.
        initPolyvChatConfig();
    }

    public void initPolyvChatConfig() {

    }

    public void initPolyvCilent() {
        PolyvRTMPSDKClient client = PolyvRTMPSDKClient.getInstance();
        client.initCrashReport(getApplicationContext());
    }

}
