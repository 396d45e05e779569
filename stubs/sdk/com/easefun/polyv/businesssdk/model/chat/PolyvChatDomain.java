// Stand-in for the Polyv SDK's chat domain (com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain): what a
// login-token check grants, here the app and channel it was checked for.
package com.easefun.polyv.businesssdk.model.chat;

public class PolyvChatDomain {

    private final String appId;
    private final String channelId;

    public PolyvChatDomain(String appId, String channelId) {
        this.appId = appId;
        this.channelId = channelId;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannelId() {
        return channelId;
    }
}
