// Stand-in for the Polyv live client (com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient): takes the app id and
// secret; nothing here sends requests that would be signed with them.
package com.easefun.polyv.cloudclass.config;

public class PolyvLiveSDKClient {

    private static final PolyvLiveSDKClient INSTANCE = new PolyvLiveSDKClient();

    public static PolyvLiveSDKClient getInstance() {
        return INSTANCE;
    }

    public void setAppIdSecret(String appId, String appSecret) {
    }
}
