// Stand-in for the utility library's toasts (com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils):
// shows a toast with the application set by Utils.init.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        if (Utils.getApp() != null) {
            Toast.makeText(Utils.getApp(), text == null ? "null" : text, duration).show();
        }
    }
}
