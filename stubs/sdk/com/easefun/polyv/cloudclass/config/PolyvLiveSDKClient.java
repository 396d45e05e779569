// Stand-in for the Polyv live client (com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient): keeps the app id and secret.
package com.easefun.polyv.cloudclass.config;

public class PolyvLiveSDKClient {

    private static final PolyvLiveSDKClient INSTANCE = new PolyvLiveSDKClient();

    private String appId;
    private String appSecret;

    public static PolyvLiveSDKClient getInstance() {
        return INSTANCE;
    }

    public void setAppIdSecret(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
