// Stand-in for the Polyv VOD client (com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient): takes the app id and
// secret; nothing here sends requests that would be signed with them.
package com.easefun.polyv.businesssdk.vodplayer;

public class PolyvVodSDKClient {

    private static final PolyvVodSDKClient INSTANCE = new PolyvVodSDKClient();

    public static PolyvVodSDKClient getInstance() {
        return INSTANCE;
    }

    public void initConfig(String appId, String appSecret) {
    }
}
