// Stand-in for the Polyv link-mic client (com.easefun.polyv.linkmic.PolyvLinkMicClient): takes the app id and secret;
// nothing here sends requests that would be signed with them.
package com.easefun.polyv.linkmic;

public class PolyvLinkMicClient {

    private static final PolyvLinkMicClient INSTANCE = new PolyvLinkMicClient();

    public static PolyvLinkMicClient getInstance() {
        return INSTANCE;
    }

    public void setAppIdSecret(String appId, String appSecret) {
    }
}
