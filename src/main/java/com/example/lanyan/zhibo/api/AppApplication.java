/*
 * Runs the base application setup when the app starts, then initializes the RongIM chat kit and
 * the Polyv cloud-class module.
 */
package com.example.lanyan.zhibo.api;

import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;

import io.rong.imkit.RongIM;

public class AppApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        RongIM.init(this,"YOUR_RONGCLOUD_APP_KEY");
        PolyvCloudClassApp.init(this);

    }
}
