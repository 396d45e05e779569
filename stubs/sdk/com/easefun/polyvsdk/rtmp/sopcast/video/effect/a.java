// Stand-in for the Polyv RTMP push SDK's base video effect (com.easefun.polyvsdk.rtmp.sopcast.video.effect.a):
// holds the vertex and fragment shader sources an effect draws with.
package com.easefun.polyvsdk.rtmp.sopcast.video.effect;

public class a {

    protected String vertexShader;
    protected String fragmentShader;

    public void setShader(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }
}
