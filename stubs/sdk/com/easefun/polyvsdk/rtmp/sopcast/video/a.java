// Stand-in for the Polyv RTMP push SDK's shader loader (com.easefun.polyvsdk.rtmp.sopcast.video.a): reads an
// asset as UTF-8 text.
package com.easefun.polyvsdk.rtmp.sopcast.video;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class a {

    /** The asset's text, or null when it cannot be read. */
    public static String a(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
