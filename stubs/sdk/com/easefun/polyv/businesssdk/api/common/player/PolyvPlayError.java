// Stand-in for the Polyv player's error value (com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError).
package com.easefun.polyv.businesssdk.api.common.player;

public class PolyvPlayError {

    public final int errorCode;
    public final String errorDescribe;

    public PolyvPlayError(int errorCode, String errorDescribe) {
        this.errorCode = errorCode;
        this.errorDescribe = errorDescribe;
    }
}
