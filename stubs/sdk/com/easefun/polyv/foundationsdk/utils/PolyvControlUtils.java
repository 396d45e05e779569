// Stand-in for the Polyv SDK's screen helpers (com.easefun.polyv.foundationsdk.utils.PolyvControlUtils):
// status and navigation bar sizes and the display size, read from the system.
package com.easefun.polyv.foundationsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

public class PolyvControlUtils {

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    /** A device without a hardware menu key shows a virtual navigation bar. */
    public static boolean hasVirtualNavigationBar(Context context) {
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    /** {width, height} of the activity's display in pixels. */
    public static int[] getDisplayWH(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    private static int dimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
