// Stand-in for the Polyv player's error listener (…player.listener.IPolyvOnErrorListener2).
package com.easefun.polyv.businesssdk.api.common.player.listener;

import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;

public interface IPolyvOnErrorListener2 {

    boolean onError(PolyvPlayError error);
}
