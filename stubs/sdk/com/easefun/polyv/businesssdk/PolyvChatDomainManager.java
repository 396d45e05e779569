// Stand-in for the Polyv SDK's chat domain holder (com.easefun.polyv.businesssdk.PolyvChatDomainManager): takes the
// domain a login-token check granted; no chat here connects with it.
package com.easefun.polyv.businesssdk;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;

public class PolyvChatDomainManager {

    private static final PolyvChatDomainManager INSTANCE = new PolyvChatDomainManager();

    public static PolyvChatDomainManager getInstance() {
        return INSTANCE;
    }

    public void setChatDomain(PolyvChatDomain chatDomain) {
    }
}
