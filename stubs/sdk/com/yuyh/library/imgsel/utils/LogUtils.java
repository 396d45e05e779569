// Stand-in for the image-selector library (com.yuyh.library.imgsel): its LogUtils, logging at info level.
package com.yuyh.library.imgsel.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "ImgSel";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
