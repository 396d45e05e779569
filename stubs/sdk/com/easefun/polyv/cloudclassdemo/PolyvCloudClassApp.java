// Stand-in for the Polyv classroom module's setup (com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp): hands
// the application to the utilities (toasts).
package com.easefun.polyv.cloudclassdemo;

import android.app.Application;

import com.easefun.polyv.thirdpart.blankj.utilcode.util.Utils;

public class PolyvCloudClassApp {

    public static void init(Application application) {
        Utils.init(application);
    }
}
