/*
 * Builds a video effect whose two shaders come from the gray vertex and fragment shader asset
 * paths, each passed with the context through a.a, and handed together to setShader during
 * construction.
 */
package com.easefun.polyvsdk.rtmp.sopcast.video.effect;

import android.content.Context;

public class GrayEffect extends a {

    private static final String VERTEX_SHADER_PATH = "gray/vertexshader.glsl";
    private static final String FRAGMENT_SHADER_PATH = "gray/fragmentshader.glsl";

    public GrayEffect(Context context) {
        super();
        super.setShader(com.easefun.polyvsdk.rtmp.sopcast.video.a.a(context, VERTEX_SHADER_PATH),
                com.easefun.polyvsdk.rtmp.sopcast.video.a.a(context, FRAGMENT_SHADER_PATH));
    }

}
