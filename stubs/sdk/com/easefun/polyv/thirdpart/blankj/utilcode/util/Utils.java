// Stand-in for the utility library's application holder (com.easefun.polyv.thirdpart.blankj.utilcode.util.Utils).
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }

    /**
     * Before init this stub returns null, unlike the utility library, whose getApp does not hand
     * back null.
     */
    public static Application getApp() {
        return app;
    }
}
