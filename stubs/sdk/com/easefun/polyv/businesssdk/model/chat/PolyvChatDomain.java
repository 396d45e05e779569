// Stand-in for the Polyv SDK's chat domain (com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain): what a
// login-token check grants; the app reads nothing from it.
package com.easefun.polyv.businesssdk.model.chat;

public class PolyvChatDomain {
}
